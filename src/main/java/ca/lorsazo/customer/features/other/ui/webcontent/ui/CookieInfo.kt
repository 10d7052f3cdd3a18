/*
 * Holds a URI, an access token and a cookie name, and is Parcelable.
 */
package ca.lorsazo.customer.features.other.ui.webcontent.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CookieInfo(
    val uri: String,
    val accessToken: String,
    val cookieName: String,
) : Parcelable
