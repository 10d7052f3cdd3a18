/*
 * Network-side copy of the verification method model, which maps each model value to the constant
 * of the same name.
 */
package common.feature.pnv.network.json

import common.feature.pnv.model.PhoneNumberVerificationMethod

enum class PhoneNumberVerificationMethodJson {
    SMS,
    VOICE;

    companion object {
        /**
         * The when expression has no else branch, so it must name every model case to compile.
         */
        internal fun from(model: PhoneNumberVerificationMethod): PhoneNumberVerificationMethodJson {
            return when (model) {
                PhoneNumberVerificationMethod.SMS -> SMS
                PhoneNumberVerificationMethod.VOICE -> VOICE
            }
        }
    }
}
