/*
 * Binds the how-to layout's root and five children, a guideline, a TabLayout, a ViewPager2, a skip
 * Button and a title, to typed fields. The inflate overloads lead into bind, which checks each id
 * in turn and builds the binding only when all are found. Otherwise it throws, naming the first
 * missing resource.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cytelix.challenge.R;

public final class FragmentHowToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final TabLayout howToTabLayout;

  /**
   * Typed as ViewPager2, so the layout must declare that class under this id, or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 howToViewPager;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after all five lookups succeeded, so each field is non-null.
   */
  private FragmentHowToBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal12, @NonNull TabLayout howToTabLayout,
      @NonNull ViewPager2 howToViewPager, @NonNull Button skipButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.howToTabLayout = howToTabLayout;
    this.howToViewPager = howToViewPager;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root for bind, while parent, if
    // given, supplies layout params.
    View root = inflater.inflate(R.layout.fragment_how_to, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = R.id.howToTabLayout;
      TabLayout howToTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToTabLayout == null) {
        break missingId;
      }

      id = R.id.howToViewPager;
      ViewPager2 howToViewPager = ViewBindings.findChildViewById(rootView, id);
      if (howToViewPager == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHowToBinding((ConstraintLayout) rootView, guidelineHorizontal12,
          howToTabLayout, howToViewPager, skipButton, titleTextView);
    }
    // id holds the failed lookup's value; getResourceName throws Resources.NotFoundException if
    // the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
