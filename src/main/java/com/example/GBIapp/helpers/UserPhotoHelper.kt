/*
 * Loads a user photo into an ImageView with a circle crop. A placeholder drawable chosen from
 * gender is shown while loading and on error. The same drawable becomes the image itself when the
 * URL is null or blank.
 */
package com.example.GBIapp.helpers

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.example.GBIapp.R

object UserPhotoHelper {

    fun loadUserPhoto(imageView: ImageView, photoUrl: String?, gender: String?) {
        val placeholderRes = if (gender.isNullOrEmpty()) {
            R.drawable.ic_user_pria // default kalau kosong
        } else {
            // Any gender containing that substring, in any letter case, picks ic_user_wanita.
            // Every other value falls back to ic_user_pria.
            if (gender.contains("wanita", ignoreCase = true)) {
                R.drawable.ic_user_wanita
            } else {
                R.drawable.ic_user_pria
            }
        }

        val finalUrl = photoUrl?.takeIf { it.isNotBlank() }

        Log.d("UserPhotoHelper", "Load photo: $finalUrl | Gender: $gender")

        // Memory and disk caching are off and the signature changes on every call, so each load
        // fetches again instead of reusing a cached image.
        Glide.with(imageView.context)
            .load(finalUrl ?: placeholderRes)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(placeholderRes)
            .error(placeholderRes)
            .signature(ObjectKey(System.currentTimeMillis())) // biar refresh terus
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }
}
