/*
 * Binds one completed-award row from layout_awards_item_completed: an icon, title and message
 * texts, a status view and three share icons inside a ConstraintLayout root. The inflate methods
 * build the row and call bind, which finds each of the seven required children in turn and passes
 * them to the private constructor, which stores them as final fields. The first child not found
 * stops binding with a NullPointerException naming its ID, so a returned binding always has every
 * field set.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView;

/**
 * Field types must match the view classes declared in the layout: findChildViewById casts its
 * result to the local variable's type, so a mismatched class throws ClassCastException in bind.
 */
public final class LayoutAwardsItemCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facebookShareImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView instagramShareImageView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView messageTextView;

  /**
   * Typed as a plain View, so only general View methods such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView titleTextView;

  @NonNull
  public final ImageView twitterShareImageView;

  /**
   * Private; bind is the only caller, and it passes the views in the alphabetical order of their
   * IDs.
   */
  private LayoutAwardsItemCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facebookShareImageView, @NonNull ImageView iconImageView,
      @NonNull ImageView instagramShareImageView,
      @NonNull HelveticaNeueLTStdCnTextView messageTextView, @NonNull View statusView,
      @NonNull HelveticaNeueLTStdMdCnTextView titleTextView,
      @NonNull ImageView twitterShareImageView) {
    this.rootView = rootView;
    this.facebookShareImageView = facebookShareImageView;
    this.iconImageView = iconImageView;
    this.instagramShareImageView = instagramShareImageView;
    this.messageTextView = messageTextView;
    this.statusView = statusView;
    this.titleTextView = titleTextView;
    this.twitterShareImageView = twitterShareImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAwardsItemCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create matching layout params for the row; when
   * attachToParent is true the row is added to parent, which must then be non-null.
   */
  @NonNull
  public static LayoutAwardsItemCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_awards_item_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAwardsItemCompletedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id naming
    // that view; a layout missing only statusView passes the first four checks and throws with
    // statusView's resource name.
    missingId: {
      id = R.id.facebookShareImageView;
      ImageView facebookShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.instagramShareImageView;
      ImageView instagramShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (instagramShareImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      HelveticaNeueLTStdCnTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      HelveticaNeueLTStdMdCnTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.twitterShareImageView;
      ImageView twitterShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterShareImageView == null) {
        break missingId;
      }

      // This cast is the only type check on rootView itself; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new LayoutAwardsItemCompletedBinding((ConstraintLayout) rootView,
          facebookShareImageView, iconImageView, instagramShareImageView, messageTextView,
          statusView, titleTextView, twitterShareImageView);
    }
    // The message is built from the resource name, not the number, so the error text shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
