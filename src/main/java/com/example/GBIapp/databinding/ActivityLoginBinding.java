/*
 * Gives typed access to the activity_login layout: a ConstraintLayout root plus seventeen child
 * views, made up of images, a button, nine LinearLayouts, a HorizontalScrollView, a plain View and
 * three TextViews. Both inflate overloads create the tree and pass it to bind. bind finds every
 * child by id and builds the binding only if all seventeen exist. Otherwise it throws an exception
 * naming the first id that was not found, so a binding is all or nothing.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLauncher;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout fastMenuContainer;

  @NonNull
  public final ImageView imgFingerprint;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout menuElektronik;

  @NonNull
  public final LinearLayout menuEmas;

  @NonNull
  public final LinearLayout menuKendaraan;

  @NonNull
  public final LinearLayout menuKontak;

  @NonNull
  public final LinearLayout menuLelang;

  @NonNull
  public final LinearLayout menuSimulasi;

  /**
   * This LinearLayout is found by id inside the tree and is not the view returned by getRoot,
   * which is the ConstraintLayout. Code that needs the top-level view must use getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final HorizontalScrollView scrollFastMenu;

  /**
   * Typed only as View, so callers that need a specific widget's methods must cast it themselves.
   */
  @NonNull
  public final View scrollIndicator;

  @NonNull
  public final TextView tvFastMenuTitle;

  @NonNull
  public final TextView tvLupaPassword;

  @NonNull
  public final TextView tvRegister;

  /**
   * Arguments are matched by position to the call at the end of bind. Nine parameters are
   * LinearLayout, so swapping two of them still compiles but wires the wrong view into a field.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgLauncher,
      @NonNull Button btnLogin, @NonNull LinearLayout fastMenuContainer,
      @NonNull ImageView imgFingerprint, @NonNull LinearLayout loginLayout,
      @NonNull LinearLayout menuElektronik, @NonNull LinearLayout menuEmas,
      @NonNull LinearLayout menuKendaraan, @NonNull LinearLayout menuKontak,
      @NonNull LinearLayout menuLelang, @NonNull LinearLayout menuSimulasi,
      @NonNull LinearLayout rootLayout, @NonNull HorizontalScrollView scrollFastMenu,
      @NonNull View scrollIndicator, @NonNull TextView tvFastMenuTitle,
      @NonNull TextView tvLupaPassword, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.bgLauncher = bgLauncher;
    this.btnLogin = btnLogin;
    this.fastMenuContainer = fastMenuContainer;
    this.imgFingerprint = imgFingerprint;
    this.loginLayout = loginLayout;
    this.menuElektronik = menuElektronik;
    this.menuEmas = menuEmas;
    this.menuKendaraan = menuKendaraan;
    this.menuKontak = menuKontak;
    this.menuLelang = menuLelang;
    this.menuSimulasi = menuSimulasi;
    this.rootLayout = rootLayout;
    this.scrollFastMenu = scrollFastMenu;
    this.scrollIndicator = scrollIndicator;
    this.tvFastMenuTitle = tvFastMenuTitle;
    this.tvLupaPassword = tvLupaPassword;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding the view manually, keeps root as the
    // inflated layout rather than parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of field name. If several ids are missing, only the first
    // in this order is reported; for example, with both menuEmas and tvRegister absent, the
    // message names menuEmas.
    missingId: {
      id = R.id.bgLauncher;
      // findChildViewById is generic, so its result is cast to the declared local type at
      // assignment. A view that has this id but another class throws ClassCastException instead of
      // reaching the null check.
      ImageView bgLauncher = ViewBindings.findChildViewById(rootView, id);
      if (bgLauncher == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.fastMenuContainer;
      LinearLayout fastMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (fastMenuContainer == null) {
        break missingId;
      }

      id = R.id.imgFingerprint;
      ImageView imgFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerprint == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.menuElektronik;
      LinearLayout menuElektronik = ViewBindings.findChildViewById(rootView, id);
      if (menuElektronik == null) {
        break missingId;
      }

      id = R.id.menuEmas;
      LinearLayout menuEmas = ViewBindings.findChildViewById(rootView, id);
      if (menuEmas == null) {
        break missingId;
      }

      id = R.id.menuKendaraan;
      LinearLayout menuKendaraan = ViewBindings.findChildViewById(rootView, id);
      if (menuKendaraan == null) {
        break missingId;
      }

      id = R.id.menuKontak;
      LinearLayout menuKontak = ViewBindings.findChildViewById(rootView, id);
      if (menuKontak == null) {
        break missingId;
      }

      id = R.id.menuLelang;
      LinearLayout menuLelang = ViewBindings.findChildViewById(rootView, id);
      if (menuLelang == null) {
        break missingId;
      }

      id = R.id.menuSimulasi;
      LinearLayout menuSimulasi = ViewBindings.findChildViewById(rootView, id);
      if (menuSimulasi == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // Despite its name, rootLayout is found the same way as every other child and must exist
      // below the root for bind to succeed.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scrollFastMenu;
      HorizontalScrollView scrollFastMenu = ViewBindings.findChildViewById(rootView, id);
      if (scrollFastMenu == null) {
        break missingId;
      }

      id = R.id.scrollIndicator;
      // Declared as View, this lookup accepts any widget class that carries the scrollIndicator
      // id.
      View scrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      id = R.id.tvFastMenuTitle;
      TextView tvFastMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvLupaPassword;
      TextView tvLupaPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLupaPassword == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bgLauncher, btnLogin,
          fastMenuContainer, imgFingerprint, loginLayout, menuElektronik, menuEmas, menuKendaraan,
          menuKontak, menuLelang, menuSimulasi, rootLayout, scrollFastMenu, scrollIndicator,
          tvFastMenuTitle, tvLupaPassword, tvRegister);
    }
    // id still holds the id of the lookup that broke out, so the message names exactly the first
    // absent view, for example one ending in id/btnLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
