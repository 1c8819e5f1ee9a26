/*
 * Binds the playlist layout, whose root is a RelativeLayout holding a back text, an options
 * recycler list and an options text. It is built either by inflating the layout on its own or
 * through FragmentMusicPlayerBinding.bind, which passes in the root of the included playlist view.
 * bind resolves the three children in order and throws naming the first absent id, so a failure
 * here also stops the enclosing player binding.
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

import com.cytelix.challenge.R;

public final class LayoutMusicPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playlistBackTextView;

  @NonNull
  public final RecyclerView playlistOptionsRecyclerView;

  @NonNull
  public final TextView playlistOptionsTextView;

  private LayoutMusicPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playlistBackTextView,
      @NonNull RecyclerView playlistOptionsRecyclerView,
      @NonNull TextView playlistOptionsTextView) {
    this.rootView = rootView;
    this.playlistBackTextView = playlistBackTextView;
    this.playlistOptionsRecyclerView = playlistOptionsRecyclerView;
    this.playlistOptionsTextView = playlistOptionsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes inflate return this layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_music_playlist, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attaching with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlaylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null lookup breaks here with id set to the failing id. The exception then propagates to
    // any caller, including the enclosing player bind.
    missingId: {
      id = com.cytelix.challenge.pullups.R.id.playlistBackTextView;
      TextView playlistBackTextView = rootView.findViewById(id);
      if (playlistBackTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.playlistOptionsRecyclerView;
      RecyclerView playlistOptionsRecyclerView = rootView.findViewById(id);
      if (playlistOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.playlistOptionsTextView;
      TextView playlistOptionsTextView = rootView.findViewById(id);
      if (playlistOptionsTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so an include root of another type
      // throws ClassCastException.
      return new LayoutMusicPlaylistBinding((RelativeLayout) rootView, playlistBackTextView,
          playlistOptionsRecyclerView, playlistOptionsTextView);
    }
    // The message names the missing child by resource name, which tells a caller binding the whole
    // player screen that the failure is inside this included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
