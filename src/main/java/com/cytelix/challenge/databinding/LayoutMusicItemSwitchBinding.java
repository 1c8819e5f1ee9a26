/*
 * Binds a layout with a name text and a SwitchCompat under a ConstraintLayout root. The inflate
 * overloads create the tree and delegate to bind, which looks up both children by id in order.
 * bind returns a binding only when both are present, and otherwise throws with the first missing
 * id's resource name.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytelix.challenge.R;

public final class LayoutMusicItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final SwitchCompat switchOption;

  private LayoutMusicItemSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextView, @NonNull SwitchCompat switchOption) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.switchOption = switchOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so no layout params from a container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached, so the value handed to bind is this layout's root.
    View root = inflater.inflate(R.layout.layout_music_item_switch, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicItemSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.switchOption;
      // The result is typed as SwitchCompat. A view with this id of another type fails with
      // ClassCastException, not the missing-view path.
      SwitchCompat switchOption = rootView.findViewById(id);
      if (switchOption == null) {
        break missingId;
      }

      // Unchecked cast of the root to ConstraintLayout.
      return new LayoutMusicItemSwitchBinding((ConstraintLayout) rootView, nameTextView,
          switchOption);
    }
    // Uses the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
