/*
 * Declares text-valued configuration entries as FeatureConfigKey<String> enum constants. The
 * constructor gives default a fallback of the empty string, and only the two THEME entries pass
 * their own default. The two update entries reuse the exact keys of FeatureConfigLong's Android
 * update entries, so one key name is declared once as a Long and once as a String. This enum does
 * no parsing: URL and JSON content stays plain String values.
 */
package common.services.config.keys

/**
 * Because default has a value in the constructor, entries may omit it; the named arguments used
 * throughout are what let remoteConfigurable follow an omitted default.
 */
enum class FeatureConfigString(
    override val key: String,
    override val default: String = "",
    override val remoteConfigurable: Boolean,
    override val cacheBehavior: FeatureConfigCacheBehavior,
    override val description: String? = null
) : FeatureConfigKey<String> {
    VALUE_UPDATE_RECOMMENDED_MIN_VERSION_IOS(
        key = "update_recommended_min_version",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Triggers an alert to the user of a version older than this parameter to update the application."
    ),
    /**
     * The raw string has no trimIndent call, so its leading newline, line breaks and indentation
     * are part of the description.
     */
    VALUE_UPDATE_REQUIRED_MIN_VERSION_IOS(
        key = "update_required_min_version",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = """
            The minimum iOS CFBundleShortVersionString that is supported.
            Users below this version will be blocked from using the application.
        """
    ),
    /**
     * The URL_ and JSON_ prefixes are naming only; every value here is typed String, and any
     * parsing of its text happens outside this enum.
     */
    URL_KPI_RETENTION_IMAGE(
        key = "url_kpi_retention_image",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Image URLs for KPI retention credits marketing tile"
    ),
    JSON_DELIVERY_INSTRUCTIONS_HEADER_TEXT(
        key = "json_delivery_instructions_header_text",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Allows configuration of the labels related to special delivery instructions"
    ),
    JSON_IN_APP_REVIEW_CONTROL(
        key = "json_in_app_review_control",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Allows configuration of showing the in app review flow"
    ),
    JSON_HEADER_PROPAGATION(
        key = "json_header_propagation",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Automatically propagates remote config flags to the API as headers"
    ),
    JSON_TAX_INFORMATION(
        key = "json_tax_information",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Tax code translations and localized extra information e.g. \"Alcohol Handling Fee\""
    ),
    /**
     * The theme names and the bracketed class path are plain text inside a string, so the compiler
     * does not check them; renaming that class or adding a theme leaves this description
     * unchanged. The default DEFAULT is the first name listed.
     */
    THEME_SPLASH_ANIMATION(
        key = "theme_splash_animation",
        default = "DEFAULT",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = """
            Changes loading animation to specified theme.
            Current values are DEFAULT, FESTIVE, WINTER_OLYMPICS.
            Check here -> [common.feature.loadingAnimation.LoadingAnimationTheme]
        """
    ),
    /**
     * Same raw, unchecked description as above; its list adds NHL, which the splash animation list
     * does not include.
     */
    THEME_ORDER_TRACKER(
        key = "theme_order_tracker",
        default = "DEFAULT",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = """
            Sets the theme for the OrderTracker Courier Icon, resto icon and courier path.
            Current values are DEFAULT, NHL, FESTIVE, WINTER_OLYMPICS.
            Check here -> [common.feature.orderTracker.services.OrderTrackerTheme]
        """
    ),
    URL_PURCHASE_GIFT_CARD(
        key = "url_purchase_gift_card",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Sets the URL for gift card purchase"
    ),
    JSON_TIP_BUTTON_CUSTOMIZATION(
        key = "json_tip_button_customization",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Configures the tip component's button values"
    ),
    /**
     * The semicolon closes the entry list; new entries go before it, after a comma.
     */
    JSON_GRAPHQL_URI_DICTIONARY(
        key = "json_graphql_uri_dictionary",
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "GraphQL endpoint URIs per service and environment"
    );
}
