/*
 * Binds the promo card layout item_promo to typed fields: an image and two text views, one for the
 * description and one for the title. The inflate overloads read the layout and pass the root to
 * bind. bind resolves the children by id in the order image, description, title, and returns a
 * binding that wraps the root card. A caller that already has an inflated item_promo view can skip
 * inflate and call bind.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemPromoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgPromo;

  @NonNull
  public final MaterialTextView tvPromoDesc;

  @NonNull
  public final MaterialTextView tvPromoTitle;

  private ItemPromoBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgPromo,
      @NonNull MaterialTextView tvPromoDesc, @NonNull MaterialTextView tvPromoTitle) {
    this.rootView = rootView;
    this.imgPromo = imgPromo;
    this.tvPromoDesc = tvPromoDesc;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo, parent, false);
    // parent is only touched when attachToParent is true, so the null parent from the one-argument
    // overload is not dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.imgPromo;
      ImageView imgPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgPromo == null) {
        break missingId;
      }

      id = R.id.tvPromoDesc;
      MaterialTextView tvPromoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDesc == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      MaterialTextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // Casting to MaterialCardView requires item_promo's root to be a card; any other root type
      // throws ClassCastException.
      return new ItemPromoBinding((MaterialCardView) rootView, imgPromo, tvPromoDesc,
          tvPromoTitle);
    }
    // If both the description and the title are missing, only the description's name is reported,
    // because the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
