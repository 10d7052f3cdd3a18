/*
 * Holds one consent status per category and derives aggregate checks and conversions from them.
 * Essential defaults to EXPLICIT_ACCEPT, so callers can supply only the other three.
 */
package ca.lorsazo.customer.cookie.consent.api.domain.model

data class CookieConsentInfo(
    val essential: CookieConsentImpliedStatus = CookieConsentImpliedStatus.EXPLICIT_ACCEPT,
    val analytics: CookieConsentImpliedStatus,
    val functional: CookieConsentImpliedStatus,
    val targeted: CookieConsentImpliedStatus
) {
    /**
     * True unless some category is EXPLICIT_REJECT; getDefaultConsentInfo() passes, since implicit
     * defaults count as enabled.
     */
    fun isAllConsentGiven(): Boolean =
        CookieConsentImpliedStatus.isEnabled(essential) &&
                CookieConsentImpliedStatus.isEnabled(analytics) &&
                CookieConsentImpliedStatus.isEnabled(functional) &&
                CookieConsentImpliedStatus.isEnabled(targeted)

    companion object {
        // Collapses each status to an explicit one: IMPLICIT_DEFAULT becomes EXPLICIT_ACCEPT and
        // explicit values are kept, so (ACCEPT, DEFAULT, REJECT, DEFAULT) yields (ACCEPT, ACCEPT,
        // REJECT, ACCEPT).
        fun convertImplicitToExplicitConsentInfo(cookieConsentInfo: CookieConsentInfo): CookieConsentInfo =
            CookieConsentInfo(
                CookieConsentImpliedStatus.mapExplicitConsent(CookieConsentImpliedStatus.isEnabled(cookieConsentInfo.essential)),
                CookieConsentImpliedStatus.mapExplicitConsent(CookieConsentImpliedStatus.isEnabled(cookieConsentInfo.analytics)),
                CookieConsentImpliedStatus.mapExplicitConsent(CookieConsentImpliedStatus.isEnabled(cookieConsentInfo.functional)),
                CookieConsentImpliedStatus.mapExplicitConsent(CookieConsentImpliedStatus.isEnabled(cookieConsentInfo.targeted))
            )

        // Essential accepted and the other three implicit, so isExplicitConsentInfo returns false
        // for this value.
        fun getDefaultConsentInfo(): CookieConsentInfo =
            CookieConsentInfo(
                CookieConsentImpliedStatus.EXPLICIT_ACCEPT,
                CookieConsentImpliedStatus.IMPLICIT_DEFAULT,
                CookieConsentImpliedStatus.IMPLICIT_DEFAULT,
                CookieConsentImpliedStatus.IMPLICIT_DEFAULT
            )

        // True only when no category is IMPLICIT_DEFAULT; any result of
        // convertImplicitToExplicitConsentInfo passes.
        fun isExplicitConsentInfo(cookieConsentInfo: CookieConsentInfo): Boolean =
            CookieConsentImpliedStatus.isExplicit(cookieConsentInfo.essential) &&
                    CookieConsentImpliedStatus.isExplicit(cookieConsentInfo.analytics) &&
                    CookieConsentImpliedStatus.isExplicit(cookieConsentInfo.functional) &&
                    CookieConsentImpliedStatus.isExplicit(cookieConsentInfo.targeted)
    }
}
