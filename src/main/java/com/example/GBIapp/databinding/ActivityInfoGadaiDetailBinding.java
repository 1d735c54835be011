/*
 * Gives the information detail screen typed handles to three views of layout
 * activity_info_gadai_detail, an icon and two text views, under a ScrollView root. inflate hands
 * the parsed tree to bind, which looks up each id in turn and throws a NullPointerException naming
 * the first missing one. Otherwise bind builds the binding, whose getRoot returns that ScrollView.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityInfoGadaiDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView isiInformasi;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaterialTextView judulInformasi;

  private ActivityInfoGadaiDetailBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView isiInformasi, @NonNull ImageView ivIcon,
      @NonNull MaterialTextView judulInformasi) {
    this.rootView = rootView;
    this.isiInformasi = isiInformasi;
    this.ivIcon = ivIcon;
    this.judulInformasi = judulInformasi;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoGadaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoGadaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated ScrollView rather than the parent;
    // attaching happens below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_info_gadai_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoGadaiDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the latest lookup, so a missing ivIcon makes the message below end in id/ivIcon.
    missingId: {
      id = R.id.isiInformasi;
      MaterialTextView isiInformasi = ViewBindings.findChildViewById(rootView, id);
      if (isiInformasi == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.judulInformasi;
      MaterialTextView judulInformasi = ViewBindings.findChildViewById(rootView, id);
      if (judulInformasi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ScrollView.
      return new ActivityInfoGadaiDetailBinding((ScrollView) rootView, isiInformasi, ivIcon,
          judulInformasi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
