/*
 * A base dialog fragment that ties Rx subscriptions to the view's lifetime and offers navigation
 * wrapped in Either. Navigation goes through the nav controller found by getNavController.
 */
package ca.lorsazo.customer.base.bottomsheet

import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import arrow.core.Either
import common.extensions.catch
import arrow.instances.either.applicativeError.handleError
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.logging.logs.Timber
import io.reactivex.disposables.CompositeDisposable

open class DisposableDialogFragment : DialogFragment() {
    val disposables = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here keeps the container usable for the next view.
        disposables.clear()
    }

    // Navigation failures are logged and reported as success.
    fun safeNavigate(destination: NavDirections, extras: Navigator.Extras = FragmentNavigatorExtras()): Either<Throwable, Unit> {
        return Either.catch {
            // Only the action id and arguments of the directions are used, with no NavOptions, and
            // the extras are passed through for shared-element transitions.
            getNavController().navigate(destination.actionId, destination.arguments, null, extras)
        }.handleError { exception ->
            Timber.e(exception, "Navigation failed for $destination with $extras")
        }
    }
}
