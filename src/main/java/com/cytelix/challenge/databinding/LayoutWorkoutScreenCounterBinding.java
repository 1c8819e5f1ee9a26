/*
 * Binds the three views of layout_workout_screen_counter, inflating the layout or wrapping a root
 * that was already inflated. bind resolves the two texts and the bar by ID beneath the
 * ConstraintLayout root. It either returns a complete binding or throws a NullPointerException
 * naming the first ID not found.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * Binds layout_workout_screen_counter, included by fragment_workout as completedExerciseCounter:
 * the count of completed exercises, the total, and a bar with max = total.
 */
public final class LayoutWorkoutScreenCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completedExercisesTextView;

  /**
   * Nothing in the binding sets the bar's max or progress; they stay as the layout declares until
   * the holder updates them.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView totalExercisesTextView;

  private LayoutWorkoutScreenCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completedExercisesTextView,
      @NonNull ProgressBar progressBar,
      @NonNull TextView totalExercisesTextView) {
    this.rootView = rootView;
    this.completedExercisesTextView = completedExercisesTextView;
    this.progressBar = progressBar;
    this.totalExercisesTextView = totalExercisesTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkoutScreenCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkoutScreenCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout parameters be resolved against it;
    // attachment, when requested, follows through addView.
    View root = inflater.inflate(R.layout.layout_workout_screen_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkoutScreenCounterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // Order is completedExercisesTextView, progressBar, totalExercisesTextView; with the last two
    // missing, the message names progressBar.
    missingId: {
      id = R.id.completedExercisesTextView;
      TextView completedExercisesTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedExercisesTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.totalExercisesTextView;
      TextView totalExercisesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalExercisesTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutWorkoutScreenCounterBinding((ConstraintLayout) rootView,
          completedExercisesTextView, progressBar, totalExercisesTextView);
    }
    // The name is looked up from the root's resources, so the message shows the ID's resource name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
