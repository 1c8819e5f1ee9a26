/*
 * Binds the mix-selection layout, which has a back image, a guideline, a recycler list and a title
 * text under a ConstraintLayout root. Inflation and binding flow the same way as in the other
 * bindings shown: inflate unattached, attach when asked, then bind. bind checks four ids in order
 * and either returns the binding or throws for the first one it cannot find.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytelix.challenge.R;

public final class FragmentSelectMixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Guideline guidelineHorizontal07;

  @NonNull
  public final RecyclerView mixesRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private FragmentSelectMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull Guideline guidelineHorizontal07,
      @NonNull RecyclerView mixesRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.guidelineHorizontal07 = guidelineHorizontal07;
    this.mixesRecyclerView = mixesRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMixBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, because doing so would return the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_select_mix, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMixBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the most recent lookup, so a break leaves exactly the missing id for the
    // message below.
    missingId: {
      id = com.cytelix.challenge.pullups.R.id.backImageView;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal07;
      Guideline guidelineHorizontal07 = rootView.findViewById(id);
      if (guidelineHorizontal07 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.mixesRecyclerView;
      RecyclerView mixesRecyclerView = rootView.findViewById(id);
      if (mixesRecyclerView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting a root of another type throws ClassCastException.
      return new FragmentSelectMixBinding((ConstraintLayout) rootView, backImageView,
          guidelineHorizontal07, mixesRecyclerView, titleTextView);
    }
    // The message shows the resource name of the id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
