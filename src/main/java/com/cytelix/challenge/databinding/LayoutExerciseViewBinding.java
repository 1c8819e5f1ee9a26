/*
 * Binds the exercise view layout: a RelativeLayout root and six nested layouts, each exposed as
 * its own binding object. bind finds each included container by id and immediately passes it to
 * that layout's own bind, so one call builds the whole tree of holders. A failure at either level
 * is a NullPointerException naming the missing id, raised here or inside the nested bind. getRoot
 * returns the RelativeLayout.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class LayoutExerciseViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each nested binding wraps the container found under the matching id, and its own fields reach
   * the views inside that container.
   */
  @NonNull
  public final LayoutExerciseCompletedBinding layoutExerciseCompleted;

  @NonNull
  public final LayoutExerciseCurrentRestBinding layoutExerciseCurrentRest;

  @NonNull
  public final LayoutExerciseCurrentSetBinding layoutExerciseCurrentSet;

  @NonNull
  public final LayoutExerciseCurrentWarmupBinding layoutExerciseCurrentWarmUp;

  @NonNull
  public final LayoutExerciseIncompleteRestBinding layoutExerciseIncompleteRest;

  @NonNull
  public final LayoutExerciseIncompleteSetBinding layoutExerciseIncompleteSet;

  private LayoutExerciseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutExerciseCompletedBinding layoutExerciseCompleted,
      @NonNull LayoutExerciseCurrentRestBinding layoutExerciseCurrentRest,
      @NonNull LayoutExerciseCurrentSetBinding layoutExerciseCurrentSet,
      @NonNull LayoutExerciseCurrentWarmupBinding layoutExerciseCurrentWarmUp,
      @NonNull LayoutExerciseIncompleteRestBinding layoutExerciseIncompleteRest,
      @NonNull LayoutExerciseIncompleteSetBinding layoutExerciseIncompleteSet) {
    this.rootView = rootView;
    this.layoutExerciseCompleted = layoutExerciseCompleted;
    this.layoutExerciseCurrentRest = layoutExerciseCurrentRest;
    this.layoutExerciseCurrentSet = layoutExerciseCurrentSet;
    this.layoutExerciseCurrentWarmUp = layoutExerciseCurrentWarmUp;
    this.layoutExerciseIncompleteRest = layoutExerciseIncompleteRest;
    this.layoutExerciseIncompleteSet = layoutExerciseIncompleteSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other holders, the inflater never attaches the root. Passing attachToParent as
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_exercise_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each nested bind runs right after its container is found. So
    // a missing view inside layoutExerciseCompleted throws before the later containers are even
    // looked up.
    missingId: {
      id = R.id.layoutExerciseCompleted;
      View layoutExerciseCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseCompleted == null) {
        break missingId;
      }
      LayoutExerciseCompletedBinding binding_layoutExerciseCompleted = LayoutExerciseCompletedBinding.bind(layoutExerciseCompleted);

      id = R.id.layoutExerciseCurrentRest;
      View layoutExerciseCurrentRest = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseCurrentRest == null) {
        break missingId;
      }
      LayoutExerciseCurrentRestBinding binding_layoutExerciseCurrentRest = LayoutExerciseCurrentRestBinding.bind(layoutExerciseCurrentRest);

      id = R.id.layoutExerciseCurrentSet;
      View layoutExerciseCurrentSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseCurrentSet == null) {
        break missingId;
      }
      LayoutExerciseCurrentSetBinding binding_layoutExerciseCurrentSet = LayoutExerciseCurrentSetBinding.bind(layoutExerciseCurrentSet);

      id = R.id.layoutExerciseCurrentWarmUp;
      View layoutExerciseCurrentWarmUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseCurrentWarmUp == null) {
        break missingId;
      }
      LayoutExerciseCurrentWarmupBinding binding_layoutExerciseCurrentWarmUp = LayoutExerciseCurrentWarmupBinding.bind(layoutExerciseCurrentWarmUp);

      id = R.id.layoutExerciseIncompleteRest;
      View layoutExerciseIncompleteRest = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseIncompleteRest == null) {
        break missingId;
      }
      LayoutExerciseIncompleteRestBinding binding_layoutExerciseIncompleteRest = LayoutExerciseIncompleteRestBinding.bind(layoutExerciseIncompleteRest);

      id = R.id.layoutExerciseIncompleteSet;
      View layoutExerciseIncompleteSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseIncompleteSet == null) {
        break missingId;
      }
      // The found container becomes the nested holder's root, so it must meet that class's rules:
      // LayoutExerciseIncompleteSetBinding.bind casts it to ConstraintLayout. If that container
      // lacks guideline1, the error names guideline1, not layoutExerciseIncompleteSet.
      LayoutExerciseIncompleteSetBinding binding_layoutExerciseIncompleteSet = LayoutExerciseIncompleteSetBinding.bind(layoutExerciseIncompleteSet);

      // The root is cast only after all six nested bindings exist, so a root that is not a
      // RelativeLayout throws a ClassCastException at this point.
      return new LayoutExerciseViewBinding((RelativeLayout) rootView,
          binding_layoutExerciseCompleted, binding_layoutExerciseCurrentRest,
          binding_layoutExerciseCurrentSet, binding_layoutExerciseCurrentWarmUp,
          binding_layoutExerciseIncompleteRest, binding_layoutExerciseIncompleteSet);
    }
    // id holds the last container id assigned before the break. Failures inside a nested bind
    // never reach here, because they throw from within that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
