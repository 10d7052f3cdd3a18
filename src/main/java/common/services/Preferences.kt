package common.services

/**
 * Interface for user data that needs to be persisted
 */
interface Preferences {
    /**
     * Both are nullable, so callers must handle a missing customer id or user token.
     */
    val customerId: String?
    val userToken: String?
}
