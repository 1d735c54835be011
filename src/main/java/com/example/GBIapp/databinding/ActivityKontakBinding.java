/*
 * Gives typed access to the activity_kontak layout: a ScrollView root and five TextViews. Either
 * inflate overload builds the tree and hands it to bind. bind looks up each TextView by id in a
 * fixed order. It either returns a binding holding all five or throws an exception naming the
 * first id it could not find.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;

public final class ActivityKontakBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvAlamat;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so each
   * public field of an existing binding is set.
   */
  private ActivityKontakBinding(@NonNull ScrollView rootView, @NonNull TextView tvAlamat,
      @NonNull TextView tvEmail, @NonNull TextView tvFacebook, @NonNull TextView tvInstagram,
      @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.tvAlamat = tvAlamat;
    this.tvEmail = tvEmail;
    this.tvFacebook = tvFacebook;
    this.tvInstagram = tvInstagram;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKontakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKontakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params, and the view is attached separately
    // below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_kontak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKontakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call, while id still
    // holds the id that failed. For example, if tvFacebook is absent, id is R.id.tvFacebook,
    // tvInstagram and tvWhatsapp are never looked up, and control falls to the exception below.
    missingId: {
      id = R.id.tvAlamat;
      TextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamat == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvInstagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; another root type throws
      // ClassCastException.
      return new ActivityKontakBinding((ScrollView) rootView, tvAlamat, tvEmail, tvFacebook,
          tvInstagram, tvWhatsapp);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tvEmail
    // yields a message ending in id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
