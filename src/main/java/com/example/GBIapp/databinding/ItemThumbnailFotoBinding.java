/*
 * Gives typed access to the single image inside the item_thumbnail_foto layout, whose root is a
 * FrameLayout. inflate reads the layout, optionally adds it to a parent, and then calls bind. bind
 * finds the ImageView by id and wraps it together with the root.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;

public final class ItemThumbnailFotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgThumb;

  private ItemThumbnailFotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgThumb) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailFotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailFotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; whether the root joins parent is decided by the
    // flag check that follows.
    View root = inflater.inflate(R.layout.item_thumbnail_foto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailFotoBinding bind(@NonNull View rootView) {
    // Leaves the block if the child view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      // bind fails with ClassCastException if the view handed in is not a FrameLayout, even when
      // imgThumb is found.
      return new ItemThumbnailFotoBinding((FrameLayout) rootView, imgThumb);
    }
    // With one child there is only one id that can be reported here, imgThumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
