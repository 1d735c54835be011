/*
 * Binds the activity_forgot_password layout, a ScrollView root holding a MaterialButton, an
 * EditText and two MaterialTextViews, to typed final fields. inflate creates the tree and passes
 * its root to bind. bind finds the four children by id in order and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnKirim;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final MaterialTextView tvInfo;

    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * Private, so instances come only from bind, with every child already checked for null.
     */
    private ActivityForgotPasswordBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btnKirim, @NonNull EditText etEmail,
            @NonNull MaterialTextView tvInfo, @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.btnKirim = btnKirim;
        this.etEmail = etEmail;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: returns a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params here. Attaching is a separate addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // For example, with btnKirim and etEmail present but tvInfo absent, id is R.id.tvInfo when
        // the break happens, and tvTitle is never looked up.
        missingId: {
            id = R.id.btnKirim;
            MaterialButton btnKirim = ViewBindings.findChildViewById(rootView, id);
            if (btnKirim == null) {
                break missingId;
            }

            id = R.id.etEmail;
            // findChildViewById returns null when no descendant of the root has this id, which
            // leads to the break.
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the root is not a ScrollView.
            return new ActivityForgotPasswordBinding((ScrollView) rootView, btnKirim, etEmail,
                    tvInfo, tvTitle);
        }
        // Converts the id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
