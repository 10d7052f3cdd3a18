/*
 * Builds help-page URLs by joining two localized string resources into a base and then appending a
 * fixed path segment. No separator is inserted between the base, the language add-on and the path,
 * so the resources must supply any slashes.
 */
package ca.lorsazo.customer.extras.utilities

import android.content.Context

import com.lorretor.lorsazo_android.R

object LocalizedURLUtility {
    private const val PRIVACY_POLICY_PATH = "privacy-policy"
    private const val FAQ_PATH = "faq"
    private const val TERMS_OF_SERVICE_PATH = "terms-of-service"
    private const val REWARDS_LEARN_MORE_PATH = "rewards"

    /**
     * The base is recomputed on every call, so it follows the given context's current resources.
     */
    private fun getTranslatedBaseURL(context: Context) =
        context.getString(R.string.skip_url) + context.getString(R.string.skip_url_language_addon)

    fun getPrivacyPolicyURL(context: Context) = "${getTranslatedBaseURL(context)}$PRIVACY_POLICY_PATH"

    fun getFAQsURL(context: Context) = "${getTranslatedBaseURL(context)}$FAQ_PATH"

    fun getTermsOfServiceURL(context: Context) = "${getTranslatedBaseURL(context)}$TERMS_OF_SERVICE_PATH"

    fun getRewardsLearnMoreURL(context: Context) = "${getTranslatedBaseURL(context)}$REWARDS_LEARN_MORE_PATH"
}
