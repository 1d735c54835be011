/*
 * Binds the fragment_dashboard layout, a NestedScrollView root with 31 child views exposed as
 * public final fields. Both inflate overloads end in bind, which looks each child up by id in
 * field-name order and stops at the first one missing. Only when all 31 are present does it call
 * the private constructor, so every field of a returned instance is non-null. Widgets that need
 * further setup, such as the promo RecyclerView, come back exactly as the layout defines them:
 * this binding assigns them and does nothing else.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * A NestedScrollView can host only one direct child, so all 31 bound views live inside that
   * single child's subtree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bannerNotifikasi;

  @NonNull
  public final ImageView btnDetailSaldo;

  @NonNull
  public final MaterialCardView cardElektronik;

  @NonNull
  public final MaterialCardView cardEmas;

  @NonNull
  public final MaterialCardView cardKendaraan;

  @NonNull
  public final MaterialCardView cardLelang;

  @NonNull
  public final MaterialCardView cardSaldo;

  @NonNull
  public final MaterialCardView cardSisaLimit;

  @NonNull
  public final MaterialCardView flexKontak;

  @NonNull
  public final MaterialCardView flexSimulasi;

  /**
   * Typed as the platform android.widget.GridLayout, so the layout must use that class; a
   * GridLayout from another package under this id fails the lookup's cast.
   */
  @NonNull
  public final GridLayout gridMenu;

  @NonNull
  public final MaterialCardView headerCard;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout layoutDetailSaldo;

  @NonNull
  public final ConstraintLayout layoutMenuTitle;

  @NonNull
  public final ConstraintLayout layoutPromoTitle;

  @NonNull
  public final LinearLayout layoutSaldoContent;

  /**
   * The four line views are typed as plain View, so only View methods are available on them
   * without a cast, and any widget class in the layout satisfies the lookup.
   */
  @NonNull
  public final View lineLeftMenu;

  @NonNull
  public final View lineLeftPromo;

  @NonNull
  public final View lineRightMenu;

  @NonNull
  public final View lineRightPromo;

  /**
   * Bound as found: no adapter or layout manager is set anywhere in this binding, so the caller
   * must supply them before it can show items.
   */
  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final MaterialTextView tvBannerNotifikasi;

  @NonNull
  public final MaterialTextView tvBungaBerjalan;

  @NonNull
  public final MaterialTextView tvHeaderCif;

  @NonNull
  public final MaterialTextView tvMenuTitle;

  @NonNull
  public final MaterialTextView tvPromoTitle;

  @NonNull
  public final MaterialTextView tvSaldoPinjaman;

  @NonNull
  public final MaterialTextView tvSisaLimit;

  @NonNull
  public final MaterialTextView tvSisaLimitInfo;

  @NonNull
  public final MaterialTextView tvWelcome;

  /**
   * Private and reached only from bind after all 31 lookups succeed; the argument order must match
   * the call in bind, since many parameters share a type and would not be caught if swapped.
   */
  private FragmentDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bannerNotifikasi, @NonNull ImageView btnDetailSaldo,
      @NonNull MaterialCardView cardElektronik, @NonNull MaterialCardView cardEmas,
      @NonNull MaterialCardView cardKendaraan, @NonNull MaterialCardView cardLelang,
      @NonNull MaterialCardView cardSaldo, @NonNull MaterialCardView cardSisaLimit,
      @NonNull MaterialCardView flexKontak, @NonNull MaterialCardView flexSimulasi,
      @NonNull GridLayout gridMenu, @NonNull MaterialCardView headerCard,
      @NonNull ImageView imgUser, @NonNull LinearLayout layoutDetailSaldo,
      @NonNull ConstraintLayout layoutMenuTitle, @NonNull ConstraintLayout layoutPromoTitle,
      @NonNull LinearLayout layoutSaldoContent, @NonNull View lineLeftMenu,
      @NonNull View lineLeftPromo, @NonNull View lineRightMenu, @NonNull View lineRightPromo,
      @NonNull RecyclerView rvPromo, @NonNull MaterialTextView tvBannerNotifikasi,
      @NonNull MaterialTextView tvBungaBerjalan, @NonNull MaterialTextView tvHeaderCif,
      @NonNull MaterialTextView tvMenuTitle, @NonNull MaterialTextView tvPromoTitle,
      @NonNull MaterialTextView tvSaldoPinjaman, @NonNull MaterialTextView tvSisaLimit,
      @NonNull MaterialTextView tvSisaLimitInfo, @NonNull MaterialTextView tvWelcome) {
    this.rootView = rootView;
    this.bannerNotifikasi = bannerNotifikasi;
    this.btnDetailSaldo = btnDetailSaldo;
    this.cardElektronik = cardElektronik;
    this.cardEmas = cardEmas;
    this.cardKendaraan = cardKendaraan;
    this.cardLelang = cardLelang;
    this.cardSaldo = cardSaldo;
    this.cardSisaLimit = cardSisaLimit;
    this.flexKontak = flexKontak;
    this.flexSimulasi = flexSimulasi;
    this.gridMenu = gridMenu;
    this.headerCard = headerCard;
    this.imgUser = imgUser;
    this.layoutDetailSaldo = layoutDetailSaldo;
    this.layoutMenuTitle = layoutMenuTitle;
    this.layoutPromoTitle = layoutPromoTitle;
    this.layoutSaldoContent = layoutSaldoContent;
    this.lineLeftMenu = lineLeftMenu;
    this.lineLeftPromo = lineLeftPromo;
    this.lineRightMenu = lineRightMenu;
    this.lineRightPromo = lineRightPromo;
    this.rvPromo = rvPromo;
    this.tvBannerNotifikasi = tvBannerNotifikasi;
    this.tvBungaBerjalan = tvBungaBerjalan;
    this.tvHeaderCif = tvHeaderCif;
    this.tvMenuTitle = tvMenuTitle;
    this.tvPromoTitle = tvPromoTitle;
    this.tvSaldoPinjaman = tvSaldoPinjaman;
    this.tvSisaLimit = tvSisaLimit;
    this.tvSisaLimitInfo = tvSisaLimitInfo;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root is built without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to size the root's layout params; attaching
    // happens by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups search beneath rootView in field-name order, so if both bannerNotifikasi and
      // tvWelcome are absent, the error names bannerNotifikasi and the remaining 30 lookups are
      // skipped.
      id = R.id.bannerNotifikasi;
      LinearLayout bannerNotifikasi = ViewBindings.findChildViewById(rootView, id);
      if (bannerNotifikasi == null) {
        break missingId;
      }

      id = R.id.btnDetailSaldo;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment,
      // before the null check is reached, because the generic lookup casts to the declared type.
      ImageView btnDetailSaldo = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailSaldo == null) {
        break missingId;
      }

      id = R.id.cardElektronik;
      // The six card lookups from here to cardSisaLimit all expect MaterialCardView; a plain
      // CardView in the layout would fail the cast here rather than report a missing id.
      MaterialCardView cardElektronik = ViewBindings.findChildViewById(rootView, id);
      if (cardElektronik == null) {
        break missingId;
      }

      id = R.id.cardEmas;
      MaterialCardView cardEmas = ViewBindings.findChildViewById(rootView, id);
      if (cardEmas == null) {
        break missingId;
      }

      id = R.id.cardKendaraan;
      MaterialCardView cardKendaraan = ViewBindings.findChildViewById(rootView, id);
      if (cardKendaraan == null) {
        break missingId;
      }

      id = R.id.cardLelang;
      MaterialCardView cardLelang = ViewBindings.findChildViewById(rootView, id);
      if (cardLelang == null) {
        break missingId;
      }

      id = R.id.cardSaldo;
      MaterialCardView cardSaldo = ViewBindings.findChildViewById(rootView, id);
      if (cardSaldo == null) {
        break missingId;
      }

      id = R.id.cardSisaLimit;
      MaterialCardView cardSisaLimit = ViewBindings.findChildViewById(rootView, id);
      if (cardSisaLimit == null) {
        break missingId;
      }

      id = R.id.flexKontak;
      // flexKontak and flexSimulasi are also MaterialCardView despite their prefix, so the layout
      // must use that class for both ids.
      MaterialCardView flexKontak = ViewBindings.findChildViewById(rootView, id);
      if (flexKontak == null) {
        break missingId;
      }

      id = R.id.flexSimulasi;
      MaterialCardView flexSimulasi = ViewBindings.findChildViewById(rootView, id);
      if (flexSimulasi == null) {
        break missingId;
      }

      id = R.id.gridMenu;
      GridLayout gridMenu = ViewBindings.findChildViewById(rootView, id);
      if (gridMenu == null) {
        break missingId;
      }

      id = R.id.headerCard;
      MaterialCardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layoutDetailSaldo;
      LinearLayout layoutDetailSaldo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailSaldo == null) {
        break missingId;
      }

      id = R.id.layoutMenuTitle;
      // ConstraintLayout here is the AndroidX class, so the layout's element for layoutMenuTitle
      // and layoutPromoTitle must be that same class.
      ConstraintLayout layoutMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuTitle == null) {
        break missingId;
      }

      id = R.id.layoutPromoTitle;
      ConstraintLayout layoutPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoTitle == null) {
        break missingId;
      }

      id = R.id.layoutSaldoContent;
      LinearLayout layoutSaldoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaldoContent == null) {
        break missingId;
      }

      id = R.id.lineLeftMenu;
      // Declared as View, this lookup cannot fail on type; it fails only when no view carries the
      // id.
      View lineLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (lineLeftMenu == null) {
        break missingId;
      }

      id = R.id.lineLeftPromo;
      View lineLeftPromo = ViewBindings.findChildViewById(rootView, id);
      if (lineLeftPromo == null) {
        break missingId;
      }

      id = R.id.lineRightMenu;
      View lineRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (lineRightMenu == null) {
        break missingId;
      }

      id = R.id.lineRightPromo;
      View lineRightPromo = ViewBindings.findChildViewById(rootView, id);
      if (lineRightPromo == null) {
        break missingId;
      }

      id = R.id.rvPromo;
      // The RecyclerView lookup matches the AndroidX class, the same one imported for the rvPromo
      // field.
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.tvBannerNotifikasi;
      // The text lookups from here to tvWelcome expect MaterialTextView; a plain TextView under
      // one of these ids throws ClassCastException here instead of producing the missing-id
      // message.
      MaterialTextView tvBannerNotifikasi = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerNotifikasi == null) {
        break missingId;
      }

      id = R.id.tvBungaBerjalan;
      MaterialTextView tvBungaBerjalan = ViewBindings.findChildViewById(rootView, id);
      if (tvBungaBerjalan == null) {
        break missingId;
      }

      id = R.id.tvHeaderCif;
      MaterialTextView tvHeaderCif = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCif == null) {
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

      id = R.id.tvSaldoPinjaman;
      MaterialTextView tvSaldoPinjaman = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoPinjaman == null) {
        break missingId;
      }

      id = R.id.tvSisaLimit;
      MaterialTextView tvSisaLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSisaLimit == null) {
        break missingId;
      }

      id = R.id.tvSisaLimitInfo;
      MaterialTextView tvSisaLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSisaLimitInfo == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      // The last lookup: passing it means all 31 ids were found, and control falls through to the
      // return below.
      MaterialTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type throws ClassCastException here
      // even though every child was found.
      return new FragmentDashboardBinding((NestedScrollView) rootView, bannerNotifikasi,
          btnDetailSaldo, cardElektronik, cardEmas, cardKendaraan, cardLelang, cardSaldo,
          cardSisaLimit, flexKontak, flexSimulasi, gridMenu, headerCard, imgUser, layoutDetailSaldo,
          layoutMenuTitle, layoutPromoTitle, layoutSaldoContent, lineLeftMenu, lineLeftPromo,
          lineRightMenu, lineRightPromo, rvPromo, tvBannerNotifikasi, tvBungaBerjalan, tvHeaderCif,
          tvMenuTitle, tvPromoTitle, tvSaldoPinjaman, tvSisaLimit, tvSisaLimitInfo, tvWelcome);
    }
    // Only a break reaches this point, so id holds the first failed lookup, and getResourceName
    // turns it into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
