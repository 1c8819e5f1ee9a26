/*
 * Wraps the incomplete-set exercise layout so callers reach each view through a typed final field
 * instead of repeated lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id and creates the
 * holder only once all of them are found. A missing child makes bind throw a NullPointerException
 * naming that id, so a holder never has a null field. The root is returned by getRoot and is also
 * stored as layoutExerciseIncompleteSet.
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
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView;

public final class LayoutExerciseIncompleteSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView incompleteSetStatusTextView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView incompleteSetTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView incompleteSetValueTextView;

  /**
   * Not looked up among the children: bind fills it with the root view itself, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseIncompleteSet;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView timeRemindingTextView;

  private LayoutExerciseIncompleteSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull HelveticaNeueLTStdMdCnTextView incompleteSetStatusTextView,
      @NonNull HelveticaNeueLTStdMdCnTextView incompleteSetTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView incompleteSetValueTextView,
      @NonNull ConstraintLayout layoutExerciseIncompleteSet,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView,
      @NonNull HelveticaNeueLTStdCnTextView timeRemindingTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.incompleteSetStatusTextView = incompleteSetStatusTextView;
    this.incompleteSetTitleTextView = incompleteSetTitleTextView;
    this.incompleteSetValueTextView = incompleteSetValueTextView;
    this.layoutExerciseIncompleteSet = layoutExerciseIncompleteSet;
    this.skipTextView = skipTextView;
    this.statusImageView = statusImageView;
    this.timeRemindingTextView = timeRemindingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseIncompleteSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseIncompleteSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own top view, which bind
    // needs as its root. Passing the parent still lets the parent's layout params be applied to
    // that root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_exercise_incomplete_set, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseIncompleteSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before checking the result, so a break leaves id
    // naming the first view that was not found. Reaching the return means all nine children were
    // found.
    missingId: {
      id = R.id.backgroundImageView;
      // findChildViewById searches inside each direct child of rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup; in that case this first check fails and the
      // error names backgroundImageView. The result type is taken from the variable, so a view of
      // another class under this id fails with a ClassCastException instead.
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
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

      id = R.id.incompleteSetStatusTextView;
      HelveticaNeueLTStdMdCnTextView incompleteSetStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteSetStatusTextView == null) {
        break missingId;
      }

      id = R.id.incompleteSetTitleTextView;
      HelveticaNeueLTStdMdCnTextView incompleteSetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteSetTitleTextView == null) {
        break missingId;
      }

      id = R.id.incompleteSetValueTextView;
      DIN1451StdEngschriftCnTextView incompleteSetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteSetValueTextView == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout throws a
      // ClassCastException here, after the first six lookups have already succeeded.
      ConstraintLayout layoutExerciseIncompleteSet = (ConstraintLayout) rootView;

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

      id = R.id.timeRemindingTextView;
      HelveticaNeueLTStdCnTextView timeRemindingTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRemindingTextView == null) {
        break missingId;
      }

      return new LayoutExerciseIncompleteSetBinding((ConstraintLayout) rootView, backgroundImageView,
          guideline1, guideline2, incompleteSetStatusTextView, incompleteSetTitleTextView,
          incompleteSetValueTextView, layoutExerciseIncompleteSet, skipTextView, statusImageView,
          timeRemindingTextView);
    }
    // Example: if only statusImageView is absent, id still holds R.id.statusImageView, and the
    // message ends with its resource name in the form package:id/statusImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
