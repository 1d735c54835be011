/*
 * Wraps the activity_splash layout, whose root must be a ConstraintLayout, and exposes three
 * MaterialTextView children and two ImageView children as final fields. Both inflate overloads end
 * in bind, which finds each child by ID once, so callers read the fields instead of repeating
 * findViewById. The constructor is private and called only from bind after every lookup succeeds,
 * so each field of a returned instance is non-null.
 */
package com.example.GBIapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.GBIapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appSubtitle;

  @NonNull
  public final MaterialTextView appTitle;

  @NonNull
  public final MaterialTextView appVersion;

  @NonNull
  public final ImageView bgLauncher;

  @NonNull
  public final ImageView logoAplikasi;

  /**
   * Only bind calls this, and only after all five lookups have found a view.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appSubtitle, @NonNull MaterialTextView appTitle,
      @NonNull MaterialTextView appVersion, @NonNull ImageView bgLauncher,
      @NonNull ImageView logoAplikasi) {
    this.rootView = rootView;
    this.appSubtitle = appSubtitle;
    this.appTitle = appTitle;
    this.appVersion = appVersion;
    this.bgLauncher = bgLauncher;
    this.logoAplikasi = logoAplikasi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent only
    // supplies LayoutParams and the addView below does the attaching; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the missing-view error as soon as a required child is absent.
    int id;
    missingId: {
      id = R.id.appSubtitle;
      MaterialTextView appSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appSubtitle == null) {
        break missingId;
      }

      id = R.id.appTitle;
      MaterialTextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.appVersion;
      MaterialTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bgLauncher;
      ImageView bgLauncher = ViewBindings.findChildViewById(rootView, id);
      if (bgLauncher == null) {
        break missingId;
      }

      id = R.id.logoAplikasi;
      ImageView logoAplikasi = ViewBindings.findChildViewById(rootView, id);
      if (logoAplikasi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appSubtitle, appTitle,
          appVersion, bgLauncher, logoAplikasi);
    }
    // id still holds the first ID that failed; for example, if appSubtitle is found but appTitle
    // is not, id is R.id.appTitle and the message ends in its package:id/appTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
