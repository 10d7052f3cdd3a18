/*
 * Fetches a customer's rewards challenges and their available-challenge count with JSON GET
 * requests to paths appended to the environment's value programs base URL. Each request runs
 * inside BaseNetwork's requiresUser wrapper.
 */
package common.services.rewards

import com.badoo.reaktive.single.Single

import common.json.RewardsAvailableChallengesJson
import common.json.RewardsChallengesJson
import common.network.BaseNetwork
import common.services.Configuration
import common.services.Preferences

import kttp.JsonHttpClient
import kttp.NetworkError

import types.BIO

/**
 * httpClient goes to BaseNetwork, and the methods use it through that base class; configuration is
 * kept here only to build URLs.
 */
class RewardsChallengesNetworkImpl(
    private val configuration: Configuration,
    preferences: Preferences,
    httpClient: JsonHttpClient
) : BaseNetwork(preferences, httpClient), RewardsChallengesNetwork {

    /**
     * The URL is plain string concatenation, so a base URL ending in a slash gives a doubled
     * slash.
     */
    override fun getCustomerAvailableChallenges(): BIO<NetworkError, RewardsAvailableChallengesJson> = requiresUser {
        httpClient.getJson<RewardsAvailableChallengesJson>(
            url = configuration.environment.valueProgramsBaseUrl + "/challenges/count"
        )
    }

    /**
     * Same pattern as the count call, decoded as RewardsChallengesJson.
     */
    override fun getCustomerChallenges(): BIO<NetworkError, RewardsChallengesJson> = requiresUser {
        httpClient.getJson<RewardsChallengesJson>(
            url = configuration.environment.valueProgramsBaseUrl + "/challenges"
        )
    }
}
