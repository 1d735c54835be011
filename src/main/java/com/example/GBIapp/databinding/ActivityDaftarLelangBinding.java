/*
 * Binds the activity_daftar_lelang layout, a LinearLayout root with a RecyclerView and a title
 * TextView, to typed final fields. inflate creates the tree and passes the root to bind. bind
 * resolves the two children by id in order and throws with the resource name of whichever one is
 * missing first.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;

public final class ActivityDaftarLelangBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerLelang;

    @NonNull
    public final TextView tvTitle;

    private ActivityDaftarLelangBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerLelang, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerLelang = recyclerLelang;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDaftarLelangBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps no container layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDaftarLelangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is carried out by addView below rather than by the inflater, so a null
        // parent combined with true throws.
        View root = inflater.inflate(R.layout.activity_daftar_lelang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDaftarLelangBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // For example, a layout without tvTitle passes the recyclerLelang check, sets id to
        // R.id.tvTitle and breaks out, so the exception reports tvTitle.
        missingId: {
            id = R.id.recyclerLelang;
            RecyclerView recyclerLelang = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLelang == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ActivityDaftarLelangBinding((LinearLayout) rootView, recyclerLelang,
                    tvTitle);
        }
        // Reached only through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
