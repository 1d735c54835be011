/*
 * Wraps the dialog_ubah_bank layout, whose root must be a MaterialCardView, exposing two
 * MaterialButton children and two TextInputEditText children. Both inflate overloads end in bind,
 * which finds the four children by ID and builds the instance only when all of them exist. The
 * constructor is private, so each field of a returned instance is non-null.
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

public final class DialogUbahBankBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fixes its type with a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancelBank;

  @NonNull
  public final MaterialButton btnSaveBank;

  @NonNull
  public final TextInputEditText etNewBank;

  @NonNull
  public final TextInputEditText etOldBank;

  /**
   * Called only from bind, after all four children have been found.
   */
  private DialogUbahBankBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancelBank, @NonNull MaterialButton btnSaveBank,
      @NonNull TextInputEditText etNewBank, @NonNull TextInputEditText etOldBank) {
    this.rootView = rootView;
    this.btnCancelBank = btnCancelBank;
    this.btnSaveBank = btnSaveBank;
    this.etNewBank = etNewBank;
    this.etOldBank = etOldBank;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUbahBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUbahBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is attached by addView below rather than by the inflater,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_ubah_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUbahBankBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the missing-view error as soon as a required child is absent.
    int id;
    missingId: {
      // The lookup order sets which ID the error reports: if btnCancelBank is found but
      // btnSaveBank is not, the message names btnSaveBank and the two edit texts are never
      // searched.
      id = R.id.btnCancelBank;
      MaterialButton btnCancelBank = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBank == null) {
        break missingId;
      }

      id = R.id.btnSaveBank;
      MaterialButton btnSaveBank = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBank == null) {
        break missingId;
      }

      id = R.id.etNewBank;
      TextInputEditText etNewBank = ViewBindings.findChildViewById(rootView, id);
      if (etNewBank == null) {
        break missingId;
      }

      id = R.id.etOldBank;
      TextInputEditText etOldBank = ViewBindings.findChildViewById(rootView, id);
      if (etOldBank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new DialogUbahBankBinding((MaterialCardView) rootView, btnCancelBank, btnSaveBank,
          etNewBank, etOldBank);
    }
    // The failing numeric ID is turned into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
