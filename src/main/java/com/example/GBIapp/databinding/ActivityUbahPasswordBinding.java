/*
 * Wraps the activity_ubah_password layout, whose root must be a ScrollView, exposing one
 * MaterialButton, three TextInputEditText fields and three TextInputLayout fields. Both inflate
 * overloads inflate the layout and hand the root to bind, which looks up all seven children and
 * builds the instance only when all of them exist. The constructor is private, so each field of a
 * returned instance is a non-null view taken from that one lookup pass, and nothing here changes
 * those views afterwards.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUbahPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind fixes its type as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSimpan;

  @NonNull
  public final TextInputEditText etKonfirmasiPassword;

  @NonNull
  public final TextInputEditText etPasswordBaru;

  @NonNull
  public final TextInputEditText etPasswordLama;

  @NonNull
  public final TextInputLayout tilKonfirmasiPassword;

  @NonNull
  public final TextInputLayout tilPasswordBaru;

  @NonNull
  public final TextInputLayout tilPasswordLama;

  /**
   * Reached only from bind, after the seven lookups have all returned non-null views.
   */
  private ActivityUbahPasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSimpan, @NonNull TextInputEditText etKonfirmasiPassword,
      @NonNull TextInputEditText etPasswordBaru, @NonNull TextInputEditText etPasswordLama,
      @NonNull TextInputLayout tilKonfirmasiPassword, @NonNull TextInputLayout tilPasswordBaru,
      @NonNull TextInputLayout tilPasswordLama) {
    this.rootView = rootView;
    this.btnSimpan = btnSimpan;
    this.etKonfirmasiPassword = etKonfirmasiPassword;
    this.etPasswordBaru = etPasswordBaru;
    this.etPasswordLama = etPasswordLama;
    this.tilKonfirmasiPassword = tilKonfirmasiPassword;
    this.tilPasswordBaru = tilPasswordBaru;
    this.tilPasswordLama = tilPasswordLama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUbahPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUbahPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: with attachToParent true the view is added by
    // addView below, which needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ubah_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUbahPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the missing-view error as soon as a required child is absent.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides which ID the error names when several are
      // absent: with btnSimpan and etKonfirmasiPassword found but etPasswordBaru missing, the
      // message names etPasswordBaru and the four later lookups never run.
      id = R.id.btnSimpan;
      MaterialButton btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.etKonfirmasiPassword;
      TextInputEditText etKonfirmasiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etKonfirmasiPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordBaru;
      TextInputEditText etPasswordBaru = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordBaru == null) {
        break missingId;
      }

      id = R.id.etPasswordLama;
      TextInputEditText etPasswordLama = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLama == null) {
        break missingId;
      }

      id = R.id.tilKonfirmasiPassword;
      TextInputLayout tilKonfirmasiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilKonfirmasiPassword == null) {
        break missingId;
      }

      id = R.id.tilPasswordBaru;
      TextInputLayout tilPasswordBaru = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordBaru == null) {
        break missingId;
      }

      id = R.id.tilPasswordLama;
      TextInputLayout tilPasswordLama = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordLama == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when all seven
      // children exist.
      return new ActivityUbahPasswordBinding((ScrollView) rootView, btnSimpan,
          etKonfirmasiPassword, etPasswordBaru, etPasswordLama, tilKonfirmasiPassword,
          tilPasswordBaru, tilPasswordLama);
    }
    // getResourceName turns the failing numeric ID into its package:id/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
