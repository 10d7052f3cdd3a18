/*
 * Hosts the invite-friends screen. It inflates a data-bound layout and routes the toolbar and back
 * press into the view model. It subscribes to the model's event streams to open the browser,
 * launch share sheets, show a dialog or navigate. Navigation either goes up the nav graph or
 * rebuilds the task around MainActivity at a chosen destination. Every subscription is added to
 * disposables.
 */
package ca.lorsazo.customer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.features.invite.ui.InviteFriendsNavigation
import ca.lorsazo.customer.features.invite.ui.InviteFriendsViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentInviteFriendsAltBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InviteFriendsFragment : ScreenFragment(R.layout.fragment_invite_friends_alt), BackPressedAware {


    private val args: InviteFriendsFragmentArgs by navArgs()

    /**
     * The view model is built with the source from the navigation arguments, so args must be
     * resolvable when vm is first read.
     */
    override val vm by viewModel<InviteFriendsViewModel> { parametersOf(args.source) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentInviteFriendsAltBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_invite_friends_alt, container, false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        // Toolbar navigation and the back press both feed backPressed, leaving the view model to
        // decide what back means.
        setupNavigation(binding.toolbar) { vm.backPressed.accept(Unit) }
        setScrollableWindow(true)

        disposables += vm.openBrowser.subscribe {
            openBrowser(it)
        }

        // Each emitted string becomes the EXTRA_TEXT of a plain-text ACTION_SEND, wrapped in a
        // chooser titled with the toolbar title string.
        disposables += vm.shareReferralLink.subscribe {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, it)
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, resources.getText(R.string.fif_toolbar_title))
            startActivity(shareIntent)
        }

        // RestaurantList and YourAccount replace the task with MainActivity, Back pops the nav
        // graph, and ShareLink builds the same chooser as shareReferralLink from its message.
        disposables += vm.navigateTo.subscribe {
            Do exhaustive when(it) {
                InviteFriendsNavigation.RestaurantList -> {
                    finishToStart(MainActivity.Destination.RESTAURANTS)
                }
                InviteFriendsNavigation.YourAccount -> {
                    finishToStart(MainActivity.Destination.YOUR_ACCOUNT)
                }
                InviteFriendsNavigation.Back -> getNavController().navigateUp()
                is InviteFriendsNavigation.ShareLink ->  {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, it.message)
                        type = "text/plain"
                    }

                    val shareIntent = Intent.createChooser(sendIntent, resources.getText(R.string.fif_toolbar_title))
                    startActivity(shareIntent)

                }

            }
        }

        // Each emission is destructured into title and description, and showNow adds the dialog
        // synchronously to the child fragment manager.
        disposables += vm.showInviteFriendsDialog.subscribe { (title, description) ->
            InviteFriendsNoReferDialog().newInstance(title, description).showNow(childFragmentManager,
                "InviteFriendsNoReferDialog"
            )
        }

        return binding.root
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun finishToStart(destination: MainActivity.Destination) {
        activity?.apply {
            val intent: Intent = MainActivity.newIntent(this, MainActivity.Source.OTHER, destination)

            // TaskStackBuilder starts the intent as the root of a new, cleared task, so the old
            // back stack is dropped.
            TaskStackBuilder.create(this)
                .addNextIntent(intent)
                .startActivities()

            // Called right after starting the activity so the transition applies, then this
            // activity finishes.
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            finish()
        }
    }

    /**
     * Delegates to the view model and returns false, the same value as HomeTabFragment's default.
     */
    override fun onBackPressed(): Boolean {
        vm.backPressed.accept(Unit)

        return false
    }

    enum class Source {
        YOUR_ACCOUNT,
        ORDER_REVIEW,
        ORDER_TRACKER,
        DEEP_LINK
    }
}
