/*
 * Binds the current-set exercise layout to typed fields: a ConstraintLayout root holding two
 * images, three styled text views for the set, a skip text and two guidelines. The inflate
 * overloads load the layout resource and delegate to bind, and bind can also wrap a view tree
 * inflated elsewhere. bind checks each expected child in a fixed order and only builds the object
 * once all of them exist. Otherwise it throws, naming the first view it could not find.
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
 * Only bind can create instances, so every public field refers to a view that was present in the
 * tree.
 */
public final class LayoutExerciseCurrentSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView currentSetDoneTextView;

  @NonNull
  public final HelveticaNeueLTStdMdCnTextView currentSetTitleTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView currentSetValueTextView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * This is the root view itself under the name of its own id. It is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutExerciseCurrentSet;

  @NonNull
  public final HelveticaNeueLTStdCnTextView skipTextView;

  @NonNull
  public final ImageView statusImageView;

  private LayoutExerciseCurrentSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView,
      @NonNull DIN1451StdEngschriftCnTextView currentSetDoneTextView,
      @NonNull HelveticaNeueLTStdMdCnTextView currentSetTitleTextView,
      @NonNull DIN1451StdEngschriftCnTextView currentSetValueTextView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout layoutExerciseCurrentSet,
      @NonNull HelveticaNeueLTStdCnTextView skipTextView, @NonNull ImageView statusImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.currentSetDoneTextView = currentSetDoneTextView;
    this.currentSetTitleTextView = currentSetTitleTextView;
    this.currentSetValueTextView = currentSetValueTextView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutExerciseCurrentSet = layoutExerciseCurrentSet;
    this.skipTextView = skipTextView;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseCurrentSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no LayoutParams are generated from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseCurrentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true, the explicit addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_exercise_current_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching happens first, a bind failure leaves the new root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseCurrentSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so after a break id still names the view that
    // failed. For example, a missing skipTextView comes after six successful lookups and is the
    // one reported.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.currentSetDoneTextView;
      // A view with this id but of another class is not null, so it fails with ClassCastException
      // at this assignment rather than breaking out.
      DIN1451StdEngschriftCnTextView currentSetDoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentSetDoneTextView == null) {
        break missingId;
      }

      id = R.id.currentSetTitleTextView;
      HelveticaNeueLTStdMdCnTextView currentSetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentSetTitleTextView == null) {
        break missingId;
      }

      id = R.id.currentSetValueTextView;
      DIN1451StdEngschriftCnTextView currentSetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentSetValueTextView == null) {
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

      // The root is cast instead of searched, and id is not updated. A non-ConstraintLayout root
      // therefore throws ClassCastException here.
      ConstraintLayout layoutExerciseCurrentSet = (ConstraintLayout) rootView;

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

      // The root appears twice, once as rootView and once as layoutExerciseCurrentSet.
      return new LayoutExerciseCurrentSetBinding((ConstraintLayout) rootView, backgroundImageView,
          currentSetDoneTextView, currentSetTitleTextView, currentSetValueTextView, guideline1,
          guideline2, layoutExerciseCurrentSet, skipTextView, statusImageView);
    }
    // Only reachable after a break. The numeric id is turned into its "package:id/name" resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
