/*
 * Binds the views of one awards list item layout to typed final fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.layout_awards_item_incomplete and hands it to bind. bind resolves seven child views by
 * ID in a fixed order and passes them to the private constructor. A binding holds only references
 * into the tree it was built from, and a missing view stops construction with an exception instead
 * of yielding a half-filled object.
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

public final class LayoutAwardsItemIncompleteBinding implements ViewBinding {
  /**
   * The whole inflated tree, reachable only through getRoot; every public view field below is a
   * view found under it in bind.
   */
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

  @NonNull
  public final View statusView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView titleTextView;

  @NonNull
  public final ImageView twitterShareImageView;

  private LayoutAwardsItemIncompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facebookShareImageView, @NonNull ImageView iconImageView,
      @NonNull ImageView instagramShareImageView, @NonNull HelveticaNeueLTStdCnTextView messageTextView,
      @NonNull View statusView, @NonNull HelveticaNeueLTStdMdCnTextView titleTextView,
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

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied and the view is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutAwardsItemIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwardsItemIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent: the parent only supplies layout params for the
    // root, and attaching is done by hand below so that bind always receives the item root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_awards_item_incomplete, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAwardsItemIncompleteBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so a break leaves it
    // holding the ID of the view just not found; checking stops there, so only the first missing
    // view in this order is reported.
    int id;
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

      // The cast to ConstraintLayout runs only after all seven lookups succeed, so a root of
      // another type fails with ClassCastException rather than the missing-ID message.
      return new LayoutAwardsItemIncompleteBinding((ConstraintLayout) rootView,
          facebookShareImageView, iconImageView, instagramShareImageView, messageTextView,
          statusView, titleTextView, twitterShareImageView);
    }
    // getResourceName turns the stored int into its full resource name, for example one ending in
    // id/titleTextView, so the message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
