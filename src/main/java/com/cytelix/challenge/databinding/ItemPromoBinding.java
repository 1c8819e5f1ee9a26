/*
 * Binds the item_promo layout: a purchase image and a calories-and-distance text view inside a
 * ConstraintLayout root, which is also exposed as promoItem. It is used on its own through inflate
 * and bind, and as a nested binding when HomeMenuLayoutBinding passes the promo view it found
 * straight to bind.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class ItemPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPurchase;

  /**
   * Refers to rootView itself; bind sets it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout promoItem;

  @NonNull
  public final AppCompatTextView txtViewCaloriesAndDistance;

  private ItemPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPurchase, @NonNull ConstraintLayout promoItem,
      @NonNull AppCompatTextView txtViewCaloriesAndDistance) {
    this.rootView = rootView;
    this.imageViewPurchase = imageViewPurchase;
    this.promoItem = promoItem;
    this.txtViewCaloriesAndDistance = txtViewCaloriesAndDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // Lookups run imageViewPurchase first, then txtViewCaloriesAndDistance, and the first null
    // leaves the block with id pointing at that view.
    missingId: {
      id = R.id.imageViewPurchase;
      ImageView imageViewPurchase = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPurchase == null) {
        break missingId;
      }

      // The cast needs no lookup, so id is left unchanged, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout promoItem = (ConstraintLayout) rootView;

      id = R.id.txtViewCaloriesAndDistance;
      AppCompatTextView txtViewCaloriesAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCaloriesAndDistance == null) {
        break missingId;
      }

      return new ItemPromoBinding((ConstraintLayout) rootView, imageViewPurchase, promoItem,
          txtViewCaloriesAndDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
