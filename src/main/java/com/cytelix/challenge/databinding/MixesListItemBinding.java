/*
 * Wraps one mixes_list_item row and exposes eight children as final fields: album art, BPM,
 * favourite icon, genre, a guideline, a rating bar, a vote count and a title. inflate creates the
 * tree and delegates to bind. bind resolves the children one at a time and throws on the first
 * absent id, naming it. The returned holder therefore always has every field set, and getRoot
 * gives the row's ConstraintLayout for placement in a list.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cytelix.challenge.R;

public final class MixesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumImageView;

  @NonNull
  public final TextView bpmTextView;

  @NonNull
  public final ImageView favoritesImageView;

  @NonNull
  public final TextView genreTextView;

  /**
   * The guideline only positions other views, yet bind still requires it. A row layout without
   * this id fails to bind.
   */
  @NonNull
  public final Guideline guidelineVertical4;

  @NonNull
  public final RatingBar mixRatingBar;

  @NonNull
  public final TextView numberOfVotesTextView;

  @NonNull
  public final TextView titleTextView;

  private MixesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumImageView, @NonNull TextView bpmTextView,
      @NonNull ImageView favoritesImageView, @NonNull TextView genreTextView,
      @NonNull Guideline guidelineVertical4, @NonNull RatingBar mixRatingBar,
      @NonNull TextView numberOfVotesTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.albumImageView = albumImageView;
    this.bpmTextView = bpmTextView;
    this.favoritesImageView = favoritesImageView;
    this.genreTextView = genreTextView;
    this.guidelineVertical4 = guidelineVertical4;
    this.mixRatingBar = mixRatingBar;
    this.numberOfVotesTextView = numberOfVotesTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MixesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it without a check.
   */
  @NonNull
  public static MixesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the row root. A given parent still
    // supplies that root's layout params.
    View root = inflater.inflate(R.layout.mixes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MixesListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported when several are absent: album image
    // first, title last.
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

      id = R.id.favoritesImageView;
      ImageView favoritesImageView = rootView.findViewById(id);
      if (favoritesImageView == null) {
        break missingId;
      }

      id = R.id.genreTextView;
      TextView genreTextView = rootView.findViewById(id);
      if (genreTextView == null) {
        break missingId;
      }

      // Guideline is a View subclass, so findViewById can return it like the widgets.
      id = R.id.guidelineVertical4;
      Guideline guidelineVertical4 = rootView.findViewById(id);
      if (guidelineVertical4 == null) {
        break missingId;
      }

      id = R.id.mixRatingBar;
      RatingBar mixRatingBar = rootView.findViewById(id);
      if (mixRatingBar == null) {
        break missingId;
      }

      id = R.id.numberOfVotesTextView;
      TextView numberOfVotesTextView = rootView.findViewById(id);
      if (numberOfVotesTextView == null) {
        break missingId;
      }

      // The title id is read from the pullups package's R class; every other id here uses the
      // imported R.
      id = com.cytelix.challenge.pullups.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast fails if the root is not a
      // ConstraintLayout.
      return new MixesListItemBinding((ConstraintLayout) rootView, albumImageView, bpmTextView,
          favoritesImageView, genreTextView, guidelineVertical4, mixRatingBar, numberOfVotesTextView,
          titleTextView);
    }
    // getResourceName turns the failing id into package:type/entry text, so the message is
    // readable instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
