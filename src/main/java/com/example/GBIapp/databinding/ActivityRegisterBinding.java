/*
 * Gives typed access to the activity_register layout: a ScrollView root with a button, two
 * CheckBoxes, four Material TextInputEditText fields and a TextView. Both inflate overloads pass
 * the inflated tree to bind. bind looks up the eight children in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws an exception that names the first
 * missing id.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkboxPrivasi;

  @NonNull
  public final CheckBox checkboxSyarat;

  /**
   * TextInputEditText is a Material subclass of EditText, so this field and the three text fields
   * below offer the usual EditText API.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etNomorCif;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final TextView tvKeteranganCif;

  /**
   * Positional parameters must line up with the call at the end of bind. Four TextInputEditText
   * and two CheckBox parameters share types, so a swapped pair compiles silently.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull Button btnRegister,
      @NonNull CheckBox checkboxPrivasi, @NonNull CheckBox checkboxSyarat,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etNomorCif,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUsername,
      @NonNull TextView tvKeteranganCif) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.checkboxPrivasi = checkboxPrivasi;
    this.checkboxSyarat = checkboxSyarat;
    this.etEmail = etEmail;
    this.etNomorCif = etNomorCif;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tvKeteranganCif = tvKeteranganCif;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attach set to false plus a manual addView keeps the layout's own root as the
    // result. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps out of this block with id set to the failing id. For example, if
    // checkboxSyarat is absent, btnRegister and checkboxPrivasi have already been found but are
    // discarded, the remaining five are never searched, and no binding is built.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkboxPrivasi;
      CheckBox checkboxPrivasi = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivasi == null) {
        break missingId;
      }

      id = R.id.checkboxSyarat;
      CheckBox checkboxSyarat = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSyarat == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // The found view is cast to TextInputEditText on assignment. A plain EditText carrying this
      // id would throw ClassCastException, since it is only the superclass.
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNomorCif;
      TextInputEditText etNomorCif = ViewBindings.findChildViewById(rootView, id);
      if (etNomorCif == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.tvKeteranganCif;
      TextView tvKeteranganCif = ViewBindings.findChildViewById(rootView, id);
      if (tvKeteranganCif == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast requires the layout root to be a
      // ScrollView.
      return new ActivityRegisterBinding((ScrollView) rootView, btnRegister, checkboxPrivasi,
          checkboxSyarat, etEmail, etNomorCif, etPassword, etUsername, tvKeteranganCif);
    }
    // The message ends with the resource name of the id that failed, for example one ending in
    // id/etNomorCif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
