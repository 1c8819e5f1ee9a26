/*
 * Binds the help layout's root and eight child views, among them a TabLayout, a ViewPager, a skip
 * Button and title and description text, to typed fields. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order and calls the private constructor only when all
 * are present. A missing child stops bind with a NullPointerException naming that view's resource.
 * The tab layout and the pager are found independently; nothing in this class connects them, so
 * any linking is left to the code that holds the binding.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytelix.challenge.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView getStartedImageView;

  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final Guideline guidelineHorizontal75;

  @NonNull
  public final TabLayout helpTabLayout;

  @NonNull
  public final ViewPager helpViewPager;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private and reached only from bind after every lookup returned a view, so no field is ever
   * null.
   */
  private FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView getStartedImageView,
      @NonNull Guideline guidelineHorizontal12, @NonNull Guideline guidelineHorizontal75,
      @NonNull TabLayout helpTabLayout, @NonNull ViewPager helpViewPager,
      @NonNull Button skipButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.getStartedImageView = getStartedImageView;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.guidelineHorizontal75 = guidelineHorizontal75;
    this.helpTabLayout = helpTabLayout;
    this.helpViewPager = helpViewPager;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view given to bind, as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root; parent, if present,
    // is used only to create layout params.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // Attaching separately keeps bind working on the inflated root. parent must not be null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.getStartedImageView;
      ImageView getStartedImageView = ViewBindings.findChildViewById(rootView, id);
      if (getStartedImageView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal75;
      Guideline guidelineHorizontal75 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal75 == null) {
        break missingId;
      }

      id = R.id.helpTabLayout;
      // The lookup casts to the Material TabLayout; a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      TabLayout helpTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpTabLayout == null) {
        break missingId;
      }

      id = R.id.helpViewPager;
      // This is the androidx.viewpager ViewPager, so a ViewPager2 declared under this id fails the
      // cast.
      ViewPager helpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (helpViewPager == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentHelpBinding((ConstraintLayout) rootView, descriptionTextView,
          getStartedImageView, guidelineHorizontal12, guidelineHorizontal75, helpTabLayout,
          helpViewPager, skipButton, titleTextView);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
