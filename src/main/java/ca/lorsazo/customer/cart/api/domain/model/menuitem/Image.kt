/*
 * Holds large, medium and small image strings, each of which may be null.
 */
package ca.lorsazo.customer.cart.api.domain.model.menuitem

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Image(
    val large: String?,
    val medium: String?,
    val small: String?
) : Parcelable
