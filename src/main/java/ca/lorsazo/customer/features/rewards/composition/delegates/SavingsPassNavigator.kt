/*
 * Opens a savings pass's details in a web view bottom sheet. It navigates from home with the pass
 * URL, using the controller that DefaultNavigatorProvider supplies for the activity.
 */
package ca.lorsazo.customer.features.rewards.composition.delegates

import androidx.appcompat.app.AppCompatActivity

import ca.lorsazo.customer.domain.model.SavingsPassViewData
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.rewardsold.rewards.delegates.ISavingsPassNavigationDelegate
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider

class SavingsPassNavigator(
    private val activity: AppCompatActivity
) : INavigatorProvider by DefaultNavigatorProvider(activity),
    ISavingsPassNavigationDelegate {

    override fun onDetailsClicked(pass: SavingsPassViewData) {
        // The two boolean arguments are fixed, so every pass opens with the same sheet settings
        // and only the URL changes.
        controller.navigate(
            HomeFragmentDirections.actionHomeFragmentToWebViewBottomSheet(
                pass.passUrl,
                true,
                false
            )
        )
    }
}
