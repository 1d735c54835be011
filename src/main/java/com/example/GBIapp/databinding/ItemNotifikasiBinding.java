/*
 * Holds typed references to the notification row in item_notifikasi: a date text, a title text and
 * an unread-dot view, all inside a MaterialCardView root. Either inflate overload reads the layout
 * and passes the new root to bind. bind looks up the three children by id and wraps them together
 * with the root. Code that already has an inflated item_notifikasi view can call bind directly.
 * The fields are final, so a binding keeps the views it found when it was built.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemNotifikasiBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View unreadDot;

  private ItemNotifikasiBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvTitle, @NonNull View unreadDot) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.unreadDot = unreadDot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifikasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifikasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, while
    // false keeps the view detached. Attaching happens in the next step only when asked, so the
    // view is added to parent at most once.
    View root = inflater.inflate(R.layout.item_notifikasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifikasiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unreadDot;
      View unreadDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadDot == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws ClassCastException even
      // after all three lookups have succeeded.
      return new ItemNotifikasiBinding((MaterialCardView) rootView, tvDate, tvTitle, unreadDot);
    }
    // getResourceName turns the numeric id into a readable package:type/name string. A missing
    // date view therefore yields a message ending in "id/tvDate" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
