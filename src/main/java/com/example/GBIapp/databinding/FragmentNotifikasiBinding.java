/*
 * Gives typed access to the views of the fragment_notifikasi layout. Both inflate overloads build
 * the layout and pass its root to bind, which looks up five children by id in a fixed order and
 * stops at the first one that is absent. A binding is only built when every lookup succeeds;
 * otherwise a NullPointerException names the missing resource.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNotifikasiBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind stores this same object here and in
   * fragmentNotifikasiRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentNotifikasiRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotifikasi;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvUnreadCount;

  /**
   * Private, so instances come only from bind, whose checks guarantee each argument is non-null.
   */
  private FragmentNotifikasiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentNotifikasiRoot, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvNotifikasi, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvUnreadCount) {
    this.rootView = rootView;
    this.fragmentNotifikasiRoot = fragmentNotifikasiRoot;
    this.progressBar = progressBar;
    this.rvNotifikasi = rvNotifikasi;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifikasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifikasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it supplies layout params while attaching is left
    // to the flag below; when attachToParent is true the parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_notifikasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifikasiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The root itself becomes fragmentNotifikasiRoot without a lookup, so it is never reported
      // missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout fragmentNotifikasiRoot = (LinearLayout) rootView;

      // Each id is stored before its lookup so that, after a break, id still holds the view that
      // was not found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNotifikasi;
      RecyclerView rvNotifikasi = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifikasi == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      MaterialTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new FragmentNotifikasiBinding((LinearLayout) rootView, fragmentNotifikasiRoot,
          progressBar, rvNotifikasi, swipeRefresh, tvEmpty, tvUnreadCount);
    }
    // For example, if progressBar, rvNotifikasi and swipeRefresh are found but tvEmpty is not, id
    // is R.id.tvEmpty and the message ends with its name in package:id/tvEmpty form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
