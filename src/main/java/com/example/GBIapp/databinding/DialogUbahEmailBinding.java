/*
 * Wraps the dialog_ubah_email layout, whose root must be a MaterialCardView, exposing two
 * MaterialButton children and two TextInputEditText children. Both inflate overloads end in bind,
 * which looks up the four children and builds the instance only when all of them are present. The
 * private constructor means each field of a returned instance is a non-null view.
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

public final class DialogUbahEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etNewEmail;

  @NonNull
  public final TextInputEditText etOldEmail;

  /**
   * Called only from bind, once every child lookup has succeeded.
   */
  private DialogUbahEmailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etNewEmail, @NonNull TextInputEditText etOldEmail) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etNewEmail = etNewEmail;
    this.etOldEmail = etOldEmail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUbahEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUbahEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ubah_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUbahEmailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the missing-view error as soon as a required child is absent.
    int id;
    missingId: {
      // Lookups run in the order btnCancel, btnSave, etNewEmail, etOldEmail, so the first absent
      // one in that order is the one the error names.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNewEmail;
      TextInputEditText etNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (etNewEmail == null) {
        break missingId;
      }

      id = R.id.etOldEmail;
      TextInputEditText etOldEmail = ViewBindings.findChildViewById(rootView, id);
      if (etOldEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new DialogUbahEmailBinding((MaterialCardView) rootView, btnCancel, btnSave, etNewEmail,
          etOldEmail);
    }
    // id still holds the ID that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
