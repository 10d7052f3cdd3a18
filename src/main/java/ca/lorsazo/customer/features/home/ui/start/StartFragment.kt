/*
 * Runs the start screen: it binds the layout to StartViewModel, moves the subtitle and two buttons
 * between an on-screen and an off-screen layout, and turns navigation events into navigation
 * actions. onCreate passes the activity's intent extras to the view model. onViewCreated builds
 * both ConstraintSets, subscribes to buttonsVisible and navigateTo, and then signals viewIsReady.
 * Subscriptions are held in disposables until onDestroy clears them.
 */
package ca.lorsazo.customer.features.home.ui.start

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.navigation.ActionReturn
import ca.lorsazo.customer.navigation.BackPressedAware
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentStartBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartFragment : ScreenFragment(R.layout.fragment_start), BackPressedAware {

    companion object {
        /**
         * Shared by all three transitions in showButtons; with their 800 ms delay, the movement
         * ends at 1200 ms.
         */
        const val ANIMATION_DURATION = 400L
    }

    override val vm: StartViewModel by viewModel()

    private var isStatusBarLight: Boolean = false

    override fun isStatusBarLight(): Boolean = isStatusBarLight

    /**
     * The press is passed to the view model as an event; any resulting exit, such as GoBack
     * finishing the activity, arrives later through navigateTo.
     */
    override fun onBackPressed(): Boolean {
        vm.onBackPressed.accept(Unit)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are passed on only when the activity, its intent and the extras all exist;
        // otherwise the view model gets no extras event.
        activity?.intent?.extras?.let { vm.extrasAvailable.accept(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions made in onViewCreated are disposed here, when the fragment is destroyed,
        // not when its view is.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //set ViewModel
        val binding = DataBindingUtil.bind<FragmentStartBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle),
        )!!.also { it.vm = vm }

        //Disable scrolling for this Fragment
        setScrollableWindow(false)

        // Snapshot of the layout as inflated; showButtons restores it to bring the views back.
        val constraintSetOriginal = ConstraintSet().apply { clone(binding.container) }

        // The hidden layout attaches the get-started button's top to the parent's bottom and
        // stacks sign-up below it, which puts both below the screen. The subtitle sits between the
        // parent's top, offset by the margin, and the parent's bottom.
        val constraintSetUpdated = ConstraintSet().apply {

            clone(binding.container)
            clear(R.id.getStartedButton, ConstraintSet.BOTTOM)
            clear(R.id.signUpButton, ConstraintSet.BOTTOM)
            clear(R.id.subtitleText, ConstraintSet.TOP)

            connect(R.id.getStartedButton, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(R.id.signUpButton, ConstraintSet.TOP, R.id.getStartedButton, ConstraintSet.BOTTOM)
            connect(
                R.id.subtitleText,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                resources.getDimensionPixelSize(R.dimen.start_subtitle_marginTop),
            )
            connect(R.id.subtitleText, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        // Hiding applies the off-screen layout at once, with no transition. Showing animates the
        // change back to the original layout.
        disposables += vm.buttonsVisible.subscribe { buttonsVisible ->
            if (buttonsVisible) showButtons(constraintSetOriginal, binding)
            else {
                constraintSetUpdated.applyTo(binding.container)
                setVisibilityGroup(binding, false)
            }
        }

        // GoBack maps to the ActionReturn marker. The subscriber finishes the activity for that
        // marker instead of navigating. Login is told to pop back to this screen, while address
        // selection gets destination id 0.
        disposables += vm.navigateTo.map { dest ->
            when (dest) {
                StartNavigation.GetStarted ->
                    StartFragmentDirections
                        .actionStartToAddressSelection()
                        .setPopBackOnSuccess(false)
                        .setPopBackToDestinationId(0)

                StartNavigation.LoginOrSignUp ->
                    StartFragmentDirections
                        .actionStartToLogin()
                        .setIsCheckout(false)
                        .setPopBackToDestinationId(R.id.startFragment)

                StartNavigation.GoBack ->
                    ActionReturn

                StartNavigation.SkipActivationLogin ->
                    StartFragmentDirections
                        .actionStartFragmentToSkipPayActivationLoginFragment()

                is StartNavigation.CookieConsent -> StartFragmentDirections
                    .actionStartFragmentToNavigationCookieConsent(
                        CookieConsentParams(dest.origin),
                    )
            }
        }.subscribe { action ->
            when (action) {
                is ActionReturn -> requireActivity().finish()

                else -> safeNavigate(action)
            }
        }
        // Sent after both subscriptions exist, so events the view model emits in response are
        // received.
        vm.viewIsReady.accept(Unit)
    }

    private fun showButtons(
        originalConstrainSet: ConstraintSet,
        binding: FragmentStartBinding,
    ) {
        // Timeline: the subtitle fades in from 200 to 600 ms, then the subtitle and both buttons
        // move into place from 800 to 1200 ms.
        val transition = TransitionSet().apply {
            addTransition(
                Fade(Fade.IN).apply {
                    addTarget(binding.subtitleText)
                    startDelay = 200L
                    duration = ANIMATION_DURATION
                },
            )
            addTransition(
                ChangeBounds().apply {
                    addTarget(binding.subtitleText)
                    startDelay = 800L
                    duration = ANIMATION_DURATION
                },
            )
            addTransition(
                ChangeBounds().apply {
                    addTarget(binding.getStartedButton)
                    addTarget(binding.signUpButton)
                    startDelay = 800L
                    duration = ANIMATION_DURATION
                },
            )
        }
        // The transition must begin before the layout and visibility change, so that it records
        // the starting state and animates to the new one.
        TransitionManager.beginDelayedTransition(binding.container, transition)
        originalConstrainSet.applyTo(binding.container)
        setVisibilityGroup(binding, true)
    }

    /**
     * The subtitle and both buttons are always shown or hidden together.
     */
    private fun setVisibilityGroup(binding: FragmentStartBinding, buttonsVisible: Boolean) {
        binding.subtitleText.setVisible(buttonsVisible)
        binding.getStartedButton.setVisible(buttonsVisible)
        binding.signUpButton.setVisible(buttonsVisible)
    }
}
