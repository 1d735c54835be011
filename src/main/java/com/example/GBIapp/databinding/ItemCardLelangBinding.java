/*
 * Gives typed access to the views of the item_card_lelang layout, whose root is a CardView. Both
 * inflate overloads build the layout and pass the root to bind, which looks up nine child views by
 * id in field order and stops at the first one absent. The private constructor only runs once all
 * nine are found, and a missing view ends in a NullPointerException naming its resource.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class ItemCardLelangBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnLihatDetail;

  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final TextView tvDeskripsi;

  @NonNull
  public final TextView tvHarga;

  @NonNull
  public final TextView tvJumlahPenawar;

  @NonNull
  public final TextView tvKondisi;

  @NonNull
  public final TextView tvNamaBarang;

  /**
   * Holds a Chip; bind assigns the found view to a Chip local, so a view of another class under
   * R.id.tvStatus throws ClassCastException instead of breaking out.
   */
  @NonNull
  public final Chip tvStatus;

  @NonNull
  public final TextView tvTawaranTertinggi;

  /**
   * Private, so instances come only from bind after all nine lookups succeed.
   */
  private ItemCardLelangBinding(@NonNull CardView rootView, @NonNull MaterialButton btnLihatDetail,
      @NonNull ImageView imgFoto, @NonNull TextView tvDeskripsi, @NonNull TextView tvHarga,
      @NonNull TextView tvJumlahPenawar, @NonNull TextView tvKondisi,
      @NonNull TextView tvNamaBarang, @NonNull Chip tvStatus,
      @NonNull TextView tvTawaranTertinggi) {
    this.rootView = rootView;
    this.btnLihatDetail = btnLihatDetail;
    this.imgFoto = imgFoto;
    this.tvDeskripsi = tvDeskripsi;
    this.tvHarga = tvHarga;
    this.tvJumlahPenawar = tvJumlahPenawar;
    this.tvKondisi = tvKondisi;
    this.tvNamaBarang = tvNamaBarang;
    this.tvStatus = tvStatus;
    this.tvTawaranTertinggi = tvTawaranTertinggi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardLelangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardLelangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it without attaching;
    // attaching happens only through addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_lelang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLelangBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves the failed id in place for the
      // message.
      id = R.id.btnLihatDetail;
      MaterialButton btnLihatDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnLihatDetail == null) {
        break missingId;
      }

      id = R.id.imgFoto;
      ImageView imgFoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto == null) {
        break missingId;
      }

      id = R.id.tvDeskripsi;
      TextView tvDeskripsi = ViewBindings.findChildViewById(rootView, id);
      if (tvDeskripsi == null) {
        break missingId;
      }

      id = R.id.tvHarga;
      TextView tvHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga == null) {
        break missingId;
      }

      id = R.id.tvJumlahPenawar;
      TextView tvJumlahPenawar = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlahPenawar == null) {
        break missingId;
      }

      id = R.id.tvKondisi;
      TextView tvKondisi = ViewBindings.findChildViewById(rootView, id);
      if (tvKondisi == null) {
        break missingId;
      }

      id = R.id.tvNamaBarang;
      TextView tvNamaBarang = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaBarang == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      Chip tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTawaranTertinggi;
      TextView tvTawaranTertinggi = ViewBindings.findChildViewById(rootView, id);
      if (tvTawaranTertinggi == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView throws
      // ClassCastException here and is never reported as missing.
      return new ItemCardLelangBinding((CardView) rootView, btnLihatDetail, imgFoto, tvDeskripsi,
          tvHarga, tvJumlahPenawar, tvKondisi, tvNamaBarang, tvStatus, tvTawaranTertinggi);
    }
    // For example, if the first seven views are found but tvStatus is not, id equals R.id.tvStatus
    // and the message ends with its package:id/tvStatus name; tvTawaranTertinggi is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
