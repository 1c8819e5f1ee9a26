/*
 * Binds the settings_list_simple_restricted_icon_item layout, with an icon image and a title text
 * under a ConstraintLayout root. Its fields and checks match those of the simple settings item,
 * but it inflates a different layout resource. Both inflate overloads end in bind, which throws
 * when either view is missing, so a returned binding holds both.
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
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView;

public final class SettingsListSimpleRestrictedIconItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to ConstraintLayout after the child lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final HelveticaNeueLTStdRomanTextView titleTextView;

  /**
   * Private; instances come only from bind, once each view is known to be non-null.
   */
  private SettingsListSimpleRestrictedIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView,
      @NonNull HelveticaNeueLTStdRomanTextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static SettingsListSimpleRestrictedIconItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListSimpleRestrictedIconItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added through addView only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.settings_list_simple_restricted_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iconImageView, then titleTextView. The labeled break skips the return, and id keeps the
   * first id whose lookup returned null.
   */
  @NonNull
  public static SettingsListSimpleRestrictedIconItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      HelveticaNeueLTStdRomanTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached after both lookups return non-null views; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SettingsListSimpleRestrictedIconItemBinding((ConstraintLayout) rootView,
          iconImageView, titleTextView);
    }
    // Looks up the resource name of the failed id and throws it as a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
