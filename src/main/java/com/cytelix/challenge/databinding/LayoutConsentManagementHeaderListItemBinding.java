/*
 * Wraps a consent-management header list item whose only bound child is one TextView, held
 * together with its FrameLayout root. inflate builds the tree from
 * R.layout.layout_consent_management_header_list_item and defers to bind. bind looks up the child
 * and either returns a binding or throws an exception naming the missing ID.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class LayoutConsentManagementHeaderListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTextView;

  private LayoutConsentManagementHeaderListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsentManagementHeaderListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsentManagementHeaderListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout item itself; attaching, if
    // asked, happens next and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_consent_management_header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsentManagementHeaderListItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the label still routes a missing view to the one error path below.
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a FrameLayout.
      return new LayoutConsentManagementHeaderListItemBinding((FrameLayout) rootView,
          contentTextView);
    }
    // Resolves the int ID to its resource name so the exception text identifies contentTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
