/*
 * Binds the dashboard layout's root and its twelve child views to typed public fields, so callers
 * can set text and images without searching the view tree. Both inflate overloads end in bind, and
 * bind can also be used on a root that was inflated elsewhere. bind walks the ids one by one,
 * keeps each found view in a local, and creates the binding only after the last lookup succeeds.
 * Any missing view aborts with a NullPointerException that names its resource. Several children
 * are typed as the custom classes DIN1451StdEngschriftCnTextView and HelveticaNeueLTStdCnTextView,
 * so the layout must declare those exact classes under these ids.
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
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dashboardRecyclerView;

  @NonNull
  public final ImageView footerImageView;

  @NonNull
  public final Guideline guidelineHorizontal24;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView nameNumberTextView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView nameTextView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView partOfTextView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView pushupsPerformedTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView pushupsPerformedValueTextView;

  @NonNull
  public final HelveticaNeueLTStdCnTextView totalPushupsPerformedTextView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView totalPushupsPerformedValueTextView;

  /**
   * Private, and reached only from bind after all twelve lookups succeeded, so no field can hold
   * null. The parameter order matches the lookup order in bind.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dashboardRecyclerView, @NonNull ImageView footerImageView,
      @NonNull Guideline guidelineHorizontal24, @NonNull Guideline guidelineVertical10,
      @NonNull ImageView headerImageView, @NonNull DIN1451StdEngschriftCnTextView nameNumberTextView,
      @NonNull HelveticaNeueLTStdCnTextView nameTextView,
      @NonNull HelveticaNeueLTStdCnTextView partOfTextView,
      @NonNull HelveticaNeueLTStdCnTextView pushupsPerformedTextView,
      @NonNull DIN1451StdEngschriftCnTextView pushupsPerformedValueTextView,
      @NonNull HelveticaNeueLTStdCnTextView totalPushupsPerformedTextView,
      @NonNull DIN1451StdEngschriftCnTextView totalPushupsPerformedValueTextView) {
    this.rootView = rootView;
    this.dashboardRecyclerView = dashboardRecyclerView;
    this.footerImageView = footerImageView;
    this.guidelineHorizontal24 = guidelineHorizontal24;
    this.guidelineVertical10 = guidelineVertical10;
    this.headerImageView = headerImageView;
    this.nameNumberTextView = nameNumberTextView;
    this.nameTextView = nameTextView;
    this.partOfTextView = partOfTextView;
    this.pushupsPerformedTextView = pushupsPerformedTextView;
    this.pushupsPerformedValueTextView = pushupsPerformedValueTextView;
    this.totalPushupsPerformedTextView = totalPushupsPerformedTextView;
    this.totalPushupsPerformedValueTextView = totalPushupsPerformedValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root is left detached and gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root comes back rather than parent;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Attaching happens separately so that bind still receives the inflated root. A null parent
      // with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The lookups run in a fixed order, and only the first missing view is reported. For
      // example, if both footerImageView and headerImageView are absent, the message names
      // footerImageView and headerImageView is never looked up.
      id = R.id.dashboardRecyclerView;
      RecyclerView dashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.footerImageView;
      ImageView footerImageView = ViewBindings.findChildViewById(rootView, id);
      if (footerImageView == null) {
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

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.nameNumberTextView;
      // findChildViewById is generic, so its result is cast on this assignment. A view with this
      // id but of another class throws ClassCastException here, not the missing-view
      // NullPointerException.
      DIN1451StdEngschriftCnTextView nameNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameNumberTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      // The same cast applies to every HelveticaNeueLTStdCnTextView lookup in this method.
      HelveticaNeueLTStdCnTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.partOfTextView;
      HelveticaNeueLTStdCnTextView partOfTextView = ViewBindings.findChildViewById(rootView, id);
      if (partOfTextView == null) {
        break missingId;
      }

      id = R.id.pushupsPerformedTextView;
      HelveticaNeueLTStdCnTextView pushupsPerformedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushupsPerformedTextView == null) {
        break missingId;
      }

      id = R.id.pushupsPerformedValueTextView;
      DIN1451StdEngschriftCnTextView pushupsPerformedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushupsPerformedValueTextView == null) {
        break missingId;
      }

      id = R.id.totalPushupsPerformedTextView;
      HelveticaNeueLTStdCnTextView totalPushupsPerformedTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPushupsPerformedTextView == null) {
        break missingId;
      }

      id = R.id.totalPushupsPerformedValueTextView;
      DIN1451StdEngschriftCnTextView totalPushupsPerformedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPushupsPerformedValueTextView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all child lookups have passed.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, dashboardRecyclerView,
          footerImageView, guidelineHorizontal24, guidelineVertical10, headerImageView,
          nameNumberTextView, nameTextView, partOfTextView, pushupsPerformedTextView,
          pushupsPerformedValueTextView, totalPushupsPerformedTextView,
          totalPushupsPerformedValueTextView);
    }
    // Reached only when a lookup broke out, so id still holds the failing id. getResourceName
    // throws Resources.NotFoundException if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
