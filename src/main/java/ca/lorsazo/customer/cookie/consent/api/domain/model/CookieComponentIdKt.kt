/*
 * Maps a nullable string back to a CookieComponentId by matching the enum constant name rather
 * than its value property.
 */
@file:JvmName("CookieComponentIdKt")

package ca.lorsazo.customer.cookie.consent.api.domain.model

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId.COOKIE_BANNER_SCREEN
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId.COOKIE_PREFERENCES_SCREEN
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId.COOKIE_PRIVACY_CONTROL_SCREEN
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId.NONE

/**
 * Matching is exact and case-sensitive, so null, any other casing, or a value string such as
 * "cookieBanner" falls through to NONE.
 */
internal fun cookieComponentIdFromString(value: String?): CookieComponentId =
    when (value) {
        COOKIE_BANNER_SCREEN.name -> COOKIE_BANNER_SCREEN
        COOKIE_PREFERENCES_SCREEN.name -> COOKIE_PREFERENCES_SCREEN
        COOKIE_PRIVACY_CONTROL_SCREEN.name -> COOKIE_PRIVACY_CONTROL_SCREEN
        else -> NONE
    }
