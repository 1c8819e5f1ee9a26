/*
 * Binds the five views of the page_view_runspace layout to typed final fields. Both inflate
 * overloads end in bind, or bind can be given an already inflated root. bind checks ivBackground,
 * ivRunspace, ivScreen1, ivScreen2 and tvTitle in that order and throws on the first missing one,
 * so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cytelix.challenge.R;

public final class PageViewRunspaceBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it must be a ConstraintLayout, because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivRunspace;

  @NonNull
  public final ImageView ivScreen1;

  @NonNull
  public final ImageView ivScreen2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private PageViewRunspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ShapeableImageView ivRunspace,
      @NonNull ImageView ivScreen1, @NonNull ImageView ivScreen2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivRunspace = ivRunspace;
    this.ivScreen1 = ivScreen1;
    this.ivScreen2 = ivScreen2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container; the root gets no layout params and is not attached.
   */
  @NonNull
  public static PageViewRunspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewRunspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes the root's layout params. When
    // attachToParent is true, the root is added through addView, and a null parent then fails
    // there.
    View root = inflater.inflate(R.layout.page_view_runspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that comes back null breaks out of the labeled block, skipping the constructor and
   * leaving id set to the view that was not found.
   */
  @NonNull
  public static PageViewRunspaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivRunspace;
      ShapeableImageView ivRunspace = ViewBindings.findChildViewById(rootView, id);
      if (ivRunspace == null) {
        break missingId;
      }

      id = R.id.ivScreen1;
      ImageView ivScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen1 == null) {
        break missingId;
      }

      id = R.id.ivScreen2;
      ImageView ivScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new PageViewRunspaceBinding((ConstraintLayout) rootView, ivBackground, ivRunspace,
          ivScreen1, ivScreen2, tvTitle);
    }
    // Converts the failed id to its resource name, so the message identifies the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
