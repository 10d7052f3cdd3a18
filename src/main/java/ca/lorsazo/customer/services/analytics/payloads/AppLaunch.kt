/*
 * A single analytics payload that describes the app platform, filled once when the object is first
 * initialised.
 */
package ca.lorsazo.customer.services.analytics.payloads

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.locale.SupportedLocale
import java.util.Currency

object AppLaunch: GtmPayload () {
    override val name = "AppLaunch"

    /**
     * Country, language and currency all come from the default supported locale, so the currency
     * is the one Currency assigns to that locale. Version, build number and environment are fixed
     * literals.
     */
    init {
        val locale = SupportedLocale.default.locale
        setFields(
            "platform_appType".to("android"),
            "platform_country".to(locale.country),
            "platform_currency".to(Currency.getInstance(locale).currencyCode),
            "platform_language".to(locale.language),
            "platform_environment".to("release"),
            "platform_name".to("customer_android"),
            "platform_version".to("4.156.1"),
            "platform_branding".to("LorsaZo"),
            "platform_buildNumber".to(1042061)
        )
    }
}
