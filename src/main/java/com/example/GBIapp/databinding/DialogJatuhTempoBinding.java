/*
 * Wraps the dialog_jatuh_tempo layout, whose root is a MaterialCardView, exposing a
 * MaterialButton, an ImageView and two MaterialTextView children. bind finds the four children by
 * ID, while cardDialogRoot is the root itself, taken by a cast rather than a search. Both inflate
 * overloads end in bind, and the constructor is private, so each field of a returned instance is
 * non-null.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogJatuhTempoBinding implements ViewBinding {
  /**
   * Same object as cardDialogRoot; both come from the one rootView passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnJatuhTempoClose;

  /**
   * Holds the root card itself, not a child, so it and getRoot return the same instance.
   */
  @NonNull
  public final MaterialCardView cardDialogRoot;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final MaterialTextView tvJatuhTempoMessage;

  @NonNull
  public final MaterialTextView tvJatuhTempoTitle;

  /**
   * Called only from bind, once every child lookup has succeeded.
   */
  private DialogJatuhTempoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnJatuhTempoClose, @NonNull MaterialCardView cardDialogRoot,
      @NonNull ImageView iconWarning, @NonNull MaterialTextView tvJatuhTempoMessage,
      @NonNull MaterialTextView tvJatuhTempoTitle) {
    this.rootView = rootView;
    this.btnJatuhTempoClose = btnJatuhTempoClose;
    this.cardDialogRoot = cardDialogRoot;
    this.iconWarning = iconWarning;
    this.tvJatuhTempoMessage = tvJatuhTempoMessage;
    this.tvJatuhTempoTitle = tvJatuhTempoTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJatuhTempoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is not attached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJatuhTempoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that attaching happens only through addView; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_jatuh_tempo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJatuhTempoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the missing-view error as soon as a required child is absent.
    int id;
    missingId: {
      id = R.id.btnJatuhTempoClose;
      MaterialButton btnJatuhTempoClose = ViewBindings.findChildViewById(rootView, id);
      if (btnJatuhTempoClose == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root card is taken by a cast; this
      // throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView cardDialogRoot = (MaterialCardView) rootView;

      id = R.id.iconWarning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.tvJatuhTempoMessage;
      MaterialTextView tvJatuhTempoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvJatuhTempoMessage == null) {
        break missingId;
      }

      id = R.id.tvJatuhTempoTitle;
      MaterialTextView tvJatuhTempoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJatuhTempoTitle == null) {
        break missingId;
      }

      // Casts rootView a second time for the private root field, so rootView and cardDialogRoot
      // are the same view.
      return new DialogJatuhTempoBinding((MaterialCardView) rootView, btnJatuhTempoClose,
          cardDialogRoot, iconWarning, tvJatuhTempoMessage, tvJatuhTempoTitle);
    }
    // id holds the last ID assigned, which is the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
