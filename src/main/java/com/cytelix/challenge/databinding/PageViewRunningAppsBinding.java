/*
 * Binds the views of the page_view_running_apps layout to typed final fields, so callers reach
 * each view without repeated id lookups. Both inflate overloads end in bind, and a caller that
 * already holds an inflated root can call bind directly. bind resolves the nine required children
 * in a fixed order and stops at the first one that is absent, so any binding it returns holds a
 * non-null reference for every field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cytelix.challenge.R;

public final class PageViewRunningAppsBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind casts the root it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivC10k;

  @NonNull
  public final ShapeableImageView ivC13k;

  @NonNull
  public final ShapeableImageView ivC25k;

  @NonNull
  public final ShapeableImageView ivC26k;

  @NonNull
  public final ImageView ivScreen1;

  @NonNull
  public final ImageView ivScreen2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private PageViewRunningAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull ImageView ivBackground,
      @NonNull ShapeableImageView ivC10k, @NonNull ShapeableImageView ivC13k,
      @NonNull ShapeableImageView ivC25k, @NonNull ShapeableImageView ivC26k,
      @NonNull ImageView ivScreen1, @NonNull ImageView ivScreen2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.ivBackground = ivBackground;
    this.ivC10k = ivC10k;
    this.ivC13k = ivC13k;
    this.ivC25k = ivC25k;
    this.ivC26k = ivC26k;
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
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static PageViewRunningAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewRunningAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent only supplies layout params here;
    // attaching happens separately through addView, which means a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.page_view_running_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child among the root's descendants. The labeled block lets any failed check jump
   * past the return to the error path, with id still holding the id that failed.
   */
  @NonNull
  public static PageViewRunningAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivC10k;
      ShapeableImageView ivC10k = ViewBindings.findChildViewById(rootView, id);
      if (ivC10k == null) {
        break missingId;
      }

      id = R.id.ivC13k;
      ShapeableImageView ivC13k = ViewBindings.findChildViewById(rootView, id);
      if (ivC13k == null) {
        break missingId;
      }

      id = R.id.ivC25k;
      ShapeableImageView ivC25k = ViewBindings.findChildViewById(rootView, id);
      if (ivC25k == null) {
        break missingId;
      }

      id = R.id.ivC26k;
      ShapeableImageView ivC26k = ViewBindings.findChildViewById(rootView, id);
      if (ivC26k == null) {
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

      // The cast runs only after all nine lookups succeed. If ivC13k is absent, for example, the
      // error names ivC13k even when the root is not a ConstraintLayout.
      return new PageViewRunningAppsBinding((ConstraintLayout) rootView, guidelineCenterVertical,
          ivBackground, ivC10k, ivC13k, ivC25k, ivC26k, ivScreen1, ivScreen2, tvTitle);
    }
    // getResourceName turns the numeric id back into its qualified resource name for the message,
    // so the thrown NullPointerException names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
