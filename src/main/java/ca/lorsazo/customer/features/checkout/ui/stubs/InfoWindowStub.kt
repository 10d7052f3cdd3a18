/*
 * Bundles a bitmap icon, a name and an optional detail that defaults to null.
 */
package ca.lorsazo.customer.features.checkout.ui.stubs

import android.graphics.Bitmap

data class InfoWindowStub(
        val icon: Bitmap,
        val name: String,
        val detail: String? = null
)
