/*
 * Holds the five child views of the layout_rock_my_world_list_item layout as typed final fields,
 * so callers do not have to look them up again. Both inflate methods build the view tree and pass
 * it to bind. bind looks up every required child, stops at the first one that is absent and
 * reports its resource name, and builds the holder only when all five are found. getRoot returns
 * the top ConstraintLayout, which is the view a caller places in a list or parent.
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

public final class LayoutRockMyWorldListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumImageView;

  @NonNull
  public final TextView bpmTextView;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final TextView nowPlayingTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutRockMyWorldListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumImageView, @NonNull TextView bpmTextView,
      @NonNull ImageView favoriteImageView, @NonNull TextView nowPlayingTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.albumImageView = albumImageView;
    this.bpmTextView = bpmTextView;
    this.favoriteImageView = favoriteImageView;
    this.nowPlayingTextView = nowPlayingTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRockMyWorldListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutRockMyWorldListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_rock_my_world_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRockMyWorldListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.albumImageView;
      ImageView albumImageView = rootView.findViewById(id);
      if (albumImageView == null) {
        break missingId;
      }

      id = R.id.bpmTextView;
      TextView bpmTextView = rootView.findViewById(id);
      if (bpmTextView == null) {
        break missingId;
      }

      id = R.id.favoriteImageView;
      ImageView favoriteImageView = rootView.findViewById(id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.nowPlayingTextView;
      TextView nowPlayingTextView = rootView.findViewById(id);
      if (nowPlayingTextView == null) {
        break missingId;
      }

      // The title id comes from the pullups package's R class, not from the R imported above.
      id = com.cytelix.challenge.pullups.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutRockMyWorldListItemBinding((ConstraintLayout) rootView, albumImageView,
          bpmTextView, favoriteImageView, nowPlayingTextView, titleTextView);
    }
    // Converts the numeric id to its package:type/entry resource name, so the exception message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
