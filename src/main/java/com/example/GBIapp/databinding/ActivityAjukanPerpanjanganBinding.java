/*
 * Wraps the view tree of the activity_ajukan_perpanjangan layout, a LinearLayout root holding a
 * ProgressBar, a RecyclerView and a TextView, and exposes those three children as final fields.
 * The inflate overloads create the tree and pass its root to bind. bind looks up each child by id,
 * then either builds the binding or throws with the name of the first id it could not find.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;

public final class ActivityAjukanPerpanjanganBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvTransaksiBelumLunas;

    @NonNull
    public final TextView tvInfo;

    private ActivityAjukanPerpanjanganBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTransaksiBelumLunas,
            @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvTransaksiBelumLunas = rvTransaksiBelumLunas;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjukanPerpanjanganBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjukanPerpanjanganBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the call return the layout root, not the
        // parent, which is what bind needs. The attach is a separate addView afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ajukan_perpanjangan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjukanPerpanjanganBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // The lookups run in field order and id always holds the last id tried. For example, if
        // progressBar is found but rvTransaksiBelumLunas is not, id is still
        // R.id.rvTransaksiBelumLunas when the block is left, and tvInfo is never searched.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvTransaksiBelumLunas;
            RecyclerView rvTransaksiBelumLunas = ViewBindings.findChildViewById(rootView, id);
            if (rvTransaksiBelumLunas == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. A root that is not a LinearLayout still
            // fails here with a ClassCastException.
            return new ActivityAjukanPerpanjanganBinding((LinearLayout) rootView, progressBar,
                    rvTransaksiBelumLunas, tvInfo);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
