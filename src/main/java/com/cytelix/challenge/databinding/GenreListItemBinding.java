/*
 * Binds one genre list row, whose ConstraintLayout root holds a check image, a genre image and a
 * genre text. The row root is exposed twice: once through getRoot and once as
 * rootConstraintLayout, both pointing to the same object. Like the other bindings, inflate ends in
 * bind, which resolves the three children in order and throws for the first one missing.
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

public final class GenreListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final ImageView genreImageView;

  @NonNull
  public final TextView genreTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private GenreListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImageView, @NonNull ImageView genreImageView,
      @NonNull TextView genreTextView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.genreImageView = genreImageView;
    this.genreTextView = genreTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params from a container, and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the row root and not the parent.
    View root = inflater.inflate(R.layout.genre_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from any of the three lookups goes to the error path with id holding the failed id.
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = rootView.findViewById(id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.genreImageView;
      ImageView genreImageView = rootView.findViewById(id);
      if (genreImageView == null) {
        break missingId;
      }

      id = R.id.genreTextView;
      TextView genreTextView = rootView.findViewById(id);
      if (genreTextView == null) {
        break missingId;
      }

      // The root is not found by id, so it can never trigger the missing-view error. A root of the
      // wrong type throws ClassCastException instead.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new GenreListItemBinding((ConstraintLayout) rootView, checkImageView, genreImageView,
          genreTextView, rootConstraintLayout);
    }
    // Converts the failed id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
