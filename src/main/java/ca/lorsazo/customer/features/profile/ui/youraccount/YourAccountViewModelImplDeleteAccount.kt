/*
 * Runs account deletion and turns its result into UI events on the view model's relays. A failure
 * hides the progress indicator, then either navigates to the active-order screen or shows an error
 * dialog built from a title and message pair. Success logs out, clears cookies, hides progress and
 * navigates to Start, and the chain is added to disposables.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.account.delete.data.model.AccountDeleteError
import ca.lorsazo.customer.cookie.consent.api.data.remover.ICookieRemover
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.uikit.R

internal suspend fun YourAccountViewModelImpl.deleteAccount(cookieRemover: ICookieRemover) {

    // The use case is given an empty list, and its Result is either an AccountDeleteError or
    // success.
    when (val result = accountDeleteUseCase(emptyList())) {
        is Result.Error -> {
            val error = result.value
            // Progress is hidden before any error branch runs, so the indicator is off no matter
            // which error comes back.
            updateDeleteAccountProgressVisibilityRelay(false)

            when (error) {
                // An order still in progress leads to a navigation event rather than a dialog.
                AccountDeleteError.ActiveOrderInProgress -> {
                    navigateToRelay.accept(
                        YourAccountNavigation.ActiveOrderInProgress
                    )
                }

                // Only connectivity problems get the no-internet strings. Every other error falls
                // through to the unknown-error dialog below.
                AccountDeleteError.ConnectivityProblem -> {
                    showAccountDeleteErrorDialogRelay.accept(
                        Pair(
                            resources.getString(R.string.default_alert_no_internet_error_title),
                            resources.getString(R.string.default_alert_no_internet_error_message)
                        )
                    )
                }

                else -> {
                    showAccountDeleteErrorDialogRelay.accept(
                        Pair(
                            resources.getString(R.string.default_alert_unknown_error_title),
                            resources.getString(R.string.default_alert_unknown_error_message)
                        )
                    )
                }
            }
        }

        is Result.Success -> {
            // Logout is turned into an Observable, so clearing cookies and mapping to navigation
            // run only after logout emits.
            disposables.add(
                authentication.logout()
                    .toObservable()
                    .map {
                        // Cookies are cleared inside the map, so this runs only after a successful
                        // logout.
                        cookieRemover.removeAllCookies()

                        updateDeleteAccountProgressVisibilityRelay(false)
                    }
                    .map {
                        // After removing all the cookies, navigate back to the start destination
                        YourAccountNavigation.Start
                    }
                    .subscribe(navigateToRelay) { _ ->
                        updateDeleteAccountProgressVisibilityRelay(false)
                        // An error from logout, cookie removal or either map lands here and shows
                        // the same unknown-error dialog as the fallback branch above.
                        showAccountDeleteErrorDialogRelay.accept(
                            Pair(
                                resources.getString(R.string.default_alert_unknown_error_title),
                                resources.getString(R.string.default_alert_unknown_error_message)
                            )
                        )
                    }
            )
        }
    }
}
