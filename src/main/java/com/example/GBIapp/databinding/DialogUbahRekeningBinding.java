/*
 * Binds the dialog_ubah_rekening layout to typed view references. Either inflate overload builds
 * the view tree and passes its root to bind, which looks up two buttons and two text inputs under
 * that root. Only when all four are found does bind wrap them, with the root card, in one
 * instance. Callers then read the views through the public final fields, which are never null
 * after construction.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogUbahRekeningBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancelRekening;

  @NonNull
  public final MaterialButton btnSaveRekening;

  @NonNull
  public final TextInputEditText etNewRekening;

  @NonNull
  public final TextInputEditText etOldRekening;

  /**
   * Private, so bind is the only way to obtain an instance, and it only calls this after every
   * lookup has returned a non-null view.
   */
  private DialogUbahRekeningBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancelRekening, @NonNull MaterialButton btnSaveRekening,
      @NonNull TextInputEditText etNewRekening, @NonNull TextInputEditText etOldRekening) {
    this.rootView = rootView;
    this.btnCancelRekening = btnCancelRekening;
    this.btnSaveRekening = btnSaveRekening;
    this.etNewRekening = etNewRekening;
    this.etOldRekening = etOldRekening;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUbahRekeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUbahRekeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so the root gets layout params of the parent's
    // type, but attaching is done below with addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_ubah_rekening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUbahRekeningBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCancelRekening;
      // Lookups run in field-name order and stop at the first miss, so a layout lacking both edit
      // texts reports etNewRekening, which is checked before etOldRekening.
      MaterialButton btnCancelRekening = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRekening == null) {
        break missingId;
      }

      id = R.id.btnSaveRekening;
      MaterialButton btnSaveRekening = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRekening == null) {
        break missingId;
      }

      id = R.id.etNewRekening;
      TextInputEditText etNewRekening = ViewBindings.findChildViewById(rootView, id);
      if (etNewRekening == null) {
        break missingId;
      }

      id = R.id.etOldRekening;
      TextInputEditText etOldRekening = ViewBindings.findChildViewById(rootView, id);
      if (etOldRekening == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView: a layout whose root is another type throws
      // ClassCastException here even when all four children were found.
      return new DialogUbahRekeningBinding((MaterialCardView) rootView, btnCancelRekening,
          btnSaveRekening, etNewRekening, etOldRekening);
    }
    // Reached only through a break, so id always holds the lookup that failed, and getResourceName
    // turns that int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
