package ca.lorsazo.customer.features.registration.modules

import kotlinx.coroutines.flow.Flow

interface IUserSession {
    /**
     * Emits whether a user is logged in.
     */
    val userLoggedInFlow: Flow<Boolean>
    suspend fun logout()
}
