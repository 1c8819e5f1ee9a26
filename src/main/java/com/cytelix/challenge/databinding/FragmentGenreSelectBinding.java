/*
 * Holds typed references to the views of the genre-selection layout, all below a ConstraintLayout
 * root. A caller either inflates the layout through one of the two inflate methods, which end in
 * bind, or passes an already inflated tree straight to bind. bind looks up each child by id in a
 * fixed order, then either builds the binding or throws an exception naming the first id it could
 * not find. Every field is final and set once in the private constructor, so a binding always
 * describes the same view tree.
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

public final class FragmentGenreSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RecyclerView genreRecyclerView;

  @NonNull
  public final Guideline guidelineHorizontal07;

  @NonNull
  public final TextView seeStationsTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentGenreSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull RecyclerView genreRecyclerView,
      @NonNull Guideline guidelineHorizontal07, @NonNull TextView seeStationsTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.genreRecyclerView = genreRecyclerView;
    this.guidelineHorizontal07 = guidelineHorizontal07;
    this.seeStationsTextView = seeStationsTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, so the parent is used only to build layout params. Passing
    // true here would make inflate return the parent instead of the layout root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_genre_select, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenreSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump to the error path below while id still holds
    // the id that failed. Reaching the return means all five views were found.
    missingId: {
      id = com.cytelix.challenge.pullups.R.id.backImageView;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.genreRecyclerView;
      RecyclerView genreRecyclerView = rootView.findViewById(id);
      if (genreRecyclerView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal07;
      Guideline guidelineHorizontal07 = rootView.findViewById(id);
      if (guidelineHorizontal07 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.seeStationsTextView;
      TextView seeStationsTextView = rootView.findViewById(id);
      if (seeStationsTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentGenreSelectBinding((ConstraintLayout) rootView, backImageView,
          genreRecyclerView, guidelineHorizontal07, seeStationsTextView, titleTextView);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
