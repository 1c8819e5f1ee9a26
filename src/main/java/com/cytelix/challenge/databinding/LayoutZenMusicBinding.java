/*
 * Binds the layout_zen_music screen: a divider, a genre prompt, a tab strip, a back label and a
 * RecyclerView, each held as a final field. Inflation and binding run in sequence. inflate creates
 * the tree, and bind resolves each child in a fixed order. bind either returns a complete holder
 * or throws a NullPointerException naming the first id it could not find, so no caller ever
 * receives a holder with a null view.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.cytelix.challenge.R;

public final class LayoutZenMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so the divider can be any view class in the layout.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final TextView selectGenresTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView zenMusicBackTextView;

  @NonNull
  public final RecyclerView zenMusicRecyclerView;

  private LayoutZenMusicBinding(@NonNull RelativeLayout rootView, @NonNull View dividingLine,
      @NonNull TextView selectGenresTextView, @NonNull TabLayout tabLayout,
      @NonNull TextView zenMusicBackTextView, @NonNull RecyclerView zenMusicRecyclerView) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.selectGenresTextView = selectGenresTextView;
    this.tabLayout = tabLayout;
    this.zenMusicBackTextView = zenMusicBackTextView;
    this.zenMusicRecyclerView = zenMusicRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZenMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass a non-null parent whenever attachToParent is true; a null parent with true fails at
   * addView.
   */
  @NonNull
  public static LayoutZenMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens on the next line, so the
    // returned root is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.layout_zen_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZenMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dividingLine;
      View dividingLine = rootView.findViewById(id);
      if (dividingLine == null) {
        break missingId;
      }

      // The remaining four ids are read from the pullups package's R class, while the divider id
      // above uses the imported R.
      id = com.cytelix.challenge.pullups.R.id.selectGenresTextView;
      TextView selectGenresTextView = rootView.findViewById(id);
      if (selectGenresTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.zenMusicBackTextView;
      TextView zenMusicBackTextView = rootView.findViewById(id);
      if (zenMusicBackTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.zenMusicRecyclerView;
      RecyclerView zenMusicRecyclerView = rootView.findViewById(id);
      if (zenMusicRecyclerView == null) {
        break missingId;
      }

      // All lookups succeeded. The root must be a RelativeLayout, or this cast throws.
      return new LayoutZenMusicBinding((RelativeLayout) rootView, dividingLine, selectGenresTextView,
          tabLayout, zenMusicBackTextView, zenMusicRecyclerView);
    }
    // id still holds the lookup that failed. For example, if the tab strip is absent, the message
    // names the tabLayout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
