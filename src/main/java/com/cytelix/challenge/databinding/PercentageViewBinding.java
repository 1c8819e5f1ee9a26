/*
 * Binds the percentage_view layout, whose root is a LinearLayout, to typed fields holding a banner
 * image and two custom text views. Both inflate overloads end in bind. bind finds each child by id
 * and throws on the first one absent. The root is exposed twice, through getRoot and through
 * percentageLinearLayout.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView;

public final class PercentageViewBinding implements ViewBinding {
  /**
   * Holds the same object as percentageLinearLayout; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  /**
   * Not looked up by id but taken directly from the root in bind, so it can never be the cause of
   * a missing-view error.
   */
  @NonNull
  public final LinearLayout percentageLinearLayout;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView percentageNameTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView percentageTextView;

  /**
   * Private, so a binding is built only by bind after its checks pass.
   */
  private PercentageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull LinearLayout percentageLinearLayout,
      @NonNull HelveticaNeueLTStdMdCnTextView percentageNameTextView,
      @NonNull DIN1451StdEngschriftCnTextView percentageTextView) {
    this.rootView = rootView;
    this.banner = banner;
    this.percentageLinearLayout = percentageLinearLayout;
    this.percentageNameTextView = percentageNameTextView;
    this.percentageTextView = percentageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout detached and without a parent's layout params.
   */
  @NonNull
  public static PercentageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only provides layout params, and addView attaches when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.percentage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks banner, percentageNameTextView and percentageTextView in that order. The first null
   * breaks out of the labeled block with id naming that view.
   */
  @NonNull
  public static PercentageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The cast happens after banner is found but before the two text views are looked up, so a
      // root of the wrong type throws ClassCastException ahead of any later missing-view error.
      LinearLayout percentageLinearLayout = (LinearLayout) rootView;

      id = R.id.percentageNameTextView;
      HelveticaNeueLTStdMdCnTextView percentageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageNameTextView == null) {
        break missingId;
      }

      id = R.id.percentageTextView;
      DIN1451StdEngschriftCnTextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      return new PercentageViewBinding((LinearLayout) rootView, banner, percentageLinearLayout,
          percentageNameTextView, percentageTextView);
    }
    // Builds the message from the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
