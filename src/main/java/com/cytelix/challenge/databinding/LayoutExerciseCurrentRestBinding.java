/*
 * Holds typed references to every view of the current-rest exercise layout: a ConstraintLayout
 * root with images, a progress bar, styled text views and two guidelines. Callers either inflate
 * the layout resource, optionally adding it to a parent, or pass an already inflated tree to bind.
 * Both routes end in bind, which looks up each child by id and only then calls the private
 * constructor. A finished instance never changes, and every public field is non-null, because a
 * layout lacking any expected view makes bind throw instead of returning.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView;

/**
 * The constructor is private, so bind is the only source of instances, and each field has passed
 * bind's null check first.
 */
public final class LayoutExerciseCurrentRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ProgressBar currentRestTimeProgressBar;

  @NonNull
  public final HelveticaNeueLTStdCnTextView currentRestTimeRemindingTextView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView currentRestTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView currentRestValueTextView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * This is the root itself cast to ConstraintLayout, not a looked-up child, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseCurrentRest;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  private LayoutExerciseCurrentRestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ProgressBar currentRestTimeProgressBar,
      @NonNull HelveticaNeueLTStdCnTextView currentRestTimeRemindingTextView,
      @NonNull HelveticaNeueLTStdMdCnTextView currentRestTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView currentRestValueTextView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout layoutExerciseCurrentRest,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.currentRestTimeProgressBar = currentRestTimeProgressBar;
    this.currentRestTimeRemindingTextView = currentRestTimeRemindingTextView;
    this.currentRestTitleTextView = currentRestTitleTextView;
    this.currentRestValueTextView = currentRestValueTextView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutExerciseCurrentRest = layoutExerciseCurrentRest;
    this.skipTextView = skipTextView;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseCurrentRestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseCurrentRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so here the parent only supplies LayoutParams.
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_exercise_current_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a layout missing a view throws while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseCurrentRestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id keeps the last id looked up, so a break leaves it naming the absent view. For example, if
    // skipTextView is missing, the seven earlier lookups succeed, id becomes R.id.skipTextView,
    // and that resource is reported.
    missingId: {
      id = R.id.backgroundImageView;
      // findChildViewById searches the root's descendants and returns null when nothing matches. A
      // match of a different view class fails with ClassCastException at this assignment instead.
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.currentRestTimeProgressBar;
      ProgressBar currentRestTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (currentRestTimeProgressBar == null) {
        break missingId;
      }

      id = R.id.currentRestTimeRemindingTextView;
      HelveticaNeueLTStdCnTextView currentRestTimeRemindingTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentRestTimeRemindingTextView == null) {
        break missingId;
      }

      id = R.id.currentRestTitleTextView;
      HelveticaNeueLTStdMdCnTextView currentRestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentRestTitleTextView == null) {
        break missingId;
      }

      id = R.id.currentRestValueTextView;
      DIN1451StdEngschriftCnTextView currentRestValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentRestValueTextView == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // No lookup and no change to id happen here. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layoutExerciseCurrentRest = (ConstraintLayout) rootView;

      id = R.id.skipTextView;
      HelveticaNeueLTStdCnTextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      // The same root object fills both rootView and layoutExerciseCurrentRest.
      return new LayoutExerciseCurrentRestBinding((ConstraintLayout) rootView, backgroundImageView,
          currentRestTimeProgressBar, currentRestTimeRemindingTextView, currentRestTitleTextView,
          currentRestValueTextView, guideline1, guideline2, layoutExerciseCurrentRest, skipTextView,
          statusImageView);
    }
    // This is reached only through a break. getResourceName turns the numeric id into the
    // "package:id/name" form, for example ending in "id/statusImageView".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so an incomplete layout reaches callers of inflate and bind as a
    // runtime failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
