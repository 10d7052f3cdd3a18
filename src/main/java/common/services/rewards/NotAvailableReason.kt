package common.services.rewards

/**
 * RewardsAvailability.create also maps parse failures and unexpected option counts to
 * NETWORK_ERROR.
 */
enum class NotAvailableReason {
    NOT_VISIBLE,

    /**
     * The user's situation is not supported
     */
    NOT_SUPPORTED,

    /**
     * The rewards config could not be loaded or is invalid
     */
    NETWORK_ERROR
}
