/*
 * Inflates activity_more_apps or wraps an existing view of it, and hands out its four views as
 * non-null fields. Both inflate overloads end in bind, which looks each view up by ID below the
 * root and throws naming the first one it cannot find, so a binding never exists with a missing
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cytelix.challenge.R;

/**
 * Binds activity_more_apps: the app pages, the thumbnail strip beneath them, close and unlock.
 */
public final class ActivityMoreAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appsRecyclerView;

  @NonNull
  public final ViewPager2 appsViewPager;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView unlockTextView;

  private ActivityMoreAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appsRecyclerView,
      @NonNull ViewPager2 appsViewPager,
      @NonNull ImageView closeImageView,
      @NonNull TextView unlockTextView) {
    this.rootView = rootView;
    this.appsRecyclerView = appsRecyclerView;
    this.appsViewPager = appsViewPager;
    this.closeImageView = closeImageView;
    this.unlockTextView = unlockTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container; callers that need them
    // use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // done separately with addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // Lookups run in field order and the first miss breaks out; with both appsViewPager and
    // unlockTextView absent, the exception names appsViewPager.
    missingId: {
      id = R.id.appsRecyclerView;
      RecyclerView appsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appsRecyclerView == null) {
        break missingId;
      }

      id = R.id.appsViewPager;
      ViewPager2 appsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (appsViewPager == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.unlockTextView;
      TextView unlockTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMoreAppsBinding((ConstraintLayout) rootView, appsRecyclerView,
          appsViewPager, closeImageView, unlockTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
