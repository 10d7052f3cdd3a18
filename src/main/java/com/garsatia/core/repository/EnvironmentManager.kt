package com.garsatia.core.repository

import java.net.URLEncoder

/**
 * Resolves the API base URL from the API key
 */
internal object EnvironmentManager {
    private const val BEFORE_API_KEY_INDEX = 2
    private const val API_URL = "https://live.fraudapi.example/v2/"
    private const val PUBLISHABLE_KEY = "publishable_key_"
    private const val TEST = "test"
    private const val LIVE = "live"
    private const val UTF8 = "UTF-8"

    /**
     * Helper function for getting the API Url
     * @param apiKey String
     * @return String
     */
    fun getApiUrl(apiKey: String): String {
        // Keys without the publishable prefix always use the default live URL.
        return if (apiKey.startsWith(PUBLISHABLE_KEY)) {
            apiKey.substring(PUBLISHABLE_KEY.length).split("_").let {
                // Takes the second-to-last underscore segment; with one segment the index is -1
                // and getOrNull gives null.
                val beforeApiKey = it.getOrNull(it.size - BEFORE_API_KEY_INDEX)

                if (it.size >= 2 && TEST != beforeApiKey && LIVE != beforeApiKey && beforeApiKey != null)
                    URLEncoder.encode(beforeApiKey, UTF8).let { region -> "https://$region.fraudapi.example/v2/" }
                else {
                    API_URL
                }
            }
        } else {
            API_URL
        }
    }
}
