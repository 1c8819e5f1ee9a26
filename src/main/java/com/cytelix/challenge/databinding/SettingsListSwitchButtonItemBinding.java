/*
 * Binds the settings_list_switch_button_item layout, with an icon, a SwitchCompat toggle and a
 * title text under a ConstraintLayout root. Both inflate overloads end in bind. bind checks
 * iconImageView, switchButton and titleTextView in that order and throws on the first one missing,
 * so a returned binding has all three views.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView;

public final class SettingsListSwitchButtonItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to ConstraintLayout once all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView titleTextView;

  /**
   * Private so that construction goes through bind and its null checks.
   */
  private SettingsListSwitchButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull SwitchCompat switchButton,
      @NonNull HelveticaNeueLTStdRomanTextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.switchButton = switchButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root is detached and has no container layout params.
   */
  @NonNull
  public static SettingsListSwitchButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListSwitchButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater; addView adds the root only when attachToParent is
    // true, and a null parent fails at that call.
    View root = inflater.inflate(R.layout.settings_list_switch_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in turn; any null breaks out of the labeled block with id naming the view
   * that was not found.
   */
  @NonNull
  public static SettingsListSwitchButtonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      HelveticaNeueLTStdRomanTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only with all three views present; a root of a different type throws
      // ClassCastException.
      return new SettingsListSwitchButtonItemBinding((ConstraintLayout) rootView, iconImageView,
          switchButton, titleTextView);
    }
    // Turns the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
