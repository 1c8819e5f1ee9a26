/*
 * Binds the views of the fragment_workout_finish layout to typed fields, so callers reach the
 * award, date, message and title texts, the done and restart buttons, the share icons and the
 * guidelines without repeated lookups. Both inflate methods build the tree from the layout
 * resource and then call bind, which can also wrap a tree that already exists. bind finds every
 * required child and hands them all to the private constructor. A missing child stops binding with
 * a NullPointerException naming that ID, so an instance never holds a null view.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnButton;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdItalicTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView;

/**
 * Instances only hold references: every field is final, set once in the constructor, and points
 * into the one view tree rooted at rootView.
 */
public final class FragmentWorkoutFinishBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNeueLTStdMdTextView awardNameTextView;

  @NonNull
  public final HelveticaNeueLTStdItalicTextView dateTextView;

  @NonNull
  public final DIN1451StdEngschriftCnButton doneButton;

  @NonNull
  public final ImageView facebookShareImageView;

  /**
   * The guidelines are looked up like any other view, so the layout must still declare all four or
   * bind fails.
   */
  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final Guideline guidelineVertical50;

  @NonNull
  public final Guideline guidelineVertical90;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView headerTitleTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView instagramShareImageView;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView messageTextView;

  @NonNull
  public final DIN1451StdEngschriftCnButton restartButton;

  /**
   * Not found by ID: bind fills it by casting rootView, so it refers to the root rather than to a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView titleTextView;

  @NonNull
  public final ImageView twitterShareImageView;

  /**
   * Private, so bind is the only way to create an instance; swapping two arguments of the same
   * type, such as two guidelines or the two buttons, would still compile but put the views in the
   * wrong fields.
   */
  private FragmentWorkoutFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNeueLTStdMdTextView awardNameTextView,
      @NonNull HelveticaNeueLTStdItalicTextView dateTextView,
      @NonNull DIN1451StdEngschriftCnButton doneButton, @NonNull ImageView facebookShareImageView,
      @NonNull Guideline guidelineHorizontal12, @NonNull Guideline guidelineVertical10,
      @NonNull Guideline guidelineVertical50, @NonNull Guideline guidelineVertical90,
      @NonNull HelveticaNeueLTStdRomanTextView headerTitleTextView,
      @NonNull ImageView iconImageView, @NonNull ImageView instagramShareImageView,
      @NonNull HelveticaNeueLTStdRomanTextView messageTextView,
      @NonNull DIN1451StdEngschriftCnButton restartButton,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull HelveticaNeueLTStdMdCnTextView titleTextView,
      @NonNull ImageView twitterShareImageView) {
    this.rootView = rootView;
    this.awardNameTextView = awardNameTextView;
    this.dateTextView = dateTextView;
    this.doneButton = doneButton;
    this.facebookShareImageView = facebookShareImageView;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.guidelineVertical10 = guidelineVertical10;
    this.guidelineVertical50 = guidelineVertical50;
    this.guidelineVertical90 = guidelineVertical90;
    this.headerTitleTextView = headerTitleTextView;
    this.iconImageView = iconImageView;
    this.instagramShareImageView = instagramShareImageView;
    this.messageTextView = messageTextView;
    this.restartButton = restartButton;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
    this.twitterShareImageView = twitterShareImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentWorkoutFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added as the last child of parent, so parent must then
   * be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentWorkoutFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: with true, LayoutInflater.inflate returns parent
    // instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_workout_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout; rootView must be a ConstraintLayout or the
   * casts throw ClassCastException.
   */
  @NonNull
  public static FragmentWorkoutFinishBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // Each lookup sets id before searching and leaves the labeled block on null, so the throw
    // below reports the first missing view in this order; if only doneButton is absent,
    // awardNameTextView and dateTextView pass and the error names doneButton.
    missingId: {
      id = R.id.awardNameTextView;
      HelveticaNeueLTStdMdTextView awardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (awardNameTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      HelveticaNeueLTStdItalicTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      DIN1451StdEngschriftCnButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.facebookShareImageView;
      ImageView facebookShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareImageView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical10;
      Guideline guidelineVertical10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical10 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical50;
      Guideline guidelineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical50 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical90;
      Guideline guidelineVertical90 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical90 == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      HelveticaNeueLTStdRomanTextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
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
      HelveticaNeueLTStdRomanTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.restartButton;
      DIN1451StdEngschriftCnButton restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      // The root itself serves as this view, so no search is done and id is not updated here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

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

      // Reached only when every lookup above found its view, so no constructor argument is null.
      return new FragmentWorkoutFinishBinding((ConstraintLayout) rootView, awardNameTextView,
          dateTextView, doneButton, facebookShareImageView, guidelineHorizontal12,
          guidelineVertical10, guidelineVertical50, guidelineVertical90, headerTitleTextView,
          iconImageView, instagramShareImageView, messageTextView, restartButton,
          rootConstraintLayout, titleTextView, twitterShareImageView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
