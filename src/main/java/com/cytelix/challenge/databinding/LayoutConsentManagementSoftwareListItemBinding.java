/*
 * Holds typed references to the ten views of one consent-management software list item, including
 * the ok and no check boxes, under a ConstraintLayout root. Both inflate overloads load
 * R.layout.layout_consent_management_software_list_item and end in bind. bind finds each child by
 * ID in a fixed order and only then builds the binding through the private constructor. The object
 * keeps no state beyond those final references.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class LayoutConsentManagementSoftwareListItemBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot; the ten public fields all point at views found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acceptResultImageView;

  @NonNull
  public final TextView acceptedTextView;

  @NonNull
  public final ImageView companyLogoImageView;

  @NonNull
  public final TextView companyTermsTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView expandImageView;

  @NonNull
  public final CheckBox noCheckBox;

  @NonNull
  public final CheckBox okCheckBox;

  @NonNull
  public final View separatorLineView;

  @NonNull
  public final TextView titleTextView;

  private LayoutConsentManagementSoftwareListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acceptResultImageView, @NonNull TextView acceptedTextView,
      @NonNull ImageView companyLogoImageView, @NonNull TextView companyTermsTextView,
      @NonNull TextView descriptionTextView, @NonNull ImageView expandImageView,
      @NonNull CheckBox noCheckBox, @NonNull CheckBox okCheckBox, @NonNull View separatorLineView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.acceptResultImageView = acceptResultImageView;
    this.acceptedTextView = acceptedTextView;
    this.companyLogoImageView = companyLogoImageView;
    this.companyTermsTextView = companyTermsTextView;
    this.descriptionTextView = descriptionTextView;
    this.expandImageView = expandImageView;
    this.noCheckBox = noCheckBox;
    this.okCheckBox = okCheckBox;
    this.separatorLineView = separatorLineView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root's XML layout params are not applied because no
   * parent exists to generate them.
   */
  @NonNull
  public static LayoutConsentManagementSoftwareListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsentManagementSoftwareListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the item root rather than the parent, while the parent, if given,
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.layout_consent_management_software_list_item, parent, false);
    // Manual attach; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsentManagementSoftwareListItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so when a lookup returns null the break carries that
    // ID to the error path. Views are checked from acceptResultImageView to titleTextView, and the
    // first missing one is reported even if later ones are also absent.
    int id;
    missingId: {
      id = R.id.acceptResultImageView;
      ImageView acceptResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (acceptResultImageView == null) {
        break missingId;
      }

      id = R.id.acceptedTextView;
      TextView acceptedTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptedTextView == null) {
        break missingId;
      }

      id = R.id.companyLogoImageView;
      ImageView companyLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoImageView == null) {
        break missingId;
      }

      id = R.id.companyTermsTextView;
      TextView companyTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTermsTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expandImageView;
      ImageView expandImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandImageView == null) {
        break missingId;
      }

      id = R.id.noCheckBox;
      // findChildViewById is generic, so a view with this ID that is not a CheckBox fails on this
      // assignment with ClassCastException rather than with the missing-ID message.
      CheckBox noCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (noCheckBox == null) {
        break missingId;
      }

      id = R.id.okCheckBox;
      CheckBox okCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (okCheckBox == null) {
        break missingId;
      }

      id = R.id.separatorLineView;
      View separatorLineView = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after every child is found, so a wrong root
      // type surfaces as ClassCastException.
      return new LayoutConsentManagementSoftwareListItemBinding((ConstraintLayout) rootView,
          acceptResultImageView, acceptedTextView, companyLogoImageView, companyTermsTextView,
          descriptionTextView, expandImageView, noCheckBox, okCheckBox, separatorLineView,
          titleTextView);
    }
    // Builds a readable resource name from the failing ID, for example one ending in id/okCheckBox
    // when that view is absent, and puts it in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
