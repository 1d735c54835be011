/*
 * Gives the form screen typed, non-null handles to the views of layout activity_form_perpanjangan:
 * buttons, input fields, a radio group, cards and text views. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find; otherwise it passes every reference to
 * the private constructor. All fields are final, so one binding stays tied to the single tree it
 * was built from, and getRoot returns the outer ScrollView of that tree.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityFormPerpanjanganBinding implements ViewBinding {
  /**
   * Outer view of the inflated tree and the value getRoot returns; bind fills both this field and
   * rootLayout from the same argument, so they point to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAjukan;

  /**
   * Typed as a plain ImageButton, unlike the two MaterialButton fields, so MaterialButton methods
   * such as setIcon are not available on it.
   */
  @NonNull
  public final ImageButton btnAutoIsiTransfer;

  @NonNull
  public final MaterialButton btnUploadBukti;

  @NonNull
  public final MaterialCardView cardInfoKredit;

  @NonNull
  public final MaterialCardView cardMetode;

  @NonNull
  public final MaterialCardView cardRekening;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextInputEditText etNamaPengirim;

  @NonNull
  public final TextInputEditText etNominalTransfer;

  @NonNull
  public final TextInputEditText etPokokSebagian;

  @NonNull
  public final TextInputLayout layoutPokokSebagian;

  @NonNull
  public final MaterialRadioButton rbPerpanjangBayarPokok;

  @NonNull
  public final MaterialRadioButton rbPerpanjangSaja;

  @NonNull
  public final RadioGroup rgJenisPerpanjangan;

  /**
   * Not found by id: bind assigns the root argument here, so this is the same object as rootView.
   * The root could not be found by a lookup anyway, because findChildViewById searches only inside
   * the view it is given.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final MaterialAutoCompleteTextView spinnerMetode;

  @NonNull
  public final MaterialTextView tvBiayaAdmin;

  @NonNull
  public final MaterialTextView tvBunga;

  @NonNull
  public final MaterialTextView tvKeteranganNominal;

  @NonNull
  public final MaterialTextView tvNamaFile;

  @NonNull
  public final MaterialTextView tvPokok;

  @NonNull
  public final MaterialTextView tvRekeningPerusahaan;

  @NonNull
  public final MaterialTextView tvTotalPerpanjangan;

  @NonNull
  public final MaterialTextView tvUmurKredit;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself only stores them.
   */
  private ActivityFormPerpanjanganBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAjukan, @NonNull ImageButton btnAutoIsiTransfer,
      @NonNull MaterialButton btnUploadBukti, @NonNull MaterialCardView cardInfoKredit,
      @NonNull MaterialCardView cardMetode, @NonNull MaterialCardView cardRekening,
      @NonNull LinearLayout containerLayout, @NonNull TextInputEditText etNamaPengirim,
      @NonNull TextInputEditText etNominalTransfer, @NonNull TextInputEditText etPokokSebagian,
      @NonNull TextInputLayout layoutPokokSebagian,
      @NonNull MaterialRadioButton rbPerpanjangBayarPokok,
      @NonNull MaterialRadioButton rbPerpanjangSaja, @NonNull RadioGroup rgJenisPerpanjangan,
      @NonNull ScrollView rootLayout, @NonNull MaterialAutoCompleteTextView spinnerMetode,
      @NonNull MaterialTextView tvBiayaAdmin, @NonNull MaterialTextView tvBunga,
      @NonNull MaterialTextView tvKeteranganNominal, @NonNull MaterialTextView tvNamaFile,
      @NonNull MaterialTextView tvPokok, @NonNull MaterialTextView tvRekeningPerusahaan,
      @NonNull MaterialTextView tvTotalPerpanjangan, @NonNull MaterialTextView tvUmurKredit) {
    this.rootView = rootView;
    this.btnAjukan = btnAjukan;
    this.btnAutoIsiTransfer = btnAutoIsiTransfer;
    this.btnUploadBukti = btnUploadBukti;
    this.cardInfoKredit = cardInfoKredit;
    this.cardMetode = cardMetode;
    this.cardRekening = cardRekening;
    this.containerLayout = containerLayout;
    this.etNamaPengirim = etNamaPengirim;
    this.etNominalTransfer = etNominalTransfer;
    this.etPokokSebagian = etPokokSebagian;
    this.layoutPokokSebagian = layoutPokokSebagian;
    this.rbPerpanjangBayarPokok = rbPerpanjangBayarPokok;
    this.rbPerpanjangSaja = rbPerpanjangSaja;
    this.rgJenisPerpanjangan = rgJenisPerpanjangan;
    this.rootLayout = rootLayout;
    this.spinnerMetode = spinnerMetode;
    this.tvBiayaAdmin = tvBiayaAdmin;
    this.tvBunga = tvBunga;
    this.tvKeteranganNominal = tvKeteranganNominal;
    this.tvNamaFile = tvNamaFile;
    this.tvPokok = tvPokok;
    this.tvRekeningPerusahaan = tvRekeningPerusahaan;
    this.tvTotalPerpanjangan = tvTotalPerpanjangan;
    this.tvUmurKredit = tvUmurKredit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root that need a parent's LayoutParams
   * are not applied and the view is left detached.
   */
  @NonNull
  public static ActivityFormPerpanjanganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityFormPerpanjanganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs that root
    // to cast to ScrollView; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_form_perpanjangan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so if both etNamaPengirim and tvPokok
   * are absent, only etNamaPengirim is reported. A view found with the right id but the wrong
   * class fails with ClassCastException at the assignment, not with the missing-id error.
   */
  @NonNull
  public static ActivityFormPerpanjanganBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so after any break it names the view that was
    // missing; the return inside the block is the only way to skip the throw.
    missingId: {
      id = R.id.btnAjukan;
      MaterialButton btnAjukan = ViewBindings.findChildViewById(rootView, id);
      if (btnAjukan == null) {
        break missingId;
      }

      id = R.id.btnAutoIsiTransfer;
      ImageButton btnAutoIsiTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoIsiTransfer == null) {
        break missingId;
      }

      id = R.id.btnUploadBukti;
      MaterialButton btnUploadBukti = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadBukti == null) {
        break missingId;
      }

      id = R.id.cardInfoKredit;
      MaterialCardView cardInfoKredit = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoKredit == null) {
        break missingId;
      }

      id = R.id.cardMetode;
      MaterialCardView cardMetode = ViewBindings.findChildViewById(rootView, id);
      if (cardMetode == null) {
        break missingId;
      }

      id = R.id.cardRekening;
      MaterialCardView cardRekening = ViewBindings.findChildViewById(rootView, id);
      if (cardRekening == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.etNamaPengirim;
      TextInputEditText etNamaPengirim = ViewBindings.findChildViewById(rootView, id);
      if (etNamaPengirim == null) {
        break missingId;
      }

      id = R.id.etNominalTransfer;
      TextInputEditText etNominalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (etNominalTransfer == null) {
        break missingId;
      }

      id = R.id.etPokokSebagian;
      TextInputEditText etPokokSebagian = ViewBindings.findChildViewById(rootView, id);
      if (etPokokSebagian == null) {
        break missingId;
      }

      id = R.id.layoutPokokSebagian;
      TextInputLayout layoutPokokSebagian = ViewBindings.findChildViewById(rootView, id);
      if (layoutPokokSebagian == null) {
        break missingId;
      }

      id = R.id.rbPerpanjangBayarPokok;
      MaterialRadioButton rbPerpanjangBayarPokok = ViewBindings.findChildViewById(rootView, id);
      if (rbPerpanjangBayarPokok == null) {
        break missingId;
      }

      id = R.id.rbPerpanjangSaja;
      MaterialRadioButton rbPerpanjangSaja = ViewBindings.findChildViewById(rootView, id);
      if (rbPerpanjangSaja == null) {
        break missingId;
      }

      id = R.id.rgJenisPerpanjangan;
      RadioGroup rgJenisPerpanjangan = ViewBindings.findChildViewById(rootView, id);
      if (rgJenisPerpanjangan == null) {
        break missingId;
      }

      // No lookup or null check: the root argument itself is cast, so a root that is not a
      // ScrollView throws ClassCastException here, after the earlier children were already found.
      ScrollView rootLayout = (ScrollView) rootView;

      id = R.id.spinnerMetode;
      MaterialAutoCompleteTextView spinnerMetode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMetode == null) {
        break missingId;
      }

      id = R.id.tvBiayaAdmin;
      MaterialTextView tvBiayaAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvBiayaAdmin == null) {
        break missingId;
      }

      id = R.id.tvBunga;
      MaterialTextView tvBunga = ViewBindings.findChildViewById(rootView, id);
      if (tvBunga == null) {
        break missingId;
      }

      id = R.id.tvKeteranganNominal;
      MaterialTextView tvKeteranganNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvKeteranganNominal == null) {
        break missingId;
      }

      id = R.id.tvNamaFile;
      MaterialTextView tvNamaFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaFile == null) {
        break missingId;
      }

      id = R.id.tvPokok;
      MaterialTextView tvPokok = ViewBindings.findChildViewById(rootView, id);
      if (tvPokok == null) {
        break missingId;
      }

      id = R.id.tvRekeningPerusahaan;
      MaterialTextView tvRekeningPerusahaan = ViewBindings.findChildViewById(rootView, id);
      if (tvRekeningPerusahaan == null) {
        break missingId;
      }

      id = R.id.tvTotalPerpanjangan;
      MaterialTextView tvTotalPerpanjangan = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPerpanjangan == null) {
        break missingId;
      }

      id = R.id.tvUmurKredit;
      MaterialTextView tvUmurKredit = ViewBindings.findChildViewById(rootView, id);
      if (tvUmurKredit == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already stored as
      // rootLayout.
      return new ActivityFormPerpanjanganBinding((ScrollView) rootView, btnAjukan,
          btnAutoIsiTransfer, btnUploadBukti, cardInfoKredit, cardMetode, cardRekening,
          containerLayout, etNamaPengirim, etNominalTransfer, etPokokSebagian, layoutPokokSebagian,
          rbPerpanjangBayarPokok, rbPerpanjangSaja, rgJenisPerpanjangan, rootLayout, spinnerMetode,
          tvBiayaAdmin, tvBunga, tvKeteranganNominal, tvNamaFile, tvPokok, tvRekeningPerusahaan,
          tvTotalPerpanjangan, tvUmurKredit);
    }
    // getResourceName turns the int id back into its package:type/entry name, so a missing tvBunga
    // yields a message ending in id/tvBunga.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
