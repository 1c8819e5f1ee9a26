/*
 * Binds the forum layout, a WebView plus an image-based navigation row, to typed fields on one
 * object. Inflation runs through the two inflate overloads into bind, which looks up all seven
 * children by id before calling the private constructor. If any child is missing, bind throws with
 * the missing resource's name instead of returning a partly filled binding. Nothing in this class
 * configures the WebView or wires the image views; it only hands out references.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class FragmentForumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout bottomNavigationLinearLayout;

  /**
   * A plain reference to the view in the layout; no settings or clients are applied here.
   */
  @NonNull
  public final WebView forumWebView;

  @NonNull
  public final ImageView forwardImageView;

  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final ImageView refreshImageView;

  /**
   * Called only from bind once every lookup succeeded, so all seven fields are non-null.
   */
  private FragmentForumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImageView,
      @NonNull LinearLayout bottomNavigationLinearLayout, @NonNull WebView forumWebView,
      @NonNull ImageView forwardImageView, @NonNull Guideline guidelineHorizontal12,
      @NonNull ImageView homeImageView, @NonNull ImageView refreshImageView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bottomNavigationLinearLayout = bottomNavigationLinearLayout;
    this.forumWebView = forumWebView;
    this.forwardImageView = forwardImageView;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.homeImageView = homeImageView;
    this.refreshImageView = refreshImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not derived from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which is what bind must search;
    // passing true would return parent.
    View root = inflater.inflate(R.layout.fragment_forum, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.backImageView;
      // Lookups follow a fixed order, so with several views missing only the first one in this
      // order appears in the message.
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationLinearLayout;
      LinearLayout bottomNavigationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationLinearLayout == null) {
        break missingId;
      }

      id = R.id.forumWebView;
      WebView forumWebView = ViewBindings.findChildViewById(rootView, id);
      if (forumWebView == null) {
        break missingId;
      }

      id = R.id.forwardImageView;
      ImageView forwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (forwardImageView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = R.id.homeImageView;
      ImageView homeImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeImageView == null) {
        break missingId;
      }

      id = R.id.refreshImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even though all
      // children were found.
      return new FragmentForumBinding((ConstraintLayout) rootView, backImageView,
          bottomNavigationLinearLayout, forumWebView, forwardImageView, guidelineHorizontal12,
          homeImageView, refreshImageView);
    }
    // id still holds the value whose lookup failed, and getResourceName expands it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
