/*
 * Binds the settings_list_button_item layout, which has an icon, a title and a reset text view
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind checks iconImageView,
 * resetTextView and titleTextView in that order, so a returned binding has all three set.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView;
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView;

public final class SettingsListButtonItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final DIN1451StdEngschriftCnTextView resetTextView;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView titleTextView;

  /**
   * Private; bind is the only caller, and it has null-checked each view first.
   */
  private SettingsListButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull DIN1451StdEngschriftCnTextView resetTextView,
      @NonNull HelveticaNeueLTStdRomanTextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.resetTextView = resetTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root has no container layout params.
   */
  @NonNull
  public static SettingsListButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, addView attaches the
    // root, and a null parent fails at that call.
    View root = inflater.inflate(R.layout.settings_list_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null result from any lookup breaks out of the labeled block, so the error path always sees
   * the id of the first missing view.
   */
  @NonNull
  public static SettingsListButtonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.resetTextView;
      DIN1451StdEngschriftCnTextView resetTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      HelveticaNeueLTStdRomanTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only after all three views are found; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new SettingsListButtonItemBinding((ConstraintLayout) rootView, iconImageView,
          resetTextView, titleTextView);
    }
    // Reports the failed id by its resource name, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
