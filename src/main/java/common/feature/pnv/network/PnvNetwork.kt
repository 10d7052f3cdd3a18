package common.feature.pnv.network

import common.feature.pnv.model.SendPhoneVerification
import types.BIO

/**
 * attemptPhoneVerification takes only the code string, so no deviceId is passed.
 */
interface PnvNetwork {
    fun sendPhoneVerification(data: SendPhoneVerification): BIO

    fun attemptPhoneVerification(verificationCode: String): BIO
}
