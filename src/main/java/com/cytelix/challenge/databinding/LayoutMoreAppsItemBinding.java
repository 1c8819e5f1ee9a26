/*
 * Holds the views of the more apps item layout: a FrameLayout root with an image and an alert
 * text. bind requires both children and throws a NullPointerException naming the first missing id.
 * inflate always goes through bind.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class LayoutMoreAppsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView txtAlert;

  private LayoutMoreAppsItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView appImage,
      @NonNull TextView txtAlert) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.txtAlert = txtAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_more_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreAppsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout ids use underscores while the fields use camel case, so app_image maps to
      // appImage. Renaming the id in the layout means changing this R.id reference as well.
      id = R.id.app_image;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.txt_alert;
      TextView txtAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAlert == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails this cast after both children were found.
      return new LayoutMoreAppsItemBinding((FrameLayout) rootView, appImage, txtAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name, so a missing alert text is reported as txt_alert, not
    // txtAlert.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
