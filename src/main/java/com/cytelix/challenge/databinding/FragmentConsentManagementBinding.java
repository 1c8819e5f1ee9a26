/*
 * Holds typed references to the six views of the consent management layout, so callers can reach
 * them without repeated id lookups. Callers either inflate the layout through an inflate method,
 * which ends in bind, or pass an already inflated root to bind. bind looks up each child by id in
 * a fixed order and builds the instance only once all six are found; otherwise it throws instead
 * of returning.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class FragmentConsentManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptAllAndContinueTextView;

  @NonNull
  public final ImageView closeConsentImageView;

  @NonNull
  public final TextView consentNoticeTextView;

  @NonNull
  public final RecyclerView consentRecyclerView;

  @NonNull
  public final TextView continueTextView;

  @NonNull
  public final Guideline guidelineHorizontal7;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field stays
   * non-null for the life of the binding.
   */
  private FragmentConsentManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptAllAndContinueTextView, @NonNull ImageView closeConsentImageView,
      @NonNull TextView consentNoticeTextView, @NonNull RecyclerView consentRecyclerView,
      @NonNull TextView continueTextView, @NonNull Guideline guidelineHorizontal7) {
    this.rootView = rootView;
    this.acceptAllAndContinueTextView = acceptAllAndContinueTextView;
    this.closeConsentImageView = closeConsentImageView;
    this.consentNoticeTextView = consentNoticeTextView;
    this.consentRecyclerView = consentRecyclerView;
    this.continueTextView = continueTextView;
    this.guidelineHorizontal7 = guidelineHorizontal7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a parent, and the
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and still uses parent,
    // when given, to build its layout params. Passing true would return parent instead, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_consent_management, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentManagementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.acceptAllAndContinueTextView;
      TextView acceptAllAndContinueTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllAndContinueTextView == null) {
        break missingId;
      }

      id = R.id.closeConsentImageView;
      ImageView closeConsentImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeConsentImageView == null) {
        break missingId;
      }

      id = R.id.consentNoticeTextView;
      TextView consentNoticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (consentNoticeTextView == null) {
        break missingId;
      }

      id = R.id.consentRecyclerView;
      RecyclerView consentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (consentRecyclerView == null) {
        break missingId;
      }

      id = R.id.continueTextView;
      TextView continueTextView = ViewBindings.findChildViewById(rootView, id);
      if (continueTextView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal7;
      Guideline guidelineHorizontal7 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a ConstraintLayout, even if
      // all six children were found.
      return new FragmentConsentManagementBinding((ConstraintLayout) rootView,
          acceptAllAndContinueTextView, closeConsentImageView, consentNoticeTextView,
          consentRecyclerView, continueTextView, guidelineHorizontal7);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
