/*
 * Binds layout_repeat_reminder's single RecyclerView, either by inflating the layout or by
 * wrapping a root that was already inflated. bind searches below the root for rvDaysOfWeek and
 * throws a NullPointerException naming that ID when it is absent.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * Binds layout_repeat_reminder, included by fragment_reminder as repeatOnDaysLayout. The layout
 * gives rvDaysOfWeek its layout manager; ReminderFragment only sets the adapter.
 */
public final class LayoutRepeatReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDaysOfWeek;

  private LayoutRepeatReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDaysOfWeek) {
    this.rootView = rootView;
    this.rvDaysOfWeek = rvDaysOfWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepeatReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepeatReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating with attachment off, so the parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.layout_repeat_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepeatReminderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so rvDaysOfWeek must be a descendant of
      // the root ConstraintLayout.
      id = R.id.rvDaysOfWeek;
      RecyclerView rvDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvDaysOfWeek == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view error below.
      return new LayoutRepeatReminderBinding((ConstraintLayout) rootView, rvDaysOfWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
