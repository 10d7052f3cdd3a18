/*
 * Shows the invite-friends screen and binds its layout to a Koin view model built with the source
 * from the navigation arguments. System back presses and the toolbar's up button both feed
 * vm.backPressed. Each of the view model's event streams maps to one screen action: opening a
 * browser, launching a share chooser, showing a dialog, or navigating. onViewCreated adds every
 * subscription to disposables.
 */
package ca.lorsazo.customer.features.invite.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.navigation.BackPressedAware
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentInviteFriendsAltBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InviteFriendsFragment :
    ScreenFragment(R.layout.fragment_invite_friends_alt), BackPressedAware {
    private val args: InviteFriendsFragmentArgs by navArgs()
    /**
     * The view model is created with args.source as a parameter, so the navigation arguments must
     * already carry a Source when vm is first read.
     */
    override val vm: InviteFriendsViewModel by viewModel { parametersOf(args.source) }

    enum class Source {
        YOUR_ACCOUNT, ORDER_REVIEW, ORDER_TRACKER, DEEP_LINK
    }

    // Restarts MainActivity on the given destination as a new task and closes this activity.
    private fun finishToStart(destination: MainActivity.Destination) =
        activity?.also {
            // If the fragment has no activity, the safe call skips all of this and finishToStart
            // returns null.
            TaskStackBuilder
                .create(it)
                .apply {
                    addNextIntent(
                        MainActivity.newIntent(
                            it,
                            MainActivity.Source.OTHER,
                            destination
                        )
                    )
                }
                .startActivities()
            // Swaps in left-to-right enter and exit animations for the switch to the restarted
            // MainActivity.
            it.overridePendingTransition(
                ca.lorsazo.customer.uikit.R.anim.enter_from_left,
                ca.lorsazo.customer.uikit.R.anim.exit_to_right
            )
            it.finish()
        }

    override fun onBackPressed(): Boolean {
        // Only notifies the view model. Any navigation then comes back through navigateTo, for
        // example Back leading to navigateUp.
        vm.backPressed.accept(Unit)

        // Returning false reports the press as not consumed by this fragment.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val v = requireView()
        // Binds the inflated view with a binding component tied to the view lifecycle. The !!
        // throws if the layout has no data binding.
        val binding: FragmentInviteFriendsAltBinding = DataBindingUtil.bind(
            v,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        binding.vm = vm
        // The toolbar's navigation button uses the same relay as system back, so both paths lead
        // to the same view model handling.
        setupNavigation(binding.toolbar) { vm.backPressed.accept(Unit) }
        setScrollableWindow(true)
        disposables += vm.openBrowser.subscribe { openBrowser(it) }
        // Wraps the link in a plain-text ACTION_SEND and shows it in a chooser titled with the
        // toolbar title string.
        disposables += vm.shareReferralLink.subscribe { shareLink ->
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareLink)
            }

            val shareIntent = Intent.createChooser(
                sendIntent,
                resources.getText(R.string.fif_toolbar_title)
            )
            startActivity(shareIntent)
        }
        disposables += vm.navigateTo.subscribe {
            Do.exhaustive(
                when (it) {
                    // YourAccount and RestaurantList both leave the screen by restarting
                    // MainActivity on a destination rather than popping the back stack.
                    InviteFriendsNavigation.YourAccount -> finishToStart(MainActivity.Destination.YOUR_ACCOUNT)
                    InviteFriendsNavigation.RestaurantList -> finishToStart(MainActivity.Destination.RESTAURANTS)
                    is InviteFriendsNavigation.ShareLink -> {
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, it.message)
                        }
                        val shareIntent =
                            Intent.createChooser(
                                sendIntent,
                                resources.getText(R.string.fif_toolbar_title)
                            )
                        startActivity(shareIntent)
                    }
                    // Back stays inside the navigation graph and pops to the previous destination.
                    InviteFriendsNavigation.Back -> getNavController().navigateUp()
                }
            )
        }
        // The event is destructured into a title and message. showNow adds the dialog
        // synchronously under a fixed tag.
        disposables += vm.showInviteFriendsDialog.subscribe { (title, message) ->
            InviteFriendsNoReferDialog().newInstance(title, message).showNow(
                childFragmentManager,
                "InviteFriendsNoReferDialog"
            )
        }
    }
}
