/*
 * Binds the video pager layout, a ScrollView that holds a description text view and two WebViews,
 * and exposes each of them as a field. inflate builds the tree and calls bind. bind needs all
 * three children and throws a NullPointerException with the resource name of the first missing id.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class FragmentVideoPagerBinding implements ViewBinding {
  /**
   * Typed ScrollView so getRoot() returns the scrolling container itself, matching the cast in
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final WebView firstVideoWebView;

  @NonNull
  public final WebView secondVideoWebView;

  private FragmentVideoPagerBinding(@NonNull ScrollView rootView,
      @NonNull TextView descriptionTextView, @NonNull WebView firstVideoWebView,
      @NonNull WebView secondVideoWebView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.firstVideoWebView = firstVideoWebView;
    this.secondVideoWebView = secondVideoWebView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // still returning the ScrollView that bind casts.
    View root = inflater.inflate(R.layout.fragment_video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPagerBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.firstVideoWebView;
      // Both WebViews are required; a layout with only firstVideoWebView makes bind throw with the
      // name of secondVideoWebView.
      WebView firstVideoWebView = ViewBindings.findChildViewById(rootView, id);
      if (firstVideoWebView == null) {
        break missingId;
      }

      id = R.id.secondVideoWebView;
      WebView secondVideoWebView = ViewBindings.findChildViewById(rootView, id);
      if (secondVideoWebView == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all three lookups
      // have passed.
      return new FragmentVideoPagerBinding((ScrollView) rootView, descriptionTextView,
          firstVideoWebView, secondVideoWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
