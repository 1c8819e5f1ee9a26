/*
 * Binds the awards screen layout, keeping typed references to three guidelines, a header image and
 * title, a RecyclerView and two counter text views of custom font view classes. inflate creates
 * the tree from R.layout.fragment_my_awards, then bind checks the eight ids one after another.
 * Each lookup must succeed before the next one runs, so a layout that lacks several views reports
 * only the first of them in this order. A complete set yields a binding whose getRoot() is the
 * ConstraintLayout the caller puts on screen.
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
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView;

public final class FragmentMyAwardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines count as required views like the rest, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final Guideline guidelineHorizontal3;

  @NonNull
  public final Guideline guidelineVertical90;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView headerTitleTextView;

  @NonNull
  public final RecyclerView myAwardsRecyclerView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView totalPerformedCounterTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView totalPerformedTextView;

  private FragmentMyAwardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal12, @NonNull Guideline guidelineHorizontal3,
      @NonNull Guideline guidelineVertical90, @NonNull ImageView headerImageView,
      @NonNull HelveticaNeueLTStdRomanTextView headerTitleTextView,
      @NonNull RecyclerView myAwardsRecyclerView,
      @NonNull DIN1451StdEngschriftCnTextView totalPerformedCounterTextView,
      @NonNull DIN1451StdEngschriftCnTextView totalPerformedTextView) {
    this.rootView = rootView;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.guidelineHorizontal3 = guidelineHorizontal3;
    this.guidelineVertical90 = guidelineVertical90;
    this.headerImageView = headerImageView;
    this.headerTitleTextView = headerTitleTextView;
    this.myAwardsRecyclerView = myAwardsRecyclerView;
    this.totalPerformedCounterTextView = totalPerformedCounterTextView;
    this.totalPerformedTextView = totalPerformedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and its layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the layout's own root and not parent; any attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.fragment_my_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so every lookup stays inside this layout even
    // after it has been added to a parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyAwardsBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal3;
      Guideline guidelineHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal3 == null) {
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

      id = R.id.headerTitleTextView;
      // The generic lookup casts to the declared variable type. A view under this id that is not a
      // HelveticaNeueLTStdRomanTextView throws ClassCastException and never reaches the null
      // check.
      HelveticaNeueLTStdRomanTextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.myAwardsRecyclerView;
      RecyclerView myAwardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myAwardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.totalPerformedCounterTextView;
      DIN1451StdEngschriftCnTextView totalPerformedCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPerformedCounterTextView == null) {
        break missingId;
      }

      id = R.id.totalPerformedTextView;
      DIN1451StdEngschriftCnTextView totalPerformedTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPerformedTextView == null) {
        break missingId;
      }

      // All eight references are non-null here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMyAwardsBinding((ConstraintLayout) rootView, guidelineHorizontal12,
          guidelineHorizontal3, guidelineVertical90, headerImageView, headerTitleTextView,
          myAwardsRecyclerView, totalPerformedCounterTextView, totalPerformedTextView);
    }
    // id still holds the value set just before the failed lookup. For example, if the first five
    // views are found and the list is absent, it holds R.id.myAwardsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
