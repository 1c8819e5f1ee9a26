/*
 * Binds the manage alarm status layout: a ConstraintLayout root with two text views and a
 * SwitchMaterial. bind requires all three children and reports the first missing one by name.
 * inflate always ends in bind, so the fields are never null.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cytelix.challenge.R;

public final class LayoutManageAlarmStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reminderDescription;

  /**
   * A Material Components switch; the holder only exposes it, and its listeners and checked state
   * are left to callers.
   */
  @NonNull
  public final SwitchMaterial switchAlarm;

  @NonNull
  public final TextView tvTurnAlarm;

  private LayoutManageAlarmStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reminderDescription, @NonNull SwitchMaterial switchAlarm,
      @NonNull TextView tvTurnAlarm) {
    this.rootView = rootView;
    this.reminderDescription = reminderDescription;
    this.switchAlarm = switchAlarm;
    this.tvTurnAlarm = tvTurnAlarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManageAlarmStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManageAlarmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_manage_alarm_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManageAlarmStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run as reminderDescription, switchAlarm, tvTurnAlarm and stop at the first failure.
    // If both the switch and tvTurnAlarm are missing, the message names switchAlarm only.
    missingId: {
      id = R.id.reminderDescription;
      TextView reminderDescription = ViewBindings.findChildViewById(rootView, id);
      if (reminderDescription == null) {
        break missingId;
      }

      id = R.id.switchAlarm;
      SwitchMaterial switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.tvTurnAlarm;
      TextView tvTurnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnAlarm == null) {
        break missingId;
      }

      // The root is cast only after all three lookups; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new LayoutManageAlarmStatusBinding((ConstraintLayout) rootView, reminderDescription,
          switchAlarm, tvTurnAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
