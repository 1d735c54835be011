/*
 * Gives typed access to the activity_informasi_gadai layout and returns its ScrollView root. Both
 * inflate overloads end in bind. bind looks up no child views, so the binding exposes only the
 * root.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.GBIapp.R;

public final class ActivityInformasiGadaiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityInformasiGadaiBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformasiGadaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformasiGadaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets parent supply layout params while root
    // stays the returned view. attachToParent true needs a non-null parent, because parent.addView
    // is called.
    View root = inflater.inflate(R.layout.activity_informasi_gadai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformasiGadaiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a ScrollView; any other root type throws
    // ClassCastException here.
    return new ActivityInformasiGadaiBinding((ScrollView) rootView);
  }
}
