/*
 * Sends the two phone-verification POST requests to the gateway's customer account endpoints and
 * returns the JSON client's BIO, which carries either a NetworkError or the decoded response.
 */
package common.feature.pnv.network

import common.feature.pnv.model.SendPhoneVerification
import common.feature.pnv.network.json.AttemptPhoneVerificationJson
import common.feature.pnv.network.json.AttemptPhoneVerificationResponseJson
import common.feature.pnv.network.json.SendPhoneVerificationJson
import common.feature.pnv.network.json.SendPhoneVerificationResponseJson
import common.services.Configuration
import common.services.Preferences
import kttp.JsonHttpClient
import kttp.NetworkError
import types.BIO

internal class PnvNetworkImpl(
    private val configuration: Configuration,
    private val preferences: Preferences,
    private val httpClient: JsonHttpClient,
) : PnvNetwork {
    /**
     * The URL is built on each call from the gateway base URL and the stored customerId, so a
     * later change to either reaches the next request. The body pairs the entered code with the
     * device id.
     */
    override fun attemptPhoneVerification(verificationCode: String): BIO<NetworkError, AttemptPhoneVerificationResponseJson> =
        httpClient.postJson(
                url = "${configuration.environment.gatewayBaseUrl}/customers" +
                    "/${preferences.customerId}" +
                    "/account/attempt-phone-verification",
                data = AttemptPhoneVerificationJson(
                    verificationCode,
                    configuration.device.id,
                ),
            )

    /**
     * Uses the same customer-scoped path as attemptPhoneVerification.
     * SendPhoneVerificationJson.from maps the model to its request body.
     */
    override fun sendPhoneVerification(data: SendPhoneVerification): BIO<NetworkError, SendPhoneVerificationResponseJson> =
        httpClient.postJson(
                url = "${configuration.environment.gatewayBaseUrl}/customers" +
                    "/${preferences.customerId}" +
                    "/account/send-phone-verification",
                data = SendPhoneVerificationJson.from(data),
            )
}
