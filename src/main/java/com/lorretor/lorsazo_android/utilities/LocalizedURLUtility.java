/*
 * Builds web page URLs by appending a fixed path to a base made of two string resources, so the
 * host and language part come from the app's locale-specific resources.
 */
package com.lorretor.lorsazo_android.utilities;

import android.content.Context;

import com.lorretor.lorsazo_android.R;

public class LocalizedURLUtility {
    private static final String FAQ_PATH = "faq";
    private static final String PRIVACY_POLICY_PATH = "privacy-policy";
    private static final String REWARDS_LEARN_MORE_PATH = "rewards";
    private static final String TERMS_OF_SERVICE_PATH = "terms-of-service";
    private static final String TRACKER_PATH = "user/account/orders/{orderId}/tracker";
    /**
     * Placeholder inside TRACKER_PATH that getTrackerURL replaces with the order ID.
     */
    private static final String TRACKER_PATH_ORDER_ID_KEY = "{orderId}";

    private static String getTranslatedBaseURL(Context context) {
        // No separator is added between the two resources or before the path, so the resources
        // must supply any slashes.
        return context.getString(R.string.skip_url) + context.getString(R.string.skip_url_language_addon);
    }

    public static String getFAQsURL(Context context) {
        return getTranslatedBaseURL(context) + FAQ_PATH;
    }

    public static String getPrivacyPolicyURL(Context context) {
        return getTranslatedBaseURL(context) + PRIVACY_POLICY_PATH;
    }

    public static String getRewardsLearnMoreURL(Context context) {
        return getTranslatedBaseURL(context) + REWARDS_LEARN_MORE_PATH;
    }

    public static String getTermsOfServiceURL(Context context) {
        return getTranslatedBaseURL(context) + TERMS_OF_SERVICE_PATH;
    }

    public static String getTrackerURL(Context context, int orderId) {
        // Example: orderId 42 yields the base followed by user/account/orders/42/tracker.
        return getTranslatedBaseURL(context) + TRACKER_PATH.replace(TRACKER_PATH_ORDER_ID_KEY, orderId + "");
    }
}
