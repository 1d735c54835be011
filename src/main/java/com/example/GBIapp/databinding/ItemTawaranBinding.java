/*
 * Wraps the item_tawaran row, whose root is a LinearLayout, with typed access to three text views:
 * tvNamaPenawar, tvNominal and tvTanggal. inflate reads the layout, optionally adds it to a
 * parent, and delegates to bind. bind finds each child by id and builds the binding only when all
 * three exist. Otherwise it throws a NullPointerException that names the first absent id. getRoot
 * returns the same LinearLayout that was passed to bind.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTawaranBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvNamaPenawar;

  @NonNull
  public final MaterialTextView tvNominal;

  @NonNull
  public final MaterialTextView tvTanggal;

  private ItemTawaranBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvNamaPenawar, @NonNull MaterialTextView tvNominal,
      @NonNull MaterialTextView tvTanggal) {
    this.rootView = rootView;
    this.tvNamaPenawar = tvNamaPenawar;
    this.tvNominal = tvNominal;
    this.tvTanggal = tvTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTawaranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTawaranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach. Attaching is done explicitly
    // below by addView, which appends the root as the last child of parent.
    View root = inflater.inflate(R.layout.item_tawaran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTawaranBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.tvNamaPenawar;
      MaterialTextView tvNamaPenawar = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaPenawar == null) {
        break missingId;
      }

      id = R.id.tvNominal;
      MaterialTextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.id.tvTanggal;
      MaterialTextView tvTanggal = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggal == null) {
        break missingId;
      }

      // Unlike the card-rooted bindings, this cast needs the root to be a LinearLayout, or it
      // throws ClassCastException.
      return new ItemTawaranBinding((LinearLayout) rootView, tvNamaPenawar, tvNominal, tvTanggal);
    }
    // The lookup order tvNamaPenawar, tvNominal, tvTanggal decides which id is reported when
    // several are missing; with the last two absent, the message names tvNominal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
