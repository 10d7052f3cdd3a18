package ca.lorsazo.customer.services.analytics.payloads

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.locale.SupportedLocale
import java.util.Currency

object AppLaunch: GtmPayload () {
    override val name = "AppLaunch"

    /**
     * Runs once, on first use of the object, so a later change to the default locale is not
     * reflected. Currency.getInstance throws if the locale has no supported country.
     */
    init {
        val locale = SupportedLocale.default.locale
        setFields(
            to("platform_appType", "android"),
            to("platform_country", locale.country),
            to("platform_currency", Currency.getInstance(locale).currencyCode),
            to("platform_language", locale.language),
            to("platform_environment", "release"),
            to("platform_name", "customer_android"),
            to("platform_version", "4.156.1"),
            to("platform_branding", "LorsaZo"),
            to("platform_buildNumber", 1042061)
        )
    }
}
