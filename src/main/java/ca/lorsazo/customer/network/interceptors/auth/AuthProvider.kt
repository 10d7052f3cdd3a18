package ca.lorsazo.customer.network.interceptors.auth

/**
 * All clients who need to make a call that has a user token to add to it must implement this interface
 */
public interface AuthProvider {

    /**
     * Contract method implementation whose job is to provide the current session's user token
     */
    public fun fetchAuthToken(): String?

    /**
     * Contract method implementation whose job is to update the current session's user token [token]
     */
    public fun updateAuthToken(token: String)
}
