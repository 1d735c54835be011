/*
 * Menu entry pairing a title and icon resource id with a click callback.
 */
package com.example.GBIapp.models

data class MenuItemData(val title: String, val iconResId: Int, val onClick: () -> Unit)
