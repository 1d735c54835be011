/*
 * Gives typed access to the view tree of the activity_ajukan_pelunasan layout, whose root is
 * itself a RecyclerView. Both inflate overloads lead into bind, which wraps that root so that
 * rootView and recyclerPelunasan refer to the same object.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.GBIapp.R;

public final class ActivityAjukanPelunasanBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerPelunasan;

    private ActivityAjukanPelunasanBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerPelunasan) {
        this.rootView = rootView;
        this.recyclerPelunasan = recyclerPelunasan;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjukanPelunasanBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjukanPelunasanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done by addView below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ajukan_pelunasan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjukanPelunasanBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the list itself, so a root that is not a RecyclerView fails here with a
        // ClassCastException.
        RecyclerView recyclerPelunasan = (RecyclerView) rootView;

        return new ActivityAjukanPelunasanBinding((RecyclerView) rootView, recyclerPelunasan);
    }
}
