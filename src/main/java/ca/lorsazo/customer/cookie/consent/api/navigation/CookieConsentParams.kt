/*
 * Wraps one origin value in a Parcelable, with parcelize generating the parceling code.
 */
package ca.lorsazo.customer.cookie.consent.api.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CookieConsentParams(
    val destination: CookieConsentNavigationOrigin
) : Parcelable
