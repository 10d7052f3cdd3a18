/*
 * Turns activation-flow callbacks into moves on the navigation controller supplied by the
 * delegated default navigator provider. Activation results go from the welcome screen to an error
 * or activated screen. Login and account creation first queue a post-login activation deep-link
 * action, then open their graph with bottom-slide animations. Dismissing clears every queued
 * deep-link action.
 */
package ca.lorsazo.customer.features.skippay.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.navOptions

import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.services.deeplink.DelayedAction
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider
import ca.lorsazo.customer.skippay.concrete.delegates.ISkipPayActivationDelegate
import ca.lorsazo.customer.skippay.concrete.ui.activation.SkipPayActivationWelcomeFragmentDirections
import ca.lorsazo.customer.uikit.R as UikitR

import com.lorretor.lorsazo_android.R

class SkipPayActivationNavigator(
    private val activity: AppCompatActivity,
    private val queuedActions: QueuedActions,
) : INavigatorProvider by DefaultNavigatorProvider(activity), ISkipPayActivationDelegate {

    override fun onActivationError() {
        // Both result callbacks use actions generated from the welcome fragment's directions, so
        // the controller must be at that destination or the navigation library rejects the action.
        controller.navigate(
            SkipPayActivationWelcomeFragmentDirections
                .actionMainFragmentToSkipPayActivationErrorFragment()
        )
    }

    override fun onActivationSuccess() {
        controller.navigate(
            SkipPayActivationWelcomeFragmentDirections.actionMainFragmentToSkipPayActivatedFragment()
        )
    }

    override fun onCreateAccountClick(isFromHome: Boolean) {
        // Only when started from home is the home destination id passed as popBackToDestinationId;
        // otherwise the graph opens with no arguments.
        val launchedFrom = if (isFromHome) {
            bundleOf("popBackToDestinationId" to R.id.homeFragment)

        } else {
            null
        }
        // Queued before navigating, so the action is already stored when the new flow starts;
        // onDismiss removes it again.
        queuedActions.queueDeepLinkAction(
            DelayedAction.DeepLinkAction.SkipPayActivationPostLoginAction
        )
        controller.navigate(
            resId = R.id.navigation_create_account,
            args = launchedFrom,
            navOptions {
                anim {
                    enter = UikitR.anim.enter_from_bottom
                    exit = UikitR.anim.exit_to_bottom
                }
            },
            null
        )
    }

    override fun onDismiss() {
        queuedActions.clearDeepLinkActions()
    }

    /**
     * Same steps as onCreateAccountClick, differing only in the target graph id.
     */
    override fun onLoginClick(isFromHome: Boolean) {
        val launchedFrom = if (isFromHome) {
            bundleOf("popBackToDestinationId" to R.id.homeFragment)

        } else {
            null
        }
        queuedActions.queueDeepLinkAction(
            DelayedAction.DeepLinkAction.SkipPayActivationPostLoginAction
        )
        controller.navigate(
            resId = R.id.navigation_login,
            args = launchedFrom,
            navOptions {
                anim {
                    enter = UikitR.anim.enter_from_bottom
                    exit = UikitR.anim.exit_to_bottom
                }
            },
            null
        )
    }

}
