/*
 * Wraps the dialog_notifikasi_detail layout, whose root is a MaterialCardView, exposing a
 * MaterialButton and three MaterialTextView children. bind finds those four children by ID, while
 * cardDialogRoot is the root itself, taken by a cast rather than a search. Both inflate overloads
 * feed bind, and the private constructor means each field of a returned instance is non-null.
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
import com.google.android.material.textview.MaterialTextView;

public final class DialogNotifikasiDetailBinding implements ViewBinding {
  /**
   * Same instance as cardDialogRoot, since both are set from the root passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCloseDialog;

  /**
   * The root card itself rather than a child, so it and getRoot return one view.
   */
  @NonNull
  public final MaterialCardView cardDialogRoot;

  @NonNull
  public final MaterialTextView tvDialogBody;

  @NonNull
  public final MaterialTextView tvDialogDate;

  @NonNull
  public final MaterialTextView tvDialogTitle;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private DialogNotifikasiDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCloseDialog, @NonNull MaterialCardView cardDialogRoot,
      @NonNull MaterialTextView tvDialogBody, @NonNull MaterialTextView tvDialogDate,
      @NonNull MaterialTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.cardDialogRoot = cardDialogRoot;
    this.tvDialogBody = tvDialogBody;
    this.tvDialogDate = tvDialogDate;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifikasiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifikasiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_notifikasi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifikasiDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the missing-view error as soon as a required child is absent.
    int id;
    missingId: {
      id = R.id.btnCloseDialog;
      MaterialButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root card is taken by a cast,
      // which throws ClassCastException if the root is another type.
      MaterialCardView cardDialogRoot = (MaterialCardView) rootView;

      id = R.id.tvDialogBody;
      MaterialTextView tvDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBody == null) {
        break missingId;
      }

      id = R.id.tvDialogDate;
      MaterialTextView tvDialogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDate == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      MaterialTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Casts rootView again for the root field, making rootView and cardDialogRoot the same
      // object.
      return new DialogNotifikasiDetailBinding((MaterialCardView) rootView, btnCloseDialog,
          cardDialogRoot, tvDialogBody, tvDialogDate, tvDialogTitle);
    }
    // id is the ID of the lookup that returned null; later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
