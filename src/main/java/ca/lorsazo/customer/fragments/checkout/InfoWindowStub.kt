/*
 * Holds the icon, name and optional detail for a restaurant info window.
 */
package ca.lorsazo.customer.fragments.checkout

import android.graphics.Bitmap

import arrow.core.Option

data class InfoWindowStub(val icon: Bitmap, val name: String, val detail: Option<String>)
