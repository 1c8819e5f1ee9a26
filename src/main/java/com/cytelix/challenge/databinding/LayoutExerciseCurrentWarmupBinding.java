/*
 * Gives typed access to the views of the current warm-up exercise layout: a ConstraintLayout root
 * with a progress bar, title, value and remaining-time texts, a skip text, two images and two
 * guidelines. inflate loads the layout resource, may add it to a supplied parent, and then hands
 * the tree to bind. bind resolves each child id in a fixed order and constructs the immutable
 * binding. It throws with the resource name of the first child it cannot find, so a partly bound
 * object is never returned.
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
 * Instances exist only through bind, which null-checks every child before the private constructor
 * runs.
 */
public final class LayoutExerciseCurrentWarmupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ProgressBar currentWarmUpTimeProgressBar;

  @NonNull
  public final HelveticaNeueLTStdCnTextView currentWarmUpTimeRemindingTextView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView currentWarmUpTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView currentWarmUpValueTextView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * This field holds the root, found by cast rather than by lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseCurrentWarmUp;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  private LayoutExerciseCurrentWarmupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView,
      @NonNull ProgressBar currentWarmUpTimeProgressBar,
      @NonNull HelveticaNeueLTStdCnTextView currentWarmUpTimeRemindingTextView,
      @NonNull HelveticaNeueLTStdMdCnTextView currentWarmUpTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView currentWarmUpValueTextView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout layoutExerciseCurrentWarmUp,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.currentWarmUpTimeProgressBar = currentWarmUpTimeProgressBar;
    this.currentWarmUpTimeRemindingTextView = currentWarmUpTimeRemindingTextView;
    this.currentWarmUpTitleTextView = currentWarmUpTitleTextView;
    this.currentWarmUpValueTextView = currentWarmUpValueTextView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutExerciseCurrentWarmUp = layoutExerciseCurrentWarmUp;
    this.skipTextView = skipTextView;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseCurrentWarmupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's layout attributes have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseCurrentWarmupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent here only shapes LayoutParams.
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_exercise_current_warmup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind checks it, so a missing child throws after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseCurrentWarmupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Because id is set before each search, a break leaves it on the id that came back null. For
    // example, if statusImageView is absent, the eight lookups before it succeed, and
    // R.id.statusImageView is the id reported.
    missingId: {
      id = R.id.backgroundImageView;
      // findChildViewById looks only among the root's descendants and returns null on no match. A
      // match of the wrong class throws ClassCastException at this assignment.
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.currentWarmUpTimeProgressBar;
      ProgressBar currentWarmUpTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (currentWarmUpTimeProgressBar == null) {
        break missingId;
      }

      id = R.id.currentWarmUpTimeRemindingTextView;
      HelveticaNeueLTStdCnTextView currentWarmUpTimeRemindingTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentWarmUpTimeRemindingTextView == null) {
        break missingId;
      }

      id = R.id.currentWarmUpTitleTextView;
      HelveticaNeueLTStdMdCnTextView currentWarmUpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentWarmUpTitleTextView == null) {
        break missingId;
      }

      id = R.id.currentWarmUpValueTextView;
      DIN1451StdEngschriftCnTextView currentWarmUpValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentWarmUpValueTextView == null) {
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

      // There is no search here and id keeps its previous value. A root of another type fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout layoutExerciseCurrentWarmUp = (ConstraintLayout) rootView;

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

      // The root is passed both as rootView and as layoutExerciseCurrentWarmUp.
      return new LayoutExerciseCurrentWarmupBinding((ConstraintLayout) rootView,
          backgroundImageView, currentWarmUpTimeProgressBar, currentWarmUpTimeRemindingTextView,
          currentWarmUpTitleTextView, currentWarmUpValueTextView, guideline1, guideline2,
          layoutExerciseCurrentWarmUp, skipTextView, statusImageView);
    }
    // Only a break reaches this point. The id becomes a "package:id/name" string, for example one
    // ending in "id/currentWarmUpTitleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers see an incomplete layout as a runtime
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
