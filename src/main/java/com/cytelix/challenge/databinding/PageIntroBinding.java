/*
 * Gives the intro page code direct, non-null references to the fourteen views of page_intro.
 * Either inflate overload ends in bind, which looks up every ID beneath the root in a fixed order.
 * bind stops at the first ID that is absent and throws a NullPointerException with its resource
 * name. Only when all fourteen are found does it cast the root and build the binding, which sets
 * no properties on the views.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * Binds page_intro (IntroPageView): the title texts over clBackground, which holds the main screen
 * and the eight screens that groupImages shows when the animation starts.
 */
public final class PageIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so one
   * visibility change shows or hides those images together.
   */
  @NonNull
  public final Group groupImages;

  @NonNull
  public final ImageView ivMainScreen;

  /**
   * ivScreen1 through ivScreen8 are separate fields rather than an array, so code that treats them
   * alike must name each one.
   */
  @NonNull
  public final ImageView ivScreen1;

  @NonNull
  public final ImageView ivScreen2;

  @NonNull
  public final ImageView ivScreen3;

  @NonNull
  public final ImageView ivScreen4;

  @NonNull
  public final ImageView ivScreen5;

  @NonNull
  public final ImageView ivScreen6;

  @NonNull
  public final ImageView ivScreen7;

  @NonNull
  public final ImageView ivScreen8;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private PageIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground,
      @NonNull Group groupImages,
      @NonNull ImageView ivMainScreen,
      @NonNull ImageView ivScreen1,
      @NonNull ImageView ivScreen2,
      @NonNull ImageView ivScreen3,
      @NonNull ImageView ivScreen4,
      @NonNull ImageView ivScreen5,
      @NonNull ImageView ivScreen6,
      @NonNull ImageView ivScreen7,
      @NonNull ImageView ivScreen8,
      @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.groupImages = groupImages;
    this.ivMainScreen = ivMainScreen;
    this.ivScreen1 = ivScreen1;
    this.ivScreen2 = ivScreen2;
    this.ivScreen3 = ivScreen3;
    this.ivScreen4 = ivScreen4;
    this.ivScreen5 = ivScreen5;
    this.ivScreen6 = ivScreen6;
    this.ivScreen7 = ivScreen7;
    this.ivScreen8 = ivScreen8;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but is attached only through
    // addView when attachToParent is set.
    View root = inflater.inflate(R.layout.page_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageIntroBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // Order runs clBackground, groupImages, ivMainScreen, ivScreen1 to ivScreen8, then tvSubtitle
    // and tvTitle; if ivScreen3 and tvTitle are both missing, the exception names ivScreen3.
    missingId: {
      id = R.id.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.groupImages;
      // The Group is found like any other view because it is itself a view in the layout, even
      // though it draws nothing.
      Group groupImages = ViewBindings.findChildViewById(rootView, id);
      if (groupImages == null) {
        break missingId;
      }

      id = R.id.ivMainScreen;
      ImageView ivMainScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivMainScreen == null) {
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

      id = R.id.ivScreen3;
      ImageView ivScreen3 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen3 == null) {
        break missingId;
      }

      id = R.id.ivScreen4;
      ImageView ivScreen4 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen4 == null) {
        break missingId;
      }

      id = R.id.ivScreen5;
      ImageView ivScreen5 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen5 == null) {
        break missingId;
      }

      id = R.id.ivScreen6;
      ImageView ivScreen6 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen6 == null) {
        break missingId;
      }

      id = R.id.ivScreen7;
      ImageView ivScreen7 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen7 == null) {
        break missingId;
      }

      id = R.id.ivScreen8;
      ImageView ivScreen8 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen8 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new PageIntroBinding((ConstraintLayout) rootView, clBackground, groupImages,
          ivMainScreen, ivScreen1, ivScreen2, ivScreen3, ivScreen4, ivScreen5, ivScreen6, ivScreen7,
          ivScreen8, tvSubtitle, tvTitle);
    }
    // getResourceName gives the ID's full resource name for the message rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
