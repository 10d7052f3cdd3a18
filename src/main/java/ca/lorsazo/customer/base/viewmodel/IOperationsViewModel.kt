/*
 * Contract for a view model that publishes error states for screens to observe.
 */
package ca.lorsazo.customer.base.viewmodel

import androidx.lifecycle.ViewModel

import ca.lorsazo.customer.network.interceptors.error.ErrorState

import kotlinx.coroutines.flow.Flow

abstract class IOperationsViewModel : ViewModel() {

    abstract val errorFlow: Flow<ErrorState>
}
