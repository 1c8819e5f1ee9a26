/*
 * Holds the views of the legal disclaimer dialog layout: title, content, app version and privacy
 * policy texts, an OK button, and the root under a second name. bind checks five children by id in
 * order and throws a NullPointerException naming the first one missing. inflate always ends in
 * bind. Filling in text and handling clicks is left to callers.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class LayoutLegalDisclaimerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final TextView contentTextView;

  /**
   * The same object as the private root; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutLegalDisclaimer;

  /**
   * Typed as Button, so a view of another class under this id makes bind fail with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutLegalDisclaimerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull TextView contentTextView,
      @NonNull ConstraintLayout layoutLegalDisclaimer, @NonNull Button okButton,
      @NonNull TextView privacyPolicyTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.contentTextView = contentTextView;
    this.layoutLegalDisclaimer = layoutLegalDisclaimer;
    this.okButton = okButton;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLegalDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLegalDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_legal_disclaimer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLegalDisclaimerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // Cast straight from the root; a root that is not a ConstraintLayout throws a
      // ClassCastException here, after appVersionTextView and contentTextView were found.
      ConstraintLayout layoutLegalDisclaimer = (ConstraintLayout) rootView;

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutLegalDisclaimerDialogBinding((ConstraintLayout) rootView, appVersionTextView,
          contentTextView, layoutLegalDisclaimer, okButton, privacyPolicyTextView, titleTextView);
    }
    // Example: if okButton is absent, id still holds R.id.okButton from the third lookup, and the
    // message ends with the resource name for okButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
