/*
 * Reads a typed Parcelable from a Bundle, using the class-checked lookup on API 33 and later and
 * the deprecated untyped lookup before that.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.extentions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key)
}
