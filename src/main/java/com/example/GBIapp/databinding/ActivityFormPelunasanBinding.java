/*
 * Binds the activity_form_pelunasan layout, a ScrollView root, to thirteen typed child fields: two
 * MaterialButtons, an ImageButton, two TextInputEditTexts, a MaterialAutoCompleteTextView and
 * seven MaterialTextViews. Both inflate overloads build the tree and pass its root to bind. bind
 * checks each child by id in field order and creates the binding only when every one is present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityFormPelunasanBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnAjukanPelunasan;

    /**
     * Typed as ImageButton, unlike the two MaterialButton fields, so the view under
     * R.id.btnAutoIsiTransfer must be an ImageButton.
     */
    @NonNull
    public final ImageButton btnAutoIsiTransfer;

    @NonNull
    public final MaterialButton btnUploadBukti;

    @NonNull
    public final TextInputEditText etNamaPengirim;

    @NonNull
    public final TextInputEditText etNominalTransfer;

    /**
     * This is a MaterialAutoCompleteTextView, not a Spinner, so the view under R.id.spinnerMetode
     * must be of that class.
     */
    @NonNull
    public final MaterialAutoCompleteTextView spinnerMetode;

    @NonNull
    public final MaterialTextView tvBunga;

    @NonNull
    public final MaterialTextView tvKeteranganNominal;

    @NonNull
    public final MaterialTextView tvNamaFile;

    @NonNull
    public final MaterialTextView tvPokok;

    @NonNull
    public final MaterialTextView tvRekeningPerusahaan;

    @NonNull
    public final MaterialTextView tvTotalPelunasan;

    @NonNull
    public final MaterialTextView tvUmurKredit;

    /**
     * Private and called only from bind after all thirteen lookups succeed, so every field is
     * non-null.
     */
    private ActivityFormPelunasanBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btnAjukanPelunasan, @NonNull ImageButton btnAutoIsiTransfer,
            @NonNull MaterialButton btnUploadBukti, @NonNull TextInputEditText etNamaPengirim,
            @NonNull TextInputEditText etNominalTransfer,
            @NonNull MaterialAutoCompleteTextView spinnerMetode, @NonNull MaterialTextView tvBunga,
            @NonNull MaterialTextView tvKeteranganNominal, @NonNull MaterialTextView tvNamaFile,
            @NonNull MaterialTextView tvPokok,
            @NonNull MaterialTextView tvRekeningPerusahaan,
            @NonNull MaterialTextView tvTotalPelunasan, @NonNull MaterialTextView tvUmurKredit) {
        // Each field is final and assigned once, so the binding holds these view references for as
        // long as it is kept.
        this.rootView = rootView;
        this.btnAjukanPelunasan = btnAjukanPelunasan;
        this.btnAutoIsiTransfer = btnAutoIsiTransfer;
        this.btnUploadBukti = btnUploadBukti;
        this.etNamaPengirim = etNamaPengirim;
        this.etNominalTransfer = etNominalTransfer;
        this.spinnerMetode = spinnerMetode;
        this.tvBunga = tvBunga;
        this.tvKeteranganNominal = tvKeteranganNominal;
        this.tvNamaFile = tvNamaFile;
        this.tvPokok = tvPokok;
        this.tvRekeningPerusahaan = tvRekeningPerusahaan;
        this.tvTotalPelunasan = tvTotalPelunasan;
        this.tvUmurKredit = tvUmurKredit;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFormPelunasanBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, which returns a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFormPelunasanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the return value as the layout root rather than the parent,
        // which bind needs. The attach happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_form_pelunasan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFormPelunasanBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // The lookups go in field order, with id reassigned before each one, so the first missing
        // view is the one reported. For example, if tvPokok and tvUmurKredit are both absent, the
        // message names tvPokok and the lookups after it are skipped.
        missingId: {
            id = R.id.btnAjukanPelunasan;
            // findChildViewById returns null when no descendant of the root has the id, which
            // triggers the break.
            MaterialButton btnAjukanPelunasan = ViewBindings.findChildViewById(rootView, id);
            if (btnAjukanPelunasan == null) {
                break missingId;
            }

            id = R.id.btnAutoIsiTransfer;
            ImageButton btnAutoIsiTransfer = ViewBindings.findChildViewById(rootView, id);
            if (btnAutoIsiTransfer == null) {
                break missingId;
            }

            id = R.id.btnUploadBukti;
            MaterialButton btnUploadBukti = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadBukti == null) {
                break missingId;
            }

            id = R.id.etNamaPengirim;
            TextInputEditText etNamaPengirim = ViewBindings.findChildViewById(rootView, id);
            if (etNamaPengirim == null) {
                break missingId;
            }

            id = R.id.etNominalTransfer;
            TextInputEditText etNominalTransfer = ViewBindings.findChildViewById(rootView, id);
            if (etNominalTransfer == null) {
                break missingId;
            }

            id = R.id.spinnerMetode;
            // Assigning the result to this type inserts a cast, so a view of another class under
            // this id throws a ClassCastException instead of breaking out.
            MaterialAutoCompleteTextView spinnerMetode = ViewBindings.findChildViewById(rootView, id);
            if (spinnerMetode == null) {
                break missingId;
            }

            id = R.id.tvBunga;
            MaterialTextView tvBunga = ViewBindings.findChildViewById(rootView, id);
            if (tvBunga == null) {
                break missingId;
            }

            id = R.id.tvKeteranganNominal;
            MaterialTextView tvKeteranganNominal = ViewBindings.findChildViewById(rootView, id);
            if (tvKeteranganNominal == null) {
                break missingId;
            }

            id = R.id.tvNamaFile;
            MaterialTextView tvNamaFile = ViewBindings.findChildViewById(rootView, id);
            if (tvNamaFile == null) {
                break missingId;
            }

            id = R.id.tvPokok;
            MaterialTextView tvPokok = ViewBindings.findChildViewById(rootView, id);
            if (tvPokok == null) {
                break missingId;
            }

            id = R.id.tvRekeningPerusahaan;
            MaterialTextView tvRekeningPerusahaan = ViewBindings.findChildViewById(rootView, id);
            if (tvRekeningPerusahaan == null) {
                break missingId;
            }

            id = R.id.tvTotalPelunasan;
            MaterialTextView tvTotalPelunasan = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPelunasan == null) {
                break missingId;
            }

            id = R.id.tvUmurKredit;
            MaterialTextView tvUmurKredit = ViewBindings.findChildViewById(rootView, id);
            if (tvUmurKredit == null) {
                break missingId;
            }

            // Reached only after all thirteen children are found. The ScrollView cast is the last
            // check on the root.
            return new ActivityFormPelunasanBinding((ScrollView) rootView, btnAjukanPelunasan,
                    btnAutoIsiTransfer, btnUploadBukti, etNamaPengirim, etNominalTransfer,
                    spinnerMetode, tvBunga, tvKeteranganNominal, tvNamaFile, tvPokok,
                    tvRekeningPerusahaan, tvTotalPelunasan, tvUmurKredit);
        }
        // Reached only through a break. The resource name in package:type/entry form makes the
        // failure identify the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
