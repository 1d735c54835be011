/*
 * Binds the transaction card in item_transaksi to nineteen typed child views: two action buttons,
 * a stamp image, a table row, a horizontal scroll view, two Chip views and twelve MaterialTextView
 * fields, all inside a MaterialCardView root. inflate reads the layout, optionally attaches it to
 * a parent, and hands the root to bind. bind looks up every child by id in declaration order, and
 * passes them positionally to the private constructor only when none is missing. If any child is
 * missing, it throws a NullPointerException naming the first absent id, and no binding is built.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTransaksiBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAjukanPelunasan;

  @NonNull
  public final MaterialButton btnAjukanPerpanjangan;

  @NonNull
  public final ImageView imgStempelLunas;

  /**
   * Typed as TableRow, so code holding this field can act on the whole row, not only on the
   * tvSisaLimit text inside it.
   */
  @NonNull
  public final TableRow rowSisaLimit;

  /**
   * Held as HorizontalScrollView, separate from tvJenisBarang; bind requires both ids to be
   * present in the layout.
   */
  @NonNull
  public final HorizontalScrollView scrollJenisBarang;

  @NonNull
  public final MaterialTextView tvBunga;

  @NonNull
  public final MaterialTextView tvJatuhTempo;

  @NonNull
  public final MaterialTextView tvJenisBarang;

  @NonNull
  public final MaterialTextView tvKategori;

  /**
   * Declared as Chip, although its name starts with tv. The assignment in bind casts the found
   * view to Chip, so the layout must use a Chip with this id. A Chip is still a TextView, so text
   * can be set on it.
   */
  @NonNull
  public final Chip tvKualitasKredit;

  @NonNull
  public final MaterialTextView tvNilai;

  @NonNull
  public final MaterialTextView tvNilaiTaksiran;

  @NonNull
  public final MaterialTextView tvNoSbg;

  @NonNull
  public final MaterialTextView tvSisaLimit;

  /**
   * Also a Chip, for the same reason as tvKualitasKredit; replacing it with a plain text view in
   * the layout would make bind throw ClassCastException.
   */
  @NonNull
  public final Chip tvStatus;

  @NonNull
  public final MaterialTextView tvStatusPerpanjangan;

  @NonNull
  public final MaterialTextView tvTanggalPelunasan;

  @NonNull
  public final MaterialTextView tvTanggalTransaksi;

  @NonNull
  public final MaterialTextView tvUmurKredit;

  /**
   * Private, so bind is the only way to create an instance. bind calls it only after all nineteen
   * lookups returned non-null, so no field of a built binding is null.
   */
  private ItemTransaksiBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAjukanPelunasan, @NonNull MaterialButton btnAjukanPerpanjangan,
      @NonNull ImageView imgStempelLunas, @NonNull TableRow rowSisaLimit,
      @NonNull HorizontalScrollView scrollJenisBarang, @NonNull MaterialTextView tvBunga,
      @NonNull MaterialTextView tvJatuhTempo, @NonNull MaterialTextView tvJenisBarang,
      @NonNull MaterialTextView tvKategori, @NonNull Chip tvKualitasKredit,
      @NonNull MaterialTextView tvNilai, @NonNull MaterialTextView tvNilaiTaksiran,
      @NonNull MaterialTextView tvNoSbg, @NonNull MaterialTextView tvSisaLimit,
      @NonNull Chip tvStatus, @NonNull MaterialTextView tvStatusPerpanjangan,
      @NonNull MaterialTextView tvTanggalPelunasan, @NonNull MaterialTextView tvTanggalTransaksi,
      @NonNull MaterialTextView tvUmurKredit) {
    this.rootView = rootView;
    this.btnAjukanPelunasan = btnAjukanPelunasan;
    this.btnAjukanPerpanjangan = btnAjukanPerpanjangan;
    this.imgStempelLunas = imgStempelLunas;
    this.rowSisaLimit = rowSisaLimit;
    this.scrollJenisBarang = scrollJenisBarang;
    this.tvBunga = tvBunga;
    this.tvJatuhTempo = tvJatuhTempo;
    this.tvJenisBarang = tvJenisBarang;
    this.tvKategori = tvKategori;
    this.tvKualitasKredit = tvKualitasKredit;
    this.tvNilai = tvNilai;
    this.tvNilaiTaksiran = tvNilaiTaksiran;
    this.tvNoSbg = tvNoSbg;
    this.tvSisaLimit = tvSisaLimit;
    this.tvStatus = tvStatus;
    this.tvStatusPerpanjangan = tvStatusPerpanjangan;
    this.tvTanggalPelunasan = tvTanggalPelunasan;
    this.tvTanggalTransaksi = tvTanggalTransaksi;
    this.tvUmurKredit = tvUmurKredit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the card gets no container layout parameters and is left detached; the caller
   * adds it somewhere later.
   */
  @NonNull
  public static ItemTransaksiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransaksiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the card layout parameters fitting that container.
    // The addView step below is the only place it can be attached.
    View root = inflater.inflate(R.layout.item_transaksi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransaksiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block, id still holds
    // the view that failed. For example, if tvNilai and tvUmurKredit were both absent, the message
    // would name tvNilai.
    missingId: {
      id = R.id.btnAjukanPelunasan;
      MaterialButton btnAjukanPelunasan = ViewBindings.findChildViewById(rootView, id);
      if (btnAjukanPelunasan == null) {
        break missingId;
      }

      id = R.id.btnAjukanPerpanjangan;
      MaterialButton btnAjukanPerpanjangan = ViewBindings.findChildViewById(rootView, id);
      if (btnAjukanPerpanjangan == null) {
        break missingId;
      }

      id = R.id.imgStempelLunas;
      ImageView imgStempelLunas = ViewBindings.findChildViewById(rootView, id);
      if (imgStempelLunas == null) {
        break missingId;
      }

      id = R.id.rowSisaLimit;
      TableRow rowSisaLimit = ViewBindings.findChildViewById(rootView, id);
      if (rowSisaLimit == null) {
        break missingId;
      }

      id = R.id.scrollJenisBarang;
      HorizontalScrollView scrollJenisBarang = ViewBindings.findChildViewById(rootView, id);
      if (scrollJenisBarang == null) {
        break missingId;
      }

      id = R.id.tvBunga;
      MaterialTextView tvBunga = ViewBindings.findChildViewById(rootView, id);
      if (tvBunga == null) {
        break missingId;
      }

      id = R.id.tvJatuhTempo;
      MaterialTextView tvJatuhTempo = ViewBindings.findChildViewById(rootView, id);
      if (tvJatuhTempo == null) {
        break missingId;
      }

      id = R.id.tvJenisBarang;
      MaterialTextView tvJenisBarang = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisBarang == null) {
        break missingId;
      }

      id = R.id.tvKategori;
      MaterialTextView tvKategori = ViewBindings.findChildViewById(rootView, id);
      if (tvKategori == null) {
        break missingId;
      }

      id = R.id.tvKualitasKredit;
      // findChildViewById infers its return type from this Chip declaration. A non-Chip view with
      // this id therefore fails the cast here rather than returning null.
      Chip tvKualitasKredit = ViewBindings.findChildViewById(rootView, id);
      if (tvKualitasKredit == null) {
        break missingId;
      }

      id = R.id.tvNilai;
      MaterialTextView tvNilai = ViewBindings.findChildViewById(rootView, id);
      if (tvNilai == null) {
        break missingId;
      }

      id = R.id.tvNilaiTaksiran;
      MaterialTextView tvNilaiTaksiran = ViewBindings.findChildViewById(rootView, id);
      if (tvNilaiTaksiran == null) {
        break missingId;
      }

      id = R.id.tvNoSbg;
      MaterialTextView tvNoSbg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSbg == null) {
        break missingId;
      }

      id = R.id.tvSisaLimit;
      MaterialTextView tvSisaLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSisaLimit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      // As with tvKualitasKredit, the view under tvStatus must be a Chip or this assignment throws
      // ClassCastException.
      Chip tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusPerpanjangan;
      MaterialTextView tvStatusPerpanjangan = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPerpanjangan == null) {
        break missingId;
      }

      id = R.id.tvTanggalPelunasan;
      MaterialTextView tvTanggalPelunasan = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggalPelunasan == null) {
        break missingId;
      }

      id = R.id.tvTanggalTransaksi;
      MaterialTextView tvTanggalTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggalTransaksi == null) {
        break missingId;
      }

      id = R.id.tvUmurKredit;
      MaterialTextView tvUmurKredit = ViewBindings.findChildViewById(rootView, id);
      if (tvUmurKredit == null) {
        break missingId;
      }

      // The arguments are positional and must follow the constructor's parameter order. Swapping
      // two MaterialTextView arguments would still compile but would bind the wrong views to the
      // fields.
      return new ItemTransaksiBinding((MaterialCardView) rootView, btnAjukanPelunasan,
          btnAjukanPerpanjangan, imgStempelLunas, rowSisaLimit, scrollJenisBarang, tvBunga,
          tvJatuhTempo, tvJenisBarang, tvKategori, tvKualitasKredit, tvNilai, tvNilaiTaksiran,
          tvNoSbg, tvSisaLimit, tvStatus, tvStatusPerpanjangan, tvTanggalPelunasan,
          tvTanggalTransaksi, tvUmurKredit);
    }
    // getResourceName renders the failing id in package:type/name form, so the message ends in,
    // for example, "id/tvNoSbg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
