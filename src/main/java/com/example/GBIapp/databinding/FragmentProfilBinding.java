/*
 * Gives typed access to the views of the fragment_profil layout, whose root is a ScrollView. Both
 * inflate overloads build the layout and hand the root to bind. Bind looks up twenty-one child
 * views by id, one after another in the order of the fields, and stops at the first that is
 * absent. Only when all are found does the private constructor receive them with the root, so a
 * binding never holds a null field; a missing view instead ends in a NullPointerException that
 * names its resource.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfilBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the passed view to ScrollView for it,
   * so a root of another type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view found under the id of the same name; being final and set once
   * in the constructor, they keep referring to the views of this one inflation.
   */
  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnUbahPassword;

  @NonNull
  public final MaterialCardView cardFingerprint;

  @NonNull
  public final MaterialCardView cardTheme;

  @NonNull
  public final ImageView ivEditBank;

  @NonNull
  public final ImageView ivEditEmail;

  @NonNull
  public final ImageView ivEditPhotoOverlay;

  @NonNull
  public final ImageView ivEditRekening;

  @NonNull
  public final ImageView ivPotoUser;

  @NonNull
  public final HorizontalScrollView scrollAlamat;

  @NonNull
  public final SwitchMaterial switchFingerprint;

  @NonNull
  public final MaterialTextView tvAlamat;

  @NonNull
  public final MaterialTextView tvBank;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvGender;

  @NonNull
  public final MaterialTextView tvHp;

  @NonNull
  public final MaterialTextView tvKtp;

  @NonNull
  public final MaterialTextView tvNama;

  @NonNull
  public final MaterialTextView tvNomorCif;

  @NonNull
  public final MaterialTextView tvRekening;

  @NonNull
  public final MaterialTextView tvThemeStatus;

  /**
   * Private, so every instance comes from bind after all twenty-one lookups have succeeded.
   */
  private FragmentProfilBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnUbahPassword, @NonNull MaterialCardView cardFingerprint,
      @NonNull MaterialCardView cardTheme, @NonNull ImageView ivEditBank,
      @NonNull ImageView ivEditEmail, @NonNull ImageView ivEditPhotoOverlay,
      @NonNull ImageView ivEditRekening, @NonNull ImageView ivPotoUser,
      @NonNull HorizontalScrollView scrollAlamat, @NonNull SwitchMaterial switchFingerprint,
      @NonNull MaterialTextView tvAlamat, @NonNull MaterialTextView tvBank,
      @NonNull MaterialTextView tvEmail, @NonNull MaterialTextView tvGender,
      @NonNull MaterialTextView tvHp, @NonNull MaterialTextView tvKtp,
      @NonNull MaterialTextView tvNama, @NonNull MaterialTextView tvNomorCif,
      @NonNull MaterialTextView tvRekening, @NonNull MaterialTextView tvThemeStatus) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnUbahPassword = btnUbahPassword;
    this.cardFingerprint = cardFingerprint;
    this.cardTheme = cardTheme;
    this.ivEditBank = ivEditBank;
    this.ivEditEmail = ivEditEmail;
    this.ivEditPhotoOverlay = ivEditPhotoOverlay;
    this.ivEditRekening = ivEditRekening;
    this.ivPotoUser = ivPotoUser;
    this.scrollAlamat = scrollAlamat;
    this.switchFingerprint = switchFingerprint;
    this.tvAlamat = tvAlamat;
    this.tvBank = tvBank;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvHp = tvHp;
    this.tvKtp = tvKtp;
    this.tvNama = tvNama;
    this.tvNomorCif = tvNomorCif;
    this.tvRekening = tvRekening;
    this.tvThemeStatus = tvThemeStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching is done below by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // carrying the last id tried.
    missingId: {
      // id is written before each lookup, so a break always leaves it holding the view that was
      // not found; the views after it are never searched.
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnUbahPassword;
      MaterialButton btnUbahPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnUbahPassword == null) {
        break missingId;
      }

      id = R.id.cardFingerprint;
      MaterialCardView cardFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (cardFingerprint == null) {
        break missingId;
      }

      id = R.id.cardTheme;
      MaterialCardView cardTheme = ViewBindings.findChildViewById(rootView, id);
      if (cardTheme == null) {
        break missingId;
      }

      id = R.id.ivEditBank;
      ImageView ivEditBank = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBank == null) {
        break missingId;
      }

      id = R.id.ivEditEmail;
      ImageView ivEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEditEmail == null) {
        break missingId;
      }

      id = R.id.ivEditPhotoOverlay;
      ImageView ivEditPhotoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhotoOverlay == null) {
        break missingId;
      }

      id = R.id.ivEditRekening;
      ImageView ivEditRekening = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRekening == null) {
        break missingId;
      }

      id = R.id.ivPotoUser;
      ImageView ivPotoUser = ViewBindings.findChildViewById(rootView, id);
      if (ivPotoUser == null) {
        break missingId;
      }

      id = R.id.scrollAlamat;
      HorizontalScrollView scrollAlamat = ViewBindings.findChildViewById(rootView, id);
      if (scrollAlamat == null) {
        break missingId;
      }

      id = R.id.switchFingerprint;
      // The found view is assigned to a typed local, so a view with this id that is not a
      // SwitchMaterial causes ClassCastException rather than a break.
      SwitchMaterial switchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprint == null) {
        break missingId;
      }

      id = R.id.tvAlamat;
      MaterialTextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamat == null) {
        break missingId;
      }

      id = R.id.tvBank;
      MaterialTextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGender;
      MaterialTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvHp;
      MaterialTextView tvHp = ViewBindings.findChildViewById(rootView, id);
      if (tvHp == null) {
        break missingId;
      }

      id = R.id.tvKtp;
      MaterialTextView tvKtp = ViewBindings.findChildViewById(rootView, id);
      if (tvKtp == null) {
        break missingId;
      }

      id = R.id.tvNama;
      MaterialTextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvNomorCif;
      MaterialTextView tvNomorCif = ViewBindings.findChildViewById(rootView, id);
      if (tvNomorCif == null) {
        break missingId;
      }

      id = R.id.tvRekening;
      MaterialTextView tvRekening = ViewBindings.findChildViewById(rootView, id);
      if (tvRekening == null) {
        break missingId;
      }

      id = R.id.tvThemeStatus;
      MaterialTextView tvThemeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeStatus == null) {
        break missingId;
      }

      // Reached only when all lookups are non-null; the root itself is not looked up, so it cannot
      // be the one reported missing.
      return new FragmentProfilBinding((ScrollView) rootView, btnLogout, btnUbahPassword,
          cardFingerprint, cardTheme, ivEditBank, ivEditEmail, ivEditPhotoOverlay, ivEditRekening,
          ivPotoUser, scrollAlamat, switchFingerprint, tvAlamat, tvBank, tvEmail, tvGender, tvHp,
          tvKtp, tvNama, tvNomorCif, tvRekening, tvThemeStatus);
    }
    // getResourceName turns the numeric id back into its package:type/entry name; for example, if
    // every view through tvRekening is found but tvThemeStatus is not, the message ends with the
    // package followed by :id/tvThemeStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, never returned, so callers of bind or inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
