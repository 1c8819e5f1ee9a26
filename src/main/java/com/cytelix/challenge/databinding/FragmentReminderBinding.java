/*
 * Binds the reminder screen: a back image, a title text view and three included sub-layouts, each
 * wrapped in its own binding class. bind finds the children by id in order. For each include it
 * gets the include's root as a plain View and passes it to that layout's bind, so the result
 * carries those nested bindings as fields. The first id not found ends the walk and is named in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class FragmentReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewBack;

  /**
   * A nested binding rather than a View; its own fields reach the views inside the included
   * layout.
   */
  @NonNull
  public final LayoutManageAlarmStatusBinding layoutAlarmStatus;

  @NonNull
  public final LayoutRepeatReminderBinding repeatOnDaysLayout;

  @NonNull
  public final LayoutTimeBinding timeLayout;

  @NonNull
  public final TextView tvReminder;

  private FragmentReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewBack, @NonNull LayoutManageAlarmStatusBinding layoutAlarmStatus,
      @NonNull LayoutRepeatReminderBinding repeatOnDaysLayout,
      @NonNull LayoutTimeBinding timeLayout, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.imgViewBack = imgViewBack;
    this.layoutAlarmStatus = layoutAlarmStatus;
    this.repeatOnDaysLayout = repeatOnDaysLayout;
    this.timeLayout = timeLayout;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the ConstraintLayout itself; the optional addView follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgViewBack;
      ImageView imgViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.layoutAlarmStatus;
      // Typed as plain View because it is only passed on to LayoutManageAlarmStatusBinding.bind
      // below.
      View layoutAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmStatus == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged; the message at the end is built
      // only for ids that this method itself fails to find.
      LayoutManageAlarmStatusBinding binding_layoutAlarmStatus = LayoutManageAlarmStatusBinding.bind(layoutAlarmStatus);

      id = R.id.repeatOnDaysLayout;
      View repeatOnDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatOnDaysLayout == null) {
        break missingId;
      }
      LayoutRepeatReminderBinding binding_repeatOnDaysLayout = LayoutRepeatReminderBinding.bind(repeatOnDaysLayout);

      id = R.id.timeLayout;
      View timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }
      LayoutTimeBinding binding_timeLayout = LayoutTimeBinding.bind(timeLayout);

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // Binding objects take the place of the three include views, so callers go through them to
      // reach the included layouts' contents.
      return new FragmentReminderBinding((ConstraintLayout) rootView, imgViewBack,
          binding_layoutAlarmStatus, binding_repeatOnDaysLayout, binding_timeLayout, tvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
