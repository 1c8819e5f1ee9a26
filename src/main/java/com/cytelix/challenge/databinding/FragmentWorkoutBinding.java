/*
 * Binds the workout screen layout, which holds an included counter sub-layout, two custom-font
 * buttons, five guidelines, a header image, a title text view and the workout RecyclerView. bind
 * checks the eleven ids in a fixed order. The counter's root is found as a plain View and wrapped
 * by LayoutWorkoutScreenCounterBinding.bind before the rest are looked up. When every lookup
 * succeeds, the pieces go to the private constructor and getRoot() yields the ConstraintLayout to
 * show. Otherwise the first missing id is reported through a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnButton;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView;

public final class FragmentWorkoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding; callers reach the counter's inner views through this field's own fields.
   */
  @NonNull
  public final LayoutWorkoutScreenCounterBinding completedExerciseCounter;

  @NonNull
  public final DIN1451StdEngschriftCnButton doneButton;

  @NonNull
  public final DIN1451StdEngschriftCnButton endButton;

  /**
   * All five guidelines are bound as required views, so dropping any of them from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final Guideline guidelineHorizontal24;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final Guideline guidelineVertical50;

  @NonNull
  public final Guideline guidelineVertical90;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView titleTextView;

  @NonNull
  public final RecyclerView workoutRecyclerView;

  private FragmentWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutWorkoutScreenCounterBinding completedExerciseCounter,
      @NonNull DIN1451StdEngschriftCnButton doneButton,
      @NonNull DIN1451StdEngschriftCnButton endButton, @NonNull Guideline guidelineHorizontal12,
      @NonNull Guideline guidelineHorizontal24, @NonNull Guideline guidelineVertical10,
      @NonNull Guideline guidelineVertical50, @NonNull Guideline guidelineVertical90,
      @NonNull ImageView headerImageView, @NonNull HelveticaNeueLTStdRomanTextView titleTextView,
      @NonNull RecyclerView workoutRecyclerView) {
    this.rootView = rootView;
    this.completedExerciseCounter = completedExerciseCounter;
    this.doneButton = doneButton;
    this.endButton = endButton;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.guidelineHorizontal24 = guidelineHorizontal24;
    this.guidelineVertical10 = guidelineVertical10;
    this.guidelineVertical50 = guidelineVertical50;
    this.guidelineVertical90 = guidelineVertical90;
    this.headerImageView = headerImageView;
    this.titleTextView = titleTextView;
    this.workoutRecyclerView = workoutRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached and its layout_ attributes
    // get no parent to build layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's ConstraintLayout, because an attaching inflate
    // would return parent instead. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.completedExerciseCounter;
      // Found as a plain View because only the include's root is needed to build the nested
      // binding on the next line.
      View completedExerciseCounter = ViewBindings.findChildViewById(rootView, id);
      if (completedExerciseCounter == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass straight through, and since it runs first, a failure
      // here stops the walk before doneButton is checked. The resource-name message below covers
      // only ids that this method fails to find.
      LayoutWorkoutScreenCounterBinding binding_completedExerciseCounter = LayoutWorkoutScreenCounterBinding.bind(completedExerciseCounter);

      id = R.id.doneButton;
      // The generic lookup casts to DIN1451StdEngschriftCnButton, so a view of another class under
      // this id throws ClassCastException rather than the missing-id error.
      DIN1451StdEngschriftCnButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.endButton;
      DIN1451StdEngschriftCnButton endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal24;
      Guideline guidelineHorizontal24 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal24 == null) {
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

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      HelveticaNeueLTStdRomanTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.workoutRecyclerView;
      RecyclerView workoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workoutRecyclerView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Five of them share the type
      // Guideline, so swapping two still compiles but assigns the wrong guideline to a field.
      return new FragmentWorkoutBinding((ConstraintLayout) rootView, binding_completedExerciseCounter,
          doneButton, endButton, guidelineHorizontal12, guidelineHorizontal24, guidelineVertical10,
          guidelineVertical50, guidelineVertical90, headerImageView, titleTextView,
          workoutRecyclerView);
    }
    // For example, if every view through guidelineVertical90 is found but headerImageView is
    // absent, id holds R.id.headerImageView and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
