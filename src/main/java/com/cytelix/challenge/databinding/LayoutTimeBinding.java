/*
 * Gives typed access to the eight views of layout_time, created either by inflating the layout or
 * by binding a root already inflated. bind checks each ID in turn below the LinearLayout root and
 * builds the binding only when all eight exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first one missing. The binding only holds references, so the
 * caller wires up the lists, arrows and AM/PM texts.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * Binds layout_time, included by fragment_reminder as timeLayout: the hour and minute lists with
 * their arrows, and the AM/PM choice.
 */
public final class LayoutTimeBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the ConstraintLayout roots of the other bindings, so
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downArrowHour;

  @NonNull
  public final ImageView downArrowMinute;

  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final RecyclerView rvMinutes;

  @NonNull
  public final TextView timeAM;

  @NonNull
  public final TextView timePM;

  @NonNull
  public final ImageView upArrowHour;

  @NonNull
  public final ImageView upArrowMinute;

  private LayoutTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downArrowHour,
      @NonNull ImageView downArrowMinute,
      @NonNull RecyclerView rvHours,
      @NonNull RecyclerView rvMinutes,
      @NonNull TextView timeAM,
      @NonNull TextView timePM,
      @NonNull ImageView upArrowHour,
      @NonNull ImageView upArrowMinute) {
    this.rootView = rootView;
    this.downArrowHour = downArrowHour;
    this.downArrowMinute = downArrowMinute;
    this.rvHours = rvHours;
    this.rvMinutes = rvMinutes;
    this.timeAM = timeAM;
    this.timePM = timePM;
    this.upArrowHour = upArrowHour;
    this.upArrowMinute = upArrowMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout parameters come from parent while attachment stays
    // under attachToParent.
    View root = inflater.inflate(R.layout.layout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // IDs are tried in alphabetical order of their names; if rvHours and timePM are both absent,
    // only rvHours appears in the exception.
    missingId: {
      id = R.id.downArrowHour;
      ImageView downArrowHour = ViewBindings.findChildViewById(rootView, id);
      if (downArrowHour == null) {
        break missingId;
      }

      id = R.id.downArrowMinute;
      ImageView downArrowMinute = ViewBindings.findChildViewById(rootView, id);
      if (downArrowMinute == null) {
        break missingId;
      }

      id = R.id.rvHours;
      RecyclerView rvHours = ViewBindings.findChildViewById(rootView, id);
      if (rvHours == null) {
        break missingId;
      }

      id = R.id.rvMinutes;
      RecyclerView rvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rvMinutes == null) {
        break missingId;
      }

      id = R.id.timeAM;
      TextView timeAM = ViewBindings.findChildViewById(rootView, id);
      if (timeAM == null) {
        break missingId;
      }

      id = R.id.timePM;
      TextView timePM = ViewBindings.findChildViewById(rootView, id);
      if (timePM == null) {
        break missingId;
      }

      id = R.id.upArrowHour;
      ImageView upArrowHour = ViewBindings.findChildViewById(rootView, id);
      if (upArrowHour == null) {
        break missingId;
      }

      id = R.id.upArrowMinute;
      ImageView upArrowMinute = ViewBindings.findChildViewById(rootView, id);
      if (upArrowMinute == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; any other root type throws
      // ClassCastException here, only after all eight lookups succeed.
      return new LayoutTimeBinding((LinearLayout) rootView, downArrowHour, downArrowMinute, rvHours,
          rvMinutes, timeAM, timePM, upArrowHour, upArrowMinute);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
