/*
 * Gives typed access to the views of the exercise-completed layout: images, custom text views, a
 * plain done label, two guidelines and completeView. inflate loads
 * R.layout.layout_exercise_completed and passes the tree to bind. bind looks up eleven children by
 * ID in order, reuses the root itself as layoutExerciseCompleted, and only then calls the private
 * constructor. A missing child aborts bind with a NullPointerException naming its ID, so any
 * binding that exists has every field set.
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

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView;

public final class LayoutExerciseCompletedBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; the same object is also exposed as
   * layoutExerciseCompleted.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final View completeView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView completedTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView completedValueTextView;

  @NonNull
  public final ImageView doneImageView;

  @NonNull
  public final TextView doneTextView;

  /**
   * Guidelines are layout helpers of ConstraintLayout, yet bind still requires both of them to
   * exist.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Not found by lookup: bind assigns the root view here, so this field and getRoot() refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseCompleted;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView timeRemindingTextView;

  /**
   * Called only from bind, which passes the root twice: once as rootView and once as
   * layoutExerciseCompleted.
   */
  private LayoutExerciseCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull View completeView,
      @NonNull HelveticaNeueLTStdMdCnTextView completedTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView completedValueTextView,
      @NonNull ImageView doneImageView, @NonNull TextView doneTextView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout layoutExerciseCompleted,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView,
      @NonNull HelveticaNeueLTStdCnTextView timeRemindingTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.completeView = completeView;
    this.completedTitleTextView = completedTitleTextView;
    this.completedValueTextView = completedValueTextView;
    this.doneImageView = doneImageView;
    this.doneTextView = doneTextView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutExerciseCompleted = layoutExerciseCompleted;
    this.skipTextView = skipTextView;
    this.statusImageView = statusImageView;
    this.timeRemindingTextView = timeRemindingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is created without parent-generated layout params and is not attached.
   */
  @NonNull
  public static LayoutExerciseCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root that bind expects; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_exercise_completed, parent, false);
    // Attaching by hand needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseCompletedBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before searching, so breaking out of the block leaves the
    // first missing ID for the message; once one lookup fails, later views are not checked.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.completeView;
      View completeView = ViewBindings.findChildViewById(rootView, id);
      if (completeView == null) {
        break missingId;
      }

      id = R.id.completedTitleTextView;
      HelveticaNeueLTStdMdCnTextView completedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedTitleTextView == null) {
        break missingId;
      }

      id = R.id.completedValueTextView;
      DIN1451StdEngschriftCnTextView completedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedValueTextView == null) {
        break missingId;
      }

      id = R.id.doneImageView;
      ImageView doneImageView = ViewBindings.findChildViewById(rootView, id);
      if (doneImageView == null) {
        break missingId;
      }

      id = R.id.doneTextView;
      TextView doneTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneTextView == null) {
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

      // Taken from rootView directly instead of by lookup, so no ID check applies to it; a root
      // that is not a ConstraintLayout fails here with ClassCastException before skipTextView is
      // searched.
      ConstraintLayout layoutExerciseCompleted = (ConstraintLayout) rootView;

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

      // rootView is cast again for the root parameter, so both ConstraintLayout arguments are the
      // same object.
      return new LayoutExerciseCompletedBinding((ConstraintLayout) rootView, backgroundImageView,
          completeView, completedTitleTextView, completedValueTextView, doneImageView, doneTextView,
          guideline1, guideline2, layoutExerciseCompleted, skipTextView, statusImageView,
          timeRemindingTextView);
    }
    // getResourceName maps the stored ID to its resource name, for example one ending in
    // id/skipTextView when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
