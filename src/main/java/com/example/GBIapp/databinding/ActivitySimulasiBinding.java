/*
 * Gives typed access to the activity_simulasi layout: a ScrollView root with thirteen children.
 * The children are a Spinner, seven EditTexts, two LinearLayout groups, a Button, a CardView and a
 * TextView. Both inflate overloads pass the tree to bind. bind looks up every child by id in
 * alphabetical order of field name and builds the binding only if all thirteen are present.
 * Otherwise it throws an exception naming the first missing id.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;

public final class ActivitySimulasiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnHitung;

  /**
   * Typed as the androidx CardView, so a layout that puts another card class under this id fails
   * the cast in bind.
   */
  @NonNull
  public final CardView cardHasil;

  @NonNull
  public final EditText etBerat;

  @NonNull
  public final EditText etHargaBeli;

  @NonNull
  public final EditText etHargaPerGram;

  @NonNull
  public final EditText etKarat;

  /**
   * This field and etLamaPinjamNonEmas use separate ids. bind requires both, whichever of
   * layoutEmas or layoutNonEmas is shown, because visibility does not affect the lookup.
   */
  @NonNull
  public final EditText etLamaPinjamEmas;

  @NonNull
  public final EditText etLamaPinjamNonEmas;

  @NonNull
  public final EditText etTanggalPembelian;

  @NonNull
  public final LinearLayout layoutEmas;

  @NonNull
  public final LinearLayout layoutNonEmas;

  /**
   * Exposed as a plain Spinner; the code shown here sets no adapter or selection, so callers must
   * do that before reading a choice.
   */
  @NonNull
  public final Spinner spinnerKategori;

  @NonNull
  public final TextView tvHasil;

  /**
   * Seven parameters are EditText and two are LinearLayout, so an argument swapped in the call
   * from bind compiles but wires the wrong view into a field.
   */
  private ActivitySimulasiBinding(@NonNull ScrollView rootView, @NonNull Button btnHitung,
      @NonNull CardView cardHasil, @NonNull EditText etBerat, @NonNull EditText etHargaBeli,
      @NonNull EditText etHargaPerGram, @NonNull EditText etKarat,
      @NonNull EditText etLamaPinjamEmas, @NonNull EditText etLamaPinjamNonEmas,
      @NonNull EditText etTanggalPembelian, @NonNull LinearLayout layoutEmas,
      @NonNull LinearLayout layoutNonEmas, @NonNull Spinner spinnerKategori,
      @NonNull TextView tvHasil) {
    this.rootView = rootView;
    this.btnHitung = btnHitung;
    this.cardHasil = cardHasil;
    this.etBerat = etBerat;
    this.etHargaBeli = etHargaBeli;
    this.etHargaPerGram = etHargaPerGram;
    this.etKarat = etKarat;
    this.etLamaPinjamEmas = etLamaPinjamEmas;
    this.etLamaPinjamNonEmas = etLamaPinjamNonEmas;
    this.etTanggalPembelian = etTanggalPembelian;
    this.layoutEmas = layoutEmas;
    this.layoutNonEmas = layoutNonEmas;
    this.spinnerKategori = spinnerKategori;
    this.tvHasil = tvHasil;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimulasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimulasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_simulasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimulasiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The thirteen lookups stop at the first failure. For example, if layoutNonEmas is absent, the
    // ten views before it were found but are dropped, spinnerKategori and tvHasil are never
    // searched, and id holds R.id.layoutNonEmas for the message.
    missingId: {
      id = R.id.btnHitung;
      Button btnHitung = ViewBindings.findChildViewById(rootView, id);
      if (btnHitung == null) {
        break missingId;
      }

      id = R.id.cardHasil;
      CardView cardHasil = ViewBindings.findChildViewById(rootView, id);
      if (cardHasil == null) {
        break missingId;
      }

      id = R.id.etBerat;
      EditText etBerat = ViewBindings.findChildViewById(rootView, id);
      if (etBerat == null) {
        break missingId;
      }

      id = R.id.etHargaBeli;
      EditText etHargaBeli = ViewBindings.findChildViewById(rootView, id);
      if (etHargaBeli == null) {
        break missingId;
      }

      id = R.id.etHargaPerGram;
      EditText etHargaPerGram = ViewBindings.findChildViewById(rootView, id);
      if (etHargaPerGram == null) {
        break missingId;
      }

      id = R.id.etKarat;
      EditText etKarat = ViewBindings.findChildViewById(rootView, id);
      if (etKarat == null) {
        break missingId;
      }

      id = R.id.etLamaPinjamEmas;
      EditText etLamaPinjamEmas = ViewBindings.findChildViewById(rootView, id);
      if (etLamaPinjamEmas == null) {
        break missingId;
      }

      id = R.id.etLamaPinjamNonEmas;
      EditText etLamaPinjamNonEmas = ViewBindings.findChildViewById(rootView, id);
      if (etLamaPinjamNonEmas == null) {
        break missingId;
      }

      id = R.id.etTanggalPembelian;
      EditText etTanggalPembelian = ViewBindings.findChildViewById(rootView, id);
      if (etTanggalPembelian == null) {
        break missingId;
      }

      id = R.id.layoutEmas;
      LinearLayout layoutEmas = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmas == null) {
        break missingId;
      }

      id = R.id.layoutNonEmas;
      LinearLayout layoutNonEmas = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonEmas == null) {
        break missingId;
      }

      id = R.id.spinnerKategori;
      // The result is cast to Spinner on assignment, so a view that has this id but a different
      // class throws ClassCastException rather than reaching the null check.
      Spinner spinnerKategori = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKategori == null) {
        break missingId;
      }

      id = R.id.tvHasil;
      TextView tvHasil = ViewBindings.findChildViewById(rootView, id);
      if (tvHasil == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ScrollView.
      return new ActivitySimulasiBinding((ScrollView) rootView, btnHitung, cardHasil, etBerat,
          etHargaBeli, etHargaPerGram, etKarat, etLamaPinjamEmas, etLamaPinjamNonEmas,
          etTanggalPembelian, layoutEmas, layoutNonEmas, spinnerKategori, tvHasil);
    }
    // Turns the failing numeric id into its package:type/name form so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
