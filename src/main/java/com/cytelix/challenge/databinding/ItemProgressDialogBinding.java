/*
 * Binds item_progress_dialog, whose whole layout is one ProgressBar, so no child lookup is done
 * and the root is both getRoot() and progressBar. Inflating and attaching follow the same steps as
 * the other bindings.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytelix.challenge.R;

public final class ItemProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * The same object as rootView; the layout has no children to search.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ItemProgressDialogBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressDialogBinding bind(@NonNull View rootView) {
    // With no lookups there is no ID to report, so only a null root is rejected here; a non-null
    // root that is not a ProgressBar fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar progressBar = (ProgressBar) rootView;

    return new ItemProgressDialogBinding((ProgressBar) rootView, progressBar);
  }
}
