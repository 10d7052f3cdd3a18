/*
 * Three-state consent status with helpers that classify a status and build one from a boolean or a
 * string.
 */
package ca.lorsazo.customer.cookie.consent.api.domain.model

import ca.lorsazo.customer.kotlin.enumValueOfWithDefault

enum class CookieConsentImpliedStatus {
    IMPLICIT_DEFAULT,
    EXPLICIT_ACCEPT,
    EXPLICIT_REJECT;

    companion object {
        /**
         * Only EXPLICIT_REJECT counts as disabled, so an implicit default is treated as consent.
         */
        fun isEnabled(cookieConsentImpliedStatus: CookieConsentImpliedStatus): Boolean {
            return cookieConsentImpliedStatus == EXPLICIT_ACCEPT ||
                    cookieConsentImpliedStatus == IMPLICIT_DEFAULT
        }

        /**
         * Both explicit states return true; only IMPLICIT_DEFAULT returns false.
         */
        fun isExplicit(cookieConsentImpliedStatus: CookieConsentImpliedStatus): Boolean {
            return cookieConsentImpliedStatus == EXPLICIT_ACCEPT ||
                    cookieConsentImpliedStatus == EXPLICIT_REJECT
        }

        fun mapExplicitConsent(isAccepted: Boolean): CookieConsentImpliedStatus {
            return if (isAccepted) EXPLICIT_ACCEPT else EXPLICIT_REJECT
        }

        /**
         * Delegates to enumValueOfWithDefault, passing IMPLICIT_DEFAULT as the supplied default
         * value.
         */
        fun safeLookup(impliedStatusString: String): CookieConsentImpliedStatus {
            return enumValueOfWithDefault(CookieConsentImpliedStatus::class.java, impliedStatusString, IMPLICIT_DEFAULT)
        }
    }
}
