/*
 * Represents the result of fetching rewards configuration: either a success carrying the raw
 * response string, or one of three error cases.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

sealed class RewardsConfigResponse {
    /** Fetched the configuration settings */
    data class Success(val response: String) : RewardsConfigResponse()

    /**
     * Error is sealed, so a when over it can cover every case without an else branch.
     */
    sealed class Error : RewardsConfigResponse() {
        data object NotAvailable : Error()

        data object NotSupported : Error()

        data object NotVisible : Error()
    }
}
