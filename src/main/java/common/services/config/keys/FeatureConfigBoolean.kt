/*
 * Declares the catalogue of on/off feature flags as enum entries, each pairing a string key with a
 * Boolean default, a remote-configurable marker, a FeatureConfigCacheBehavior and an optional
 * human-readable description. The enum implements FeatureConfigKey<Boolean> by overriding that
 * interface's properties straight from its constructor parameters, so every entry is pure data and
 * the class holds no methods or mutable state. Every entry here passes remoteConfigurable = true
 * and chooses either NO_CACHE or SESSION_CACHE. Any code that holds a FeatureConfigKey<Boolean>
 * can reach an entry's key, default and metadata through that interface alone.
 */
package common.services.config.keys

/**
 * Each constructor parameter is an override val, so the values an entry passes become its
 * FeatureConfigKey properties directly. description defaults to null, and entries that leave it
 * out get that null. Because this is an enum, values() and ordinal follow declaration order, so
 * inserting or moving entries shifts ordinals while the key strings stay as written. Descriptions
 * split with + are joined into one string at compile time, with the trailing space of each part as
 * the separator.
 */
enum class FeatureConfigBoolean(
    override val key: String,
    override val default: Boolean,
    override val remoteConfigurable: Boolean,
    override val cacheBehavior: FeatureConfigCacheBehavior,
    override val description: String? = null
) : FeatureConfigKey<Boolean> {
    /**
     * The flag is phrased as a removal: per its description, true means reward points are not
     * added with the order, so the declared default false leaves points being added.
     */
    BASE_POINTS_REMOVAL_ENABLED(
        key = "toggle_base_points_removal_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether the Reward Points are added with order or not, " +
            "If true, points will not be added"
    ),
    /**
     * BRAZE_CONTENT_CARD_ENABLED, BRAZE_NEWS_FEED_ENABLED and
     * CUSTOMER_PARTNER_PROMOTION_SERVICE_ENABLED each describe a source of marketing tiles; all
     * three default to false and use NO_CACHE, and each has its own key, so they can be set
     * independently.
     */
    BRAZE_CONTENT_CARD_ENABLED(
        key = "toggle_braze_content_card_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether Braze Content Card Marketing Tiles are stored and used"
    ),
    BRAZE_NEWS_FEED_ENABLED(
        key = "toggle_braze_news_feed_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether Legacy Braze News Feed Marketing Tiles are stored and used"
    ),
    /**
     * Its description ties this tile source to the content card migration, yet it is a separate
     * key from BRAZE_CONTENT_CARD_ENABLED, and this enum does nothing to make the two exclusive.
     */
    CUSTOMER_PARTNER_PROMOTION_SERVICE_ENABLED(
        key = "toggle_customer_partner_promotion_service_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether marketing tiles come from the partner promotion service (content card migration)"
    ),
    GROCERIES_STEP3_ENABLED(
        key = "toggle_groceries_step3_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether navigation to groceries step 3 is available"
    ),
    /**
     * Uses SESSION_CACHE while the entries above it use NO_CACHE; the cache behaviour of a key is
     * decided only by this argument, so there is no grouping rule to keep when adding entries.
     */
    NEW_MENU_EXPERIENCE_ENABLED(
        key = "toggle_new_menu_experience_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Determines whether the navigation to New Menu Experience (MenuV2) is available or not"
    ),
    CURBSIDE_PICKUP(
        key = "toggle_curbside_pickup",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Enables a second delivery instruction box which automatically indicates to the courier that the customer " +
            "will pickup their order curbside"
    ),
    RECAPTCHA(
        key = "toggle_recaptcha",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Used to gauge the impact of Recaptcha pre-release. Will be removed."
    ),
    /**
     * Unlike most entries this one is a disabling switch: the declared default true means editing
     * of the email input is turned off, and false turns editing on.
     */
    EMAIL_EDIT_DISABLED(
        key = "toggle_email_edit_disabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "CUSTMOB-677: Toggle the edit-ability of the email input on the account settings page"
    ),
    /**
     * The constant name and its key differ: the key is toggle_festive_animation_enabled. Only the
     * key string is stored in key, so renaming the constant leaves the key unchanged, while
     * editing the string makes this a different key.
     */
    FESTIVE_ASSETS_ENABLED(
        key = "toggle_festive_animation_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Enables festive asset replacements throughout the app " +
            "Order Tracker courier, home, and restaurant icons. Splash animation"
    ),
    /**
     * The description is a raw triple-quoted string with no trimIndent call, so it keeps its
     * leading newline, the line breaks and the source indentation as part of the text. The key
     * drops the OT prefix of the constant name, and the description points to
     * FESTIVE_ASSETS_ENABLED's key as its replacement.
     */
    OT_NHL_CAMPAIGN_ENABLED(
        key = "toggle_nhl_campaign_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = """
            When enabled changes the Courier (OT Map, OT Tile and Payment Screen) a NHL Zamboni.
            [DEPRECATED] Replaced by `toggle_festive_animation_enabled
        """
    ),
    OT_RESPONSIBILITY_MODAL_ANIMATION_ENABLED(
        key = "toggle_ot_responsibility_modal_animation_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Shows the confirmation animation in the Order Tracker responsibility modal"
    ),
    OT_SNOW_ENABLED(
        key = "toggle_ot_snow_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Enables a snow globe animation/effect in the Order Tracker"
    ),
    ALCOHOL_CONTACTLESS_INSTRUCTIONS(
        key = "toggle_alcohol_contactless_instructions",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Enables a modal with alcohol legal information on the way to the Checkout page"
    ),
    /**
     * The declared default is true; the description ties setting it to false to the logging quota
     * being reached. The logger's cache size and flush interval for the same logging are separate
     * keys in FeatureConfigLong.
     */
    LOGZ_ENABLED(
        key = "toggle_logz_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Enables logging to logz.io service. Disable if quota is reached"
    ),
    /**
     * Passes no description, so description takes the constructor default null; the same holds for
     * USE_FEATURES_TOGGLE_ENABLED, and since description is String?, code reading it has to handle
     * null for these two entries.
     */
    REWARDS_ENABLED(
        key = "toggle_rewards_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE
    ),
    ITEM_SEARCH_ENABLED(
        key = "toggle_item_search_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Enables searching for a restaurant's menu items"
    ),
    STREAKING_COMPONENT_ENABLED(
        key = "toggle_streaking_component_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Toggles the Rewards Streaking and Challenges on the mobile apps"
    ),
    USE_FEATURES_TOGGLE_ENABLED(
        key = "toggle_use_features_toggle_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE
    ),
    /**
     * Here false is the state with a visible effect: per the description, false shows the chat
     * outage UI, so the declared default true means that UI is not shown. SENDBIRD_CHAT_ENABLED is
     * a separate key with its own default.
     */
    CHAT_ENABLED(
        key = "toggle_chat_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "CUSTMOB-1415: When false, displays the chat outage UI"
    ),
    PICKUP_MAP(
        key = "toggle_pickup_map",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Enables a map on Step 2 when the user's delivery type is pickup"
    ),
    RESTAURANT_SUMMARY_V2_ENABLED(
        key = "toggle_restaurant_summary_v2_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Enables a card-like appearance for the Step 2 restaurant cells"
    ),
    /**
     * The key carries a _2 suffix the constant name lacks, so this entry is bound to
     * toggle_menu_item_v2_enabled_2 and not to toggle_menu_item_v2_enabled. Per its description it
     * concerns the menu item details screen and is separate from NEW_MENU_EXPERIENCE_ENABLED.
     */
    MENU_ITEM_V2_ENABLED(
        key = "toggle_menu_item_v2_enabled_2",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "This toggle controls the exhibition of the refactored menu item DETAILS screen, NOT MENU V2. " +
            "Enables the MPP Menu Item Details Rewrite"
    ),
    /**
     * The escaped quotes put the button label inside literal double quotes in the description; per
     * that text, the default false hides the button.
     */
    WHOLE_ORDER_WAS_WRONG_ENABLED(
        key = "toggle_whole_order_was_wrong_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Toggle \"My Whole Order Was Wrong\" button on self service screen. " +
            "If false, apps would hide the field"
    ),
    RECENT_SEARCHES_ENABLED(
        key = "toggle_recent_searches_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Toggle whether to save and show the 5 most recent searches as suggestions on the Search tab"
    ),
    /**
     * A single Boolean that chooses an order, not a percentage split: per the description, the
     * default true shows the courier review first and false shows the restaurant review first.
     */
    AB_TEST_RESTAURANT_COURIER(
        key = "toggle_ab_test_restaurant_courier",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "If false -> Restaurant Review shown first " +
            "If true -> Courier Review shown first"
    ),
    FAVOURITE_RESTAURANT_ENABLED(
        key = "toggle_favourite_restaurant_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Toggles the favourites feature on the mobile apps"
    ),
    DISCOVERY_CAROUSEL(
        key = "toggle_discovery_carousel",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "CUSTMOB-2702: Toggles on the discovery carousel"
    ),
    /**
     * As with several entries below, the key does not mirror the constant name:
     * SHOW_LOCATION_OPT_IN uses toggle_location_opt_in, THEME_SELECTION_ENABLED uses
     * toggle_theme_selection and COOKIE_CONSENT_ENABLED uses toggle_cookie_banner_enabled, so
     * search by key string, not by constant name, when matching remote parameters.
     */
    SHOW_LOCATION_OPT_IN(
        key = "toggle_location_opt_in",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Used to display the location permissions opt in screen to existing users on Android"
    ),
    THEME_SELECTION_ENABLED(
        key = "toggle_theme_selection",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Toggles accessibility to dark mode menu"
    ),
    /**
     * Per its description the tooltip also depends on location being enabled and the current
     * location being more than 100 m from the selected address; that distance is only text in the
     * description, not a value held here, so editing it changes no behaviour.
     */
    CHECKOUT_ADDRESS_TOOLTIP_ENABLED(
        key = "toggle_checkout_address_tooltip_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Enables the display of the checkout address tooltip, if the user has location enabled and the current location " +
            "is more than 100m away from the selected address"
    ),
    /**
     * The constant is spelled with a lowercase l in DEFAUlT, and every reference must use that
     * exact spelling, while its key string reads toggle_use_default_sort_v2. It and
     * USE_DEFAULT_SORT_EXPERIMENT are separate keys, both defaulting to false.
     */
    USE_DEFAUlT_SORT_V2(
        key = "toggle_use_default_sort_v2",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Toggles the use of defaultSortV2"
    ),
    USE_DEFAULT_SORT_EXPERIMENT(
        key = "toggle_use_default_sort_experiment",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Toggles the use of defaultSortExperiment"
    ),
    SENDBIRD_CHAT_ENABLED(
        key = "toggle_sendbird_chat_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Enables the sendbird chat"
    ),
    /**
     * SKIPPAY_ACTIVATION_ENABLED and SKIPPAY_CHECKOUT_ENABLED default to true while
     * SKIP_PAY_HUB_ENABLED defaults to false; the hub entry's key spells skip_pay with an
     * underscore, unlike the other two keys.
     */
    SKIPPAY_ACTIVATION_ENABLED(
        key = "toggle_skippay_activation_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether the Skip Pay activation flow should be shown or not"
    ),
    SKIPPAY_CHECKOUT_ENABLED(
        key = "toggle_skippay_checkout_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether the Skip Pay components at the Checkout screen should be shown or not"
    ),
    SKIP_PAY_HUB_ENABLED(
        key = "toggle_skip_pay_hub_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether the Skip Pay hub should be shown or not"
    ),
    CUSTOMER_CONSENT_WEBVIEW_ENABLED(
        key = "toggle_customer_consent_webview_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether the Customer Consent Webview should be shown or not"
    ),
    COOKIE_CONSENT_ENABLED(
        key = "toggle_cookie_banner_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether the Cookie Consent banner should be shown or not"
    ),
    PARTNERSHIP_AND_OFFERS_ENABLED(
        key = "toggle_partnership_and_offers",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determine whether the Partnership & Offers feature should be enabled or not"
    ),
    /**
     * Default false; per its description, true makes analytics events keep being tracked on
     * Firebase even without analytical consent, so this entry acts in the opposite direction to
     * the consent entries above it.
     */
    IGNORE_ANALYTICAL_CONSENT_ENABLED(
        key = "toggle_ignore_analytical_consent",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Ignores the analytical consent and keeps tracking analytics events on Firebase"
    ),
    DELIVERY_IMAGE_ENABLED(
        key = "toggle_delivery_image_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines if we should show the delivery image to the customer on the feeback and receipt screens"
    ),
    COOKIE_LOGGED_IN_ENABLED(
        key = "toggle_cookie_logged_in_enabled",
        default = true,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether Privacy Control screen and Profile cookies alert badge should be shown or not"
    ),
    GIFT_CARD_REDEMPTION_AT_CHECKOUT_ENABLED(
        key = "toggle_gift_card_redemption_at_checkout_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether Gift Card Redemption can occur at checkout"
    ),
    MULTI_PARTNER_POOLING_BANNER_ENABLED(
        key = "toggle_multi_partner_pooling_banner_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether the extra stops banner should be shown or not"
    ),
    SNOWPLOW_COLLECTION_ENABLED(
        key = "toggle_snowplow_collection_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether analytics events are collected by Snowplow"
    ),
    RESTRICTIVE_PARTNER_MENU_ENABLED(
        key = "toggle_restrictive_partner_menu_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines whether restrictive partner menus hide reorder and ask for ID"
    ),
    MEMBERSHIP_ENABLED(
        key = "toggle_membership_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Determines whether the rewards page shows the membership header"
    ),
    /**
     * The semicolon ends the entry list and is only needed if members follow; a new entry goes
     * before it, with a comma after the current last entry.
     */
    TAXES_AND_FEES_SIMPLIFICATION_ENABLED(
        key = "toggle_taxes_and_fees_simplification_enabled",
        default = false,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Determines if show the Taxes & Fees info on a separate screen"
    );
}
