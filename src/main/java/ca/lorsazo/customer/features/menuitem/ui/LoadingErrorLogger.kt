package ca.lorsazo.customer.features.menuitem.ui

import android.accounts.NetworkErrorException

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.logging.logs.Timber

import common.feature.menuitem.network.MenuItemNetworkError
import common.feature.menuitem.state.MenuItemState

import kttp.NetworkError

/**
 * Logs each kind of menu item loading error to Timber, with a readable message.
 */
internal object LoadingErrorLogger : (MenuItemState.LoadingError) -> Unit {
    override fun invoke(e: MenuItemState.LoadingError) {
        // None is reached only when e itself arrives null; that case is logged as a
        // NullPointerException.
        when (val option = e.toOption()) {
            is None -> Timber.e(NullPointerException("Menu Item Loading Error is null"))
            is Some -> when (option.t.networkError) {
                is MenuItemNetworkError.NotAvailable -> Timber.e(NetworkErrorException((e.networkError as MenuItemNetworkError.NotAvailable).message), "Menu Item not available")
                is MenuItemNetworkError.NetworkError -> {
                    (e.networkError as MenuItemNetworkError.NetworkError).error.let {
                        // Connection and decoding errors log their own cause. Server errors log a
                        // NetworkErrorException built from status and body, e.g. "Status code 500,
                        // Body ...". Other kinds are not logged.
                        when (it) {
                            is NetworkError.ConnectionError -> Timber.e((it as NetworkError.ConnectionError).cause, "Menu Item Connection error has occurred")
                            is NetworkError.ServerError -> {
                                val ve = (it as NetworkError.ServerError)
                                Timber.e(NetworkErrorException("Status code ${ve.status}, Body ${ve.body}"), "Menu Item Server error has occurred")
                            }
                            is NetworkError.DecodingError -> Timber.e((it as NetworkError.DecodingError).cause, "Menu Item Decoding error has occurred")
                            else -> Unit
                        }
                    }
                }
                else -> Unit
            }
        }
    }

}
