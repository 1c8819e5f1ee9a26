/*
 * Binds the music-player layout. Its ConstraintLayout root holds image controls, plain views,
 * three guidelines, a text and a linear layout, plus two included sub-layouts that get their own
 * binding objects. bind resolves the children in declaration order. When it reaches an included
 * layout, it finds that layout's root and passes it to the matching binding's bind, so a missing
 * view inside an include is reported by that nested bind. Both inflate overloads end in bind, so
 * any path yields either a fully populated binding or an exception.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cytelix.challenge.R;

public final class FragmentMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backwardImageView;

  @NonNull
  public final View controllerBackgroundView;

  @NonNull
  public final View darkenedLockView;

  @NonNull
  public final ImageView forwardImageView;

  @NonNull
  public final Guideline guidelineHorizontal30;

  @NonNull
  public final Guideline guidelineVertical12;

  @NonNull
  public final Guideline guidelineVertical88;

  @NonNull
  public final LayoutMusicPlaylistBinding musicPlaylistLayout;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final ImageView playListImageView;

  @NonNull
  public final LinearLayout songDetailsLayout;

  @NonNull
  public final ImageView songImageView;

  @NonNull
  public final TextView songTitleTextView;

  @NonNull
  public final ImageView zenMusicImageView;

  @NonNull
  public final LayoutZenMusicBinding zenMusicLayout;

  private FragmentMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backwardImageView, @NonNull View controllerBackgroundView,
      @NonNull View darkenedLockView, @NonNull ImageView forwardImageView,
      @NonNull Guideline guidelineHorizontal30, @NonNull Guideline guidelineVertical12,
      @NonNull Guideline guidelineVertical88,
      @NonNull LayoutMusicPlaylistBinding musicPlaylistLayout, @NonNull ImageView playImageView,
      @NonNull ImageView playListImageView, @NonNull LinearLayout songDetailsLayout,
      @NonNull ImageView songImageView, @NonNull TextView songTitleTextView,
      @NonNull ImageView zenMusicImageView, @NonNull LayoutZenMusicBinding zenMusicLayout) {
    this.rootView = rootView;
    this.backwardImageView = backwardImageView;
    this.controllerBackgroundView = controllerBackgroundView;
    this.darkenedLockView = darkenedLockView;
    this.forwardImageView = forwardImageView;
    this.guidelineHorizontal30 = guidelineHorizontal30;
    this.guidelineVertical12 = guidelineVertical12;
    this.guidelineVertical88 = guidelineVertical88;
    this.musicPlaylistLayout = musicPlaylistLayout;
    this.playImageView = playImageView;
    this.playListImageView = playListImageView;
    this.songDetailsLayout = songDetailsLayout;
    this.songImageView = songImageView;
    this.songTitleTextView = songTitleTextView;
    this.zenMusicImageView = zenMusicImageView;
    this.zenMusicLayout = zenMusicLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root has no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the value passed to bind is the layout root rather than the
    // parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_music_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null lookup breaks out of this block with id set to the failing id. Only full success
    // reaches the return inside it.
    missingId: {
      // Lookups run in field order, so when several views are missing, the one listed first here
      // is reported.
      id = com.cytelix.challenge.pullups.R.id.backwardImageView;
      ImageView backwardImageView = rootView.findViewById(id);
      if (backwardImageView == null) {
        break missingId;
      }

      id = R.id.controllerBackgroundView;
      View controllerBackgroundView = rootView.findViewById(id);
      if (controllerBackgroundView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.darkenedLockView;
      View darkenedLockView = rootView.findViewById(id);
      if (darkenedLockView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.forwardImageView;
      ImageView forwardImageView = rootView.findViewById(id);
      if (forwardImageView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal30;
      Guideline guidelineHorizontal30 = rootView.findViewById(id);
      if (guidelineHorizontal30 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical12;
      Guideline guidelineVertical12 = rootView.findViewById(id);
      if (guidelineVertical12 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical88;
      Guideline guidelineVertical88 = rootView.findViewById(id);
      if (guidelineVertical88 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.musicPlaylistLayout;
      // Only the included layout's root is looked up here. Its children are resolved by the nested
      // bind on the next line.
      View musicPlaylistLayout = rootView.findViewById(id);
      if (musicPlaylistLayout == null) {
        break missingId;
      }
      // If a child of the include is missing, this call throws with that child's id, and the error
      // path at the end of this method is never reached.
      LayoutMusicPlaylistBinding binding_musicPlaylistLayout = LayoutMusicPlaylistBinding.bind(musicPlaylistLayout);

      id = com.cytelix.challenge.pullups.R.id.playImageView;
      ImageView playImageView = rootView.findViewById(id);
      if (playImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.playListImageView;
      ImageView playListImageView = rootView.findViewById(id);
      if (playListImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.songDetailsLayout;
      LinearLayout songDetailsLayout = rootView.findViewById(id);
      if (songDetailsLayout == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.songImageView;
      ImageView songImageView = rootView.findViewById(id);
      if (songImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.songTitleTextView;
      TextView songTitleTextView = rootView.findViewById(id);
      if (songTitleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.zenMusicImageView;
      ImageView zenMusicImageView = rootView.findViewById(id);
      if (zenMusicImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pullups.R.id.zenMusicLayout;
      // Same pattern as the playlist include: find the include's root, then bind it.
      View zenMusicLayout = rootView.findViewById(id);
      if (zenMusicLayout == null) {
        break missingId;
      }
      // The nested binding is created before the outer one. A failure here leaves nothing partly
      // built for the caller.
      LayoutZenMusicBinding binding_zenMusicLayout = LayoutZenMusicBinding.bind(zenMusicLayout);

      // Unchecked cast of the root. A non-ConstraintLayout root gives ClassCastException, not the
      // missing-view message.
      return new FragmentMusicPlayerBinding((ConstraintLayout) rootView, backwardImageView,
          controllerBackgroundView, darkenedLockView, forwardImageView, guidelineHorizontal30,
          guidelineVertical12, guidelineVertical88, binding_musicPlaylistLayout, playImageView,
          playListImageView, songDetailsLayout, songImageView, songTitleTextView, zenMusicImageView,
          binding_zenMusicLayout);
    }
    // getResourceName converts the stored id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a missing required view, so callers cannot tell it
    // apart by type from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
