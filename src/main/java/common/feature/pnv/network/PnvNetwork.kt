/*
 * Declares network calls that send a verification code and attempt verification, each returning a
 * BIO typed with NetworkError and a JSON response.
 */
package common.feature.pnv.network

import common.feature.pnv.model.SendPhoneVerification
import common.feature.pnv.network.json.AttemptPhoneVerificationResponseJson
import common.feature.pnv.network.json.SendPhoneVerificationResponseJson
import kttp.NetworkError
import types.BIO

interface PnvNetwork {
    fun sendPhoneVerification(data: SendPhoneVerification): BIO<NetworkError, SendPhoneVerificationResponseJson>

    /**
     * This call takes only the code string, not the AttemptPhoneVerification model with its device
     * ID.
     */
    fun attemptPhoneVerification(verificationCode: String): BIO<NetworkError, AttemptPhoneVerificationResponseJson>
}
