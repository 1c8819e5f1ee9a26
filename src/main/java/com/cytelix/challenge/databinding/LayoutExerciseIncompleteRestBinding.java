/*
 * Binds the incomplete-rest exercise layout to typed fields: a ConstraintLayout root with three
 * images, four styled text views, a skip text and two guidelines. Callers inflate the layout
 * resource through either inflate overload, or give an existing tree to bind. bind looks up eleven
 * children in a fixed order and casts the root. Only when every child is found does it call the
 * private constructor. The first absent child ends the search, and its resource name goes into a
 * thrown NullPointerException.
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

/**
 * Its twelve constructor arguments come only from bind, so no public field can be null after
 * construction.
 */
public final class LayoutExerciseIncompleteRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView incompleteRestStatusTextView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView incompleteRestTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView incompleteRestValueTextView;

  /**
   * This field is the root view reached by cast, the same object that getRoot returns, and no
   * child with this id is looked up.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseIncompleteRest;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView timeRemindingTextView;

  @NonNull
  public final ImageView timerImageView;

  private LayoutExerciseIncompleteRestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2,
      @NonNull HelveticaNeueLTStdMdCnTextView incompleteRestStatusTextView,
      @NonNull HelveticaNeueLTStdMdCnTextView incompleteRestTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView incompleteRestValueTextView,
      @NonNull ConstraintLayout layoutExerciseIncompleteRest,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView,
      @NonNull HelveticaNeueLTStdCnTextView timeRemindingTextView,
      @NonNull ImageView timerImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.incompleteRestStatusTextView = incompleteRestStatusTextView;
    this.incompleteRestTitleTextView = incompleteRestTitleTextView;
    this.incompleteRestValueTextView = incompleteRestValueTextView;
    this.layoutExerciseIncompleteRest = layoutExerciseIncompleteRest;
    this.skipTextView = skipTextView;
    this.statusImageView = statusImageView;
    this.timeRemindingTextView = timeRemindingTextView;
    this.timerImageView = timerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseIncompleteRestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container-specific LayoutParams are
    // made for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseIncompleteRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, parent must be
    // non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.layout_exercise_incomplete_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a child throws with its root already placed in
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseIncompleteRestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id of the lookup in progress, so a break reports exactly that view. For
    // example, if timerImageView is absent, the nine lookups before it succeed, and the message
    // names timerImageView.
    missingId: {
      id = R.id.backgroundImageView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none matches. A matching view of another class throws ClassCastException at this
      // assignment.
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

      id = R.id.incompleteRestStatusTextView;
      HelveticaNeueLTStdMdCnTextView incompleteRestStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteRestStatusTextView == null) {
        break missingId;
      }

      id = R.id.incompleteRestTitleTextView;
      HelveticaNeueLTStdMdCnTextView incompleteRestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteRestTitleTextView == null) {
        break missingId;
      }

      id = R.id.incompleteRestValueTextView;
      DIN1451StdEngschriftCnTextView incompleteRestValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteRestValueTextView == null) {
        break missingId;
      }

      // This step neither searches nor sets id. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here, before the remaining four lookups.
      ConstraintLayout layoutExerciseIncompleteRest = (ConstraintLayout) rootView;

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

      id = R.id.timerImageView;
      ImageView timerImageView = ViewBindings.findChildViewById(rootView, id);
      if (timerImageView == null) {
        break missingId;
      }

      // The root is supplied twice, as rootView and as layoutExerciseIncompleteRest.
      return new LayoutExerciseIncompleteRestBinding((ConstraintLayout) rootView,
          backgroundImageView, guideline1, guideline2, incompleteRestStatusTextView,
          incompleteRestTitleTextView, incompleteRestValueTextView, layoutExerciseIncompleteRest,
          skipTextView, statusImageView, timeRemindingTextView, timerImageView);
    }
    // Reached only by a break. getResourceName gives the "package:id/name" form of the failing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, which propagates through inflate to its
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
