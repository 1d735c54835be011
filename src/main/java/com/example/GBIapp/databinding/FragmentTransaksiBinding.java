/*
 * Gives typed access to the fragment_transaksi layout: a FrameLayout root holding a RecyclerView
 * and a TextView. Both inflate overloads pass the root to bind, which finds the two children by
 * id, list first, and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;

public final class FragmentTransaksiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTransaksi;

  @NonNull
  public final TextView tvEmptyState;

  private FragmentTransaksiBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewTransaksi, @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.recyclerViewTransaksi = recyclerViewTransaksi;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransaksiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransaksiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaksi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransaksiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the view that was absent; if the
      // list is missing, tvEmptyState is never searched.
      id = R.id.recyclerViewTransaksi;
      RecyclerView recyclerViewTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransaksi == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      return new FragmentTransaksiBinding((FrameLayout) rootView, recyclerViewTransaksi,
          tvEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
