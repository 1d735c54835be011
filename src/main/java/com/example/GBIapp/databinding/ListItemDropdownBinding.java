/*
 * Wraps list_item_dropdown, a layout whose root is a single TextView. The binding has no child
 * fields, and getRoot is the only view it exposes. inflate reads the layout, optionally attaches
 * it to parent, and passes the root to bind.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.GBIapp.R;

public final class ListItemDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemDropdownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDropdownBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not block a null at run time, so this check throws a
    // NullPointerException with the message rootView. The cast below then needs the view to be a
    // TextView, or it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemDropdownBinding((TextView) rootView);
  }
}
