/*
 * Rewards config result: the raw response string on success, or one of three fixed errors.
 */
package common.services.rewards

sealed class RewardsConfigResponse {
    sealed class Error : RewardsConfigResponse() {
        object NotAvailable : Error()
        object NotSupported: Error()
        object NotVisible: Error()
    }

    data class Success(
        val response: String
    ) : RewardsConfigResponse()
}
