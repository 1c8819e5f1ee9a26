/*
 * Binds the home_menu_layout tree: a divider, the drawer menu RecyclerView, three social logo
 * images and an embedded promo item, with the root ConstraintLayout exposed both as the root and
 * as layoutHomeMenu. The inflate methods build the tree and call bind, which checks each required
 * child in turn and throws naming the first ID it cannot find. The promo item is handed to
 * ItemPromoBinding, so that layout's own children are checked there as well.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class HomeMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView drawerMenuRecyclerView;

  @NonNull
  public final ImageView facebookLogo;

  @NonNull
  public final ImageView instagramLogo;

  @NonNull
  public final ConstraintLayout layoutHomeMenu;

  /**
   * A nested binding for the included promo layout rather than a raw view; its children are
   * reached through its own fields.
   */
  @NonNull
  public final ItemPromoBinding promoItem;

  @NonNull
  public final ImageView twitterLogo;

  private HomeMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView drawerMenuRecyclerView, @NonNull ImageView facebookLogo,
      @NonNull ImageView instagramLogo, @NonNull ConstraintLayout layoutHomeMenu,
      @NonNull ItemPromoBinding promoItem, @NonNull ImageView twitterLogo) {
    this.rootView = rootView;
    this.divider = divider;
    this.drawerMenuRecyclerView = drawerMenuRecyclerView;
    this.facebookLogo = facebookLogo;
    this.instagramLogo = instagramLogo;
    this.layoutHomeMenu = layoutHomeMenu;
    this.promoItem = promoItem;
    this.twitterLogo = twitterLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the new root, not parent;
    // attaching happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawerMenuRecyclerView;
      RecyclerView drawerMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.facebookLogo;
      ImageView facebookLogo = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogo == null) {
        break missingId;
      }

      id = R.id.instagramLogo;
      ImageView instagramLogo = ViewBindings.findChildViewById(rootView, id);
      if (instagramLogo == null) {
        break missingId;
      }

      // Refers to rootView itself, so the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      ConstraintLayout layoutHomeMenu = (ConstraintLayout) rootView;

      id = R.id.promoItem;
      View promoItem = ViewBindings.findChildViewById(rootView, id);
      if (promoItem == null) {
        break missingId;
      }
      // Because the work is passed on, a missing child inside the promo item throws from
      // ItemPromoBinding.bind with that child's ID, and the view with ID promoItem must itself be
      // a ConstraintLayout, since ItemPromoBinding casts its root.
      ItemPromoBinding binding_promoItem = ItemPromoBinding.bind(promoItem);

      id = R.id.twitterLogo;
      ImageView twitterLogo = ViewBindings.findChildViewById(rootView, id);
      if (twitterLogo == null) {
        break missingId;
      }

      return new HomeMenuLayoutBinding((ConstraintLayout) rootView, divider, drawerMenuRecyclerView,
          facebookLogo, instagramLogo, layoutHomeMenu, binding_promoItem, twitterLogo);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
