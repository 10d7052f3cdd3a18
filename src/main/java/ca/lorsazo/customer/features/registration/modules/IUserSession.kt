package ca.lorsazo.customer.features.registration.modules

import kotlinx.coroutines.flow.Flow

interface IUserSession {
    /**
     * Star-projected, so collectors can react to emissions but not rely on their type.
     */
    val userLoggedInFlow: Flow<*>
    suspend fun logout()
}
