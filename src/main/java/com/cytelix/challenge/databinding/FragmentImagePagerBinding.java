/*
 * Inflates or wraps the image pager layout and keeps typed references to its description text, two
 * guidelines and image view. Both inflate overloads end in bind, which looks up the four children
 * by id in a fixed order. It returns a binding only when all four are found, and otherwise throws
 * a NullPointerException that names the first id it could not find.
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

public final class FragmentImagePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Guideline guidelineHorizontal70;

  @NonNull
  public final Guideline guidelineHorizontal90;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so an instance only comes out of bind, after all four lookups have passed their null
   * checks.
   */
  private FragmentImagePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull Guideline guidelineHorizontal70,
      @NonNull Guideline guidelineHorizontal90, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.guidelineHorizontal70 = guidelineHorizontal70;
    this.guidelineHorizontal90 = guidelineHorizontal90;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root stays detached and its layout_ attributes
    // get no parent to build layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for it. With attach false,
    // inflate returns the layout root rather than parent, which keeps bind and its cast correct
    // either way. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePagerBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal70;
      Guideline guidelineHorizontal70 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal70 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal90;
      Guideline guidelineHorizontal90 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal90 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Runs only once all four views were found; a layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentImagePagerBinding((ConstraintLayout) rootView, descriptionTextView,
          guidelineHorizontal70, guidelineHorizontal90, imageView);
    }
    // getResourceName gives the id's full package:type/entry name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
