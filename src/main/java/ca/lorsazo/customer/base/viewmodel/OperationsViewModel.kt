/*
 * Collects the interceptor's errors for the view model's lifetime and republishes UNAUTHORIZED and
 * MAINTENANCE on its own errorFlow, each gated by a mutable flag; unauthorized first logs out on
 * the IO dispatcher.
 */
package ca.lorsazo.customer.base.viewmodel

import androidx.lifecycle.viewModelScope

import ca.lorsazo.customer.features.registration.modules.IUserSession
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.network.interceptors.error.IErrorInterceptor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OperationsViewModel(
    private val userSession: IUserSession,
    private val errorInterceptor: IErrorInterceptor,
    var acceptUnauthorizedEventsCollection: Boolean = true,
    var acceptMaintenanceEventsCollection: Boolean = true
) : IOperationsViewModel() {

    /**
     * With no replay or buffer, an emit with no collectors is lost, and otherwise it suspends
     * until each collector takes it, pausing the collection in init.
     */
    override val errorFlow = MutableSharedFlow<ErrorState>()

    init {
        viewModelScope.launch {
            errorInterceptor.errorFlow.collect { state ->
                when (state) {
                    ErrorState.UNAUTHORIZED -> onUnauthorizedEvent()
                    ErrorState.MAINTENANCE -> onMaintenanceEvent()
                    else -> { }
                }
            }
        }
    }

    /**
     * The flag is read on each event, so changing it affects only later events.
     */
    suspend fun onMaintenanceEvent(): Unit = if (acceptMaintenanceEventsCollection) {
        errorFlow.emit(ErrorState.MAINTENANCE)
    } else { }

    suspend fun onUnauthorizedEvent(): Unit = if (acceptUnauthorizedEventsCollection) {
        withContext(Dispatchers.IO) { userSession.logout() }
        errorFlow.emit(ErrorState.UNAUTHORIZED)
    } else { }
}
