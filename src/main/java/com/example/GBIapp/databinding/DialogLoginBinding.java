/*
 * Wraps the dialog_login layout, whose root must be a MaterialCardView, exposing two
 * MaterialButton children and two TextInputEditText children as final fields. bind finds the four
 * children by ID, and both inflate overloads end there. The constructor is private, so any
 * instance a caller gets has every field set to a non-null view from that one lookup pass.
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

public final class DialogLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fixes its type by casting the root it receives.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancelDialog;

  @NonNull
  public final MaterialButton btnLoginDialog;

  @NonNull
  public final TextInputEditText etDialogPassword;

  @NonNull
  public final TextInputEditText etDialogUsername;

  /**
   * Called only after bind has found all four children.
   */
  private DialogLoginBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancelDialog, @NonNull MaterialButton btnLoginDialog,
      @NonNull TextInputEditText etDialogPassword, @NonNull TextInputEditText etDialogUsername) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnLoginDialog = btnLoginDialog;
    this.etDialogPassword = etDialogPassword;
    this.etDialogUsername = etDialogUsername;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is neither attached nor given a container's
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView call below does, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the missing-view error as soon as a required child is absent.
    int id;
    missingId: {
      // Children are looked up in this order, so when several IDs are absent the error names the
      // earliest one, for example btnCancelDialog ahead of etDialogUsername.
      id = R.id.btnCancelDialog;
      MaterialButton btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btnLoginDialog;
      MaterialButton btnLoginDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginDialog == null) {
        break missingId;
      }

      id = R.id.etDialogPassword;
      TextInputEditText etDialogPassword = ViewBindings.findChildViewById(rootView, id);
      if (etDialogPassword == null) {
        break missingId;
      }

      id = R.id.etDialogUsername;
      TextInputEditText etDialogUsername = ViewBindings.findChildViewById(rootView, id);
      if (etDialogUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new DialogLoginBinding((MaterialCardView) rootView, btnCancelDialog, btnLoginDialog,
          etDialogPassword, etDialogUsername);
    }
    // The numeric ID of the failed lookup is turned into its resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
