/*
 * Binds a small layout holding an icon image and a name text under a ConstraintLayout root.
 * inflate builds the tree unattached, attaches it when asked, and hands the root to bind. bind
 * resolves the two children and either returns the binding or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.cytelix.challenge.R;

public final class LayoutMusicItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  private LayoutMusicItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent, which bind cannot use. Attaching
    // happens in the next step instead.
    View root = inflater.inflate(R.layout.layout_music_item_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicItemImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The icon is checked before the name, so if both are missing, the icon's id is the one
    // reported.
    missingId: {
      id = com.cytelix.challenge.pullups.R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws ClassCastException.
      return new LayoutMusicItemImageBinding((ConstraintLayout) rootView, iconImageView,
          nameTextView);
    }
    // Resolves the id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
