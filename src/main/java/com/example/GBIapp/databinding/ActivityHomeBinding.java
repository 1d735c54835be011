/*
 * Gives the home screen typed, non-null handles to the views of layout activity_home: a welcome
 * card, a GridLayout, several LinearLayout entries with MaterialTextView labels, a promo
 * RecyclerView and section titles. Either inflate overload parses the layout and passes its root
 * to bind. bind resolves each id in field order and fails fast with a NullPointerException naming
 * the first absent id; otherwise it builds the binding through the private constructor. Fields
 * never change after construction, and getRoot exposes the ConstraintLayout at the top of the
 * tree.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field in this binding refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the card prefix, this field and the other card fields except cardWelcome are plain
   * LinearLayouts, so card methods such as setCardBackgroundColor exist only on cardWelcome.
   */
  @NonNull
  public final LinearLayout cardElektronik;

  @NonNull
  public final LinearLayout cardEmas;

  @NonNull
  public final LinearLayout cardKendaraan;

  @NonNull
  public final LinearLayout cardLelang;

  @NonNull
  public final LinearLayout cardLogin;

  @NonNull
  public final MaterialCardView cardWelcome;

  @NonNull
  public final LinearLayout flexKontak;

  @NonNull
  public final LinearLayout flexSimulasi;

  /**
   * This is android.widget.GridLayout, not the androidx variant, so code that sets columns or
   * spans must use this class's API.
   */
  @NonNull
  public final GridLayout gridMenu;

  @NonNull
  public final MaterialTextView labelElektronik;

  @NonNull
  public final MaterialTextView labelEmas;

  @NonNull
  public final MaterialTextView labelKendaraan;

  @NonNull
  public final MaterialTextView labelKontak;

  @NonNull
  public final MaterialTextView labelLelang;

  @NonNull
  public final MaterialTextView labelLogin;

  @NonNull
  public final MaterialTextView labelSimulasi;

  /**
   * The binding only finds this RecyclerView; the list shows nothing until other code gives it a
   * layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final MaterialTextView tvMenuTitle;

  @NonNull
  public final MaterialTextView tvPromoTitle;

  @NonNull
  public final MaterialTextView tvWelcome;

  /**
   * Private, so it is reachable only from bind, after each argument has passed its null check.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardElektronik, @NonNull LinearLayout cardEmas,
      @NonNull LinearLayout cardKendaraan, @NonNull LinearLayout cardLelang,
      @NonNull LinearLayout cardLogin, @NonNull MaterialCardView cardWelcome,
      @NonNull LinearLayout flexKontak, @NonNull LinearLayout flexSimulasi,
      @NonNull GridLayout gridMenu, @NonNull MaterialTextView labelElektronik,
      @NonNull MaterialTextView labelEmas, @NonNull MaterialTextView labelKendaraan,
      @NonNull MaterialTextView labelKontak, @NonNull MaterialTextView labelLelang,
      @NonNull MaterialTextView labelLogin, @NonNull MaterialTextView labelSimulasi,
      @NonNull RecyclerView rvPromo, @NonNull MaterialTextView tvMenuTitle,
      @NonNull MaterialTextView tvPromoTitle, @NonNull MaterialTextView tvWelcome) {
    this.rootView = rootView;
    this.cardElektronik = cardElektronik;
    this.cardEmas = cardEmas;
    this.cardKendaraan = cardKendaraan;
    this.cardLelang = cardLelang;
    this.cardLogin = cardLogin;
    this.cardWelcome = cardWelcome;
    this.flexKontak = flexKontak;
    this.flexSimulasi = flexSimulasi;
    this.gridMenu = gridMenu;
    this.labelElektronik = labelElektronik;
    this.labelEmas = labelEmas;
    this.labelKendaraan = labelKendaraan;
    this.labelKontak = labelKontak;
    this.labelLelang = labelLelang;
    this.labelLogin = labelLogin;
    this.labelSimulasi = labelSimulasi;
    this.rvPromo = rvPromo;
    this.tvMenuTitle = tvMenuTitle;
    this.tvPromoTitle = tvPromoTitle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and parent-dependent
    // layout_ attributes on it are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent is honored by the explicit addView below. This
    // keeps the returned view always the layout root, which bind casts to ConstraintLayout. A true
    // flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first id, in field order, that has no matching descendant
   * of rootView; rootView itself is never matched, because findChildViewById searches only inside
   * it. A match of the wrong class throws ClassCastException instead.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block lets any failed lookup break to the shared error path while id still holds the id
    // that failed.
    missingId: {
      id = R.id.cardElektronik;
      LinearLayout cardElektronik = ViewBindings.findChildViewById(rootView, id);
      if (cardElektronik == null) {
        break missingId;
      }

      id = R.id.cardEmas;
      LinearLayout cardEmas = ViewBindings.findChildViewById(rootView, id);
      if (cardEmas == null) {
        break missingId;
      }

      id = R.id.cardKendaraan;
      LinearLayout cardKendaraan = ViewBindings.findChildViewById(rootView, id);
      if (cardKendaraan == null) {
        break missingId;
      }

      id = R.id.cardLelang;
      LinearLayout cardLelang = ViewBindings.findChildViewById(rootView, id);
      if (cardLelang == null) {
        break missingId;
      }

      id = R.id.cardLogin;
      LinearLayout cardLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.cardWelcome;
      MaterialCardView cardWelcome = ViewBindings.findChildViewById(rootView, id);
      if (cardWelcome == null) {
        break missingId;
      }

      id = R.id.flexKontak;
      LinearLayout flexKontak = ViewBindings.findChildViewById(rootView, id);
      if (flexKontak == null) {
        break missingId;
      }

      id = R.id.flexSimulasi;
      LinearLayout flexSimulasi = ViewBindings.findChildViewById(rootView, id);
      if (flexSimulasi == null) {
        break missingId;
      }

      id = R.id.gridMenu;
      GridLayout gridMenu = ViewBindings.findChildViewById(rootView, id);
      if (gridMenu == null) {
        break missingId;
      }

      id = R.id.labelElektronik;
      MaterialTextView labelElektronik = ViewBindings.findChildViewById(rootView, id);
      if (labelElektronik == null) {
        break missingId;
      }

      id = R.id.labelEmas;
      MaterialTextView labelEmas = ViewBindings.findChildViewById(rootView, id);
      if (labelEmas == null) {
        break missingId;
      }

      id = R.id.labelKendaraan;
      MaterialTextView labelKendaraan = ViewBindings.findChildViewById(rootView, id);
      if (labelKendaraan == null) {
        break missingId;
      }

      id = R.id.labelKontak;
      MaterialTextView labelKontak = ViewBindings.findChildViewById(rootView, id);
      if (labelKontak == null) {
        break missingId;
      }

      id = R.id.labelLelang;
      MaterialTextView labelLelang = ViewBindings.findChildViewById(rootView, id);
      if (labelLelang == null) {
        break missingId;
      }

      id = R.id.labelLogin;
      MaterialTextView labelLogin = ViewBindings.findChildViewById(rootView, id);
      if (labelLogin == null) {
        break missingId;
      }

      id = R.id.labelSimulasi;
      MaterialTextView labelSimulasi = ViewBindings.findChildViewById(rootView, id);
      if (labelSimulasi == null) {
        break missingId;
      }

      id = R.id.rvPromo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      MaterialTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      MaterialTextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      MaterialTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout, even when every child was found.
      return new ActivityHomeBinding((ConstraintLayout) rootView, cardElektronik, cardEmas,
          cardKendaraan, cardLelang, cardLogin, cardWelcome, flexKontak, flexSimulasi, gridMenu,
          labelElektronik, labelEmas, labelKendaraan, labelKontak, labelLelang, labelLogin,
          labelSimulasi, rvPromo, tvMenuTitle, tvPromoTitle, tvWelcome);
    }
    // Converts the failing id to its resource name; for example, the message ends in id/rvPromo
    // when the promo list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
