/*
 * Holds the views of the faq item layout: a title, its content text, an expand image, a guideline
 * and two line views. bind looks up the six children in order and builds the holder only if all
 * are present. Otherwise it throws a NullPointerException naming the first missing id. inflate
 * creates the tree from the layout resource and always finishes through bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class LayoutFaqItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  private LayoutFaqItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView content, @NonNull ImageView expandImage, @NonNull Guideline guideline15,
      @NonNull TextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.content = content;
    this.expandImage = expandImage;
    this.guideline15 = guideline15;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
    // at addView before bind runs.
    View root = inflater.inflate(R.layout.layout_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaqItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so after a break id names the first missing view. For
    // example, a layout lacking only title passes four checks, breaks on the fifth, and the
    // message names title.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expandImage;
      ImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups; a root that is not a ConstraintLayout
      // throws a ClassCastException rather than the missing-view exception.
      return new LayoutFaqItemBinding((ConstraintLayout) rootView, bottomLine, content, expandImage,
          guideline15, title, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
