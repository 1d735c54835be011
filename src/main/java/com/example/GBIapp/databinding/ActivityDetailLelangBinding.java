/*
 * Binds the activity_detail_lelang layout, a ScrollView root, to fourteen typed child fields:
 * buttons, text inputs, a progress bar, two RecyclerViews, Material text views, a Chip and a
 * ViewPager2. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * every child by id in a fixed order and calls the private constructor only after all of them
 * succeed, so no binding is ever created with a missing child.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.GBIapp.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityDetailLelangBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnTawar;

    @NonNull
    public final TextInputEditText edtHp;

    @NonNull
    public final TextInputEditText edtNamaPenawar;

    @NonNull
    public final TextInputEditText edtTawaran;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvTawaran;

    @NonNull
    public final RecyclerView rvThumbnail;

    @NonNull
    public final MaterialTextView tvDeskripsi;

    @NonNull
    public final MaterialTextView tvHarga;

    @NonNull
    public final MaterialTextView tvKondisi;

    @NonNull
    public final MaterialTextView tvNamaBarang;

    @NonNull
    public final Chip tvStatus;

    @NonNull
    public final MaterialTextView tvTanggal;

    @NonNull
    public final ViewPager2 viewPagerFoto;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private ActivityDetailLelangBinding(@NonNull ScrollView rootView, @NonNull Button btnTawar,
            @NonNull TextInputEditText edtHp, @NonNull TextInputEditText edtNamaPenawar,
            @NonNull TextInputEditText edtTawaran, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvTawaran, @NonNull RecyclerView rvThumbnail,
            @NonNull MaterialTextView tvDeskripsi, @NonNull MaterialTextView tvHarga,
            @NonNull MaterialTextView tvKondisi, @NonNull MaterialTextView tvNamaBarang,
            @NonNull Chip tvStatus, @NonNull MaterialTextView tvTanggal,
            @NonNull ViewPager2 viewPagerFoto) {
        // Each field is final and set once here, so the binding keeps pointing at these same views
        // for as long as it is held.
        this.rootView = rootView;
        this.btnTawar = btnTawar;
        this.edtHp = edtHp;
        this.edtNamaPenawar = edtNamaPenawar;
        this.edtTawaran = edtTawaran;
        this.progressBar = progressBar;
        this.rvTawaran = rvTawaran;
        this.rvThumbnail = rvThumbnail;
        this.tvDeskripsi = tvDeskripsi;
        this.tvHarga = tvHarga;
        this.tvKondisi = tvKondisi;
        this.tvNamaBarang = tvNamaBarang;
        this.tvStatus = tvStatus;
        this.tvTanggal = tvTanggal;
        this.viewPagerFoto = viewPagerFoto;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Typed as ScrollView, which narrows the View return type of ViewBinding.getRoot.
        return rootView;
    }

    @NonNull
    public static ActivityDetailLelangBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root built without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailLelangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the call return the layout root itself. The
        // optional attach follows and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_detail_lelang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailLelangBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Each lookup sets id before searching, so when the block breaks, id names the view that
        // was not found. The order here decides which view is reported when several are missing:
        // if both edtHp and tvHarga are absent, only edtHp is named.
        missingId: {
            id = R.id.btnTawar;
            // findChildViewById searches the descendants of the root and returns null when no view
            // has the id, which triggers the break.
            Button btnTawar = ViewBindings.findChildViewById(rootView, id);
            if (btnTawar == null) {
                break missingId;
            }

            id = R.id.edtHp;
            TextInputEditText edtHp = ViewBindings.findChildViewById(rootView, id);
            if (edtHp == null) {
                break missingId;
            }

            id = R.id.edtNamaPenawar;
            TextInputEditText edtNamaPenawar = ViewBindings.findChildViewById(rootView, id);
            if (edtNamaPenawar == null) {
                break missingId;
            }

            id = R.id.edtTawaran;
            TextInputEditText edtTawaran = ViewBindings.findChildViewById(rootView, id);
            if (edtTawaran == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvTawaran;
            RecyclerView rvTawaran = ViewBindings.findChildViewById(rootView, id);
            if (rvTawaran == null) {
                break missingId;
            }

            id = R.id.rvThumbnail;
            RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (rvThumbnail == null) {
                break missingId;
            }

            id = R.id.tvDeskripsi;
            MaterialTextView tvDeskripsi = ViewBindings.findChildViewById(rootView, id);
            if (tvDeskripsi == null) {
                break missingId;
            }

            id = R.id.tvHarga;
            MaterialTextView tvHarga = ViewBindings.findChildViewById(rootView, id);
            if (tvHarga == null) {
                break missingId;
            }

            id = R.id.tvKondisi;
            MaterialTextView tvKondisi = ViewBindings.findChildViewById(rootView, id);
            if (tvKondisi == null) {
                break missingId;
            }

            id = R.id.tvNamaBarang;
            MaterialTextView tvNamaBarang = ViewBindings.findChildViewById(rootView, id);
            if (tvNamaBarang == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            // The result is assigned to a Chip variable, so a view of another class under this id
            // fails with a ClassCastException, not the missing-view exception.
            Chip tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTanggal;
            MaterialTextView tvTanggal = ViewBindings.findChildViewById(rootView, id);
            if (tvTanggal == null) {
                break missingId;
            }

            id = R.id.viewPagerFoto;
            ViewPager2 viewPagerFoto = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerFoto == null) {
                break missingId;
            }

            // All fourteen children have been found at this point. The root must also be a
            // ScrollView, or this cast throws.
            return new ActivityDetailLelangBinding((ScrollView) rootView, btnTawar, edtHp,
                    edtNamaPenawar, edtTawaran, progressBar, rvTawaran, rvThumbnail, tvDeskripsi,
                    tvHarga, tvKondisi, tvNamaBarang, tvStatus, tvTanggal, viewPagerFoto);
        }
        // Reached only through a break. getResourceName gives the package:type/entry name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
