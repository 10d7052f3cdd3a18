/*
 * Fixed sets of cookie names for four consent categories: essential, functional, analytical and
 * marketing. They hold data only and contain no logic.
 */
package ca.lorsazo.customer.cookie.consent.api.domain.model

/**
 * Membership checks on a Set<String> use exact, case-sensitive string equality, so each entry must
 * match a cookie name character for character.
 */
val essentialCookies: Set<String> =
    setOf(
        "__cf_bm",
        "AWSALB",
        "AWSALBCORS",
        "m",
        "__Host-stripe.sources_redirect_site.csrf",
        "datadome",
        "garsatiaSessionId",
        "garsatiaDeviceId",
        "garsatiaSessionUuid",
        "datr",
        "LSOLH",
        "__Host-1PLSID",
        "__Host-3PLSID",
        "SEARCH_SAMESITE",
        "ACCOUNT_CHOOSER",
        "__Host-GAPS",
        "AEC",
        "SIDCC",
        "wd",
        "OrderParams-v1"
    )
/**
 * OGPC and site are each listed twice, but setOf keeps only one copy of each. LSOLH also appears
 * in essentialCookies, so one name can belong to two categories.
 */
val functionalCookieNames: Set<String> =
    setOf(
        "SplitIoSessionId",
        "ak_bmsc",
        "akavpau_mdot",
        "dslang",
        "aa",
        "site",
        "aasp",
        "geo",
        "LSOLH",
        "OGPC",
        "c_user",
        "m_page_voice",
        "x-referer",
        "LSID",
        "HSID",
        "SSID",
        "APISID",
        "SAPISID",
        "OGPC",
        "NID",
        "__Secure-1PSIDCC",
        "__Secure-3PSIDCC",
        "COMPASS",
        "TAsessionID",
        "_scid_r",
        "_sctr",
        "DSID",
        "skipwebsite-bucket",
        "site"
    )
val analyticalCookieNames: Set<String> = setOf(
    "_gat_UA-29301095-49"
)

/**
 * Names such as _ga and _gid are in this set, not in analyticalCookieNames.
 */
val marketingCookieNames: Set<String> =
    setOf(
        "sb",
        "m_pixel_ratio",
        "vpd",
        "_fbp",
        "xs",
        "_uetsid",
        "_uetvid",
        "MUID",
        "MR",
        "IDE",
        "cto_bundle",
        "uid",
        "optout",
        "_ga",
        "_gid",
        "__Secure-ENID",
        "SID",
        "__Secure-1PSID",
        "__Secure-3PSID",
        "__Secure-1PAPISID",
        "__Secure-3PAPISID",
        "1p_jar",
        "_gcl_au",
        "test_cookie",
        "_scid",
        "X-AB",
        "sc_at",
        "TapAd_TS",
        "TapAd_DID",
        "TapAd-3WAY_SYNCS",
        "notice_behavior",
        "muc_ads",
        "personalization_id"
    )
