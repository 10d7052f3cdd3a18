/*
 * Runs the start screen: an animated vector image plays first, then a subtitle and two buttons are
 * revealed, and taps are turned into navigation. onCreateView inflates the binding, captures two
 * constraint layouts and subscribes to the view model's streams, adding each subscription to
 * disposables. onViewCreated then passes the animateImages navigation argument to the view model
 * through viewIsReady. Layout changes and visibility changes always go through showButtons and
 * setVisibilityGroup, so the subtitle and both buttons switch together.
 */
package ca.lorsazo.customer.fragments

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.extras.extensions.partition
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.fragments.navigation.ActionReturn
import ca.lorsazo.customer.view.StartNavigation
import ca.lorsazo.customer.view.StartViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentStartBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StartFragment : ScreenFragment(), BackPressedAware {

    /**
     * Resolved through Koin on first access, which happens in onCreateView when the binding's vm
     * is assigned.
     */
    override val vm: StartViewModel by lazy { getViewModel<StartViewModel>() }

    private var isStatusBarLight = false

    override fun isStatusBarLight() = isStatusBarLight

    private val navArgs: StartFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        root: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        DataBindingUtil.inflate<FragmentStartBinding>(
            layoutInflater,
            R.layout.fragment_start,
            root,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        ).apply {
            vm = this@StartFragment.vm

            setScrollableWindow(false)

            // Snapshot of the layout as inflated; showButtons animates back to it.
            val originalConstrainSet = ConstraintSet().apply { clone(container) }
            // Same layout, but with the buttons moved off screen and the subtitle held between the
            // parent top (offset by start_subtitle_marginTop) and the parent bottom.
            val updatedConstrainSet = ConstraintSet().apply {
                clone(container)

                clear(R.id.getStartedButton, ConstraintSet.BOTTOM)
                clear(R.id.signUpButton, ConstraintSet.BOTTOM)
                clear(R.id.subtitleText, ConstraintSet.TOP)

                // The button's top is anchored to the parent's bottom, so it sits just below the
                // visible area, and signUpButton is chained under it.
                connect(R.id.getStartedButton, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.signUpButton, ConstraintSet.TOP, R.id.getStartedButton, ConstraintSet.BOTTOM)
                connect(
                    R.id.subtitleText,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    resources.getDimension(R.dimen.start_subtitle_marginTop).toInt()
                )
                connect(R.id.subtitleText, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }

            // Each resource emitted by playAnimation becomes an animated drawable in
            // animationImage. If create returns null, nothing is shown and animationFinished is
            // never signalled for that emission.
            disposables += this@StartFragment.vm
                .playAnimation
                .subscribe {
                    AnimatedVectorDrawableCompat
                        .create(activity!!, it)
                        ?.let {
                            animationImage.setImageDrawable(it)
                            // The callback is registered before start, so the end of the animation
                            // reaches animationFinished and the view model can move on.
                            it.registerAnimationCallback(
                                object : Animatable2Compat.AnimationCallback() {
                                    override fun onAnimationEnd(drawable: Drawable?) =
                                        this@StartFragment.vm.animationFinished.accept(Unit)
                                }
                            )

                            it.start()
                        }
                }

            this@StartFragment.vm.run {
                // zip pairs the nth buttonsVisible value with the nth animationVisible value. The
                // pairs are then split by the predicate into two streams.
                val (onlyButtonsVisible, withAnimationVisible) =
                    Observables
                        .zip(buttonsVisible, animationVisible)
                        .partition { (buttonsVisible, animationVisible) ->
                            buttonsVisible && !animationVisible
                        }

                // Delayed on the main thread by 300 ms on API 23 and below, and by 150 ms on newer
                // versions.
                disposables += onlyButtonsVisible
                    .delay(animationDelay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        showButtons(originalConstrainSet, this@apply)
                    }

                // Shows the buttons after three seconds in any case
                disposables += Observable
                    .timer(3L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        // Fires once, three seconds after the view is created, whether or not the
                        // pairs ever allowed the buttons to show.
                        showButtons(originalConstrainSet, this@apply)
                    }

                // Every other pair applies the off-screen layout at once, with no transition, and
                // leaves only the animation image visible.
                disposables += withAnimationVisible
                    .subscribe {
                        updatedConstrainSet.applyTo(container)
                        setVisibilityGroup(this@apply, false, true)
                    }

                // GetStarted opens address selection with popBackToDestinationId 0, and
                // LoginOrSignUp opens account creation with no back arrow. GoBack maps to
                // ActionReturn instead of a direction.
                disposables += navigateTo
                    .map {
                        when (it) {
                            StartNavigation.GetStarted ->
                                StartFragmentDirections
                                    .actionStartToAddressSelection()
                                    .setPopBackOnSuccess(false)
                                    .setPopBackToDestinationId(0)
                            StartNavigation.LoginOrSignUp ->
                                StartFragmentDirections
                                    .actionStartToCreateAccount()
                                    .setIsCheckout(false)
                                    .setShowBackArrow(false)
                            StartNavigation.GoBack -> ActionReturn
                        }
                    }
                    .subscribe {
                        // ActionReturn finishes the host activity; every other value is handed to
                        // the nav controller.
                        when (it) {
                            is ActionReturn -> activity!!.finish()
                            else -> getNavController().navigate(it)
                        }
                    }
            }
        }
            .root

    /**
     * The subtitle fades in after 200 ms. At 800 ms the subtitle and both buttons start moving to
     * their original positions, and each transition lasts ANIMATION_DURATION (400 ms).
     */
    private fun showButtons(originalConstrainSet: ConstraintSet, binding: FragmentStartBinding) {
        val autoTransition = TransitionSet()
            .addTransition(
                Fade(Fade.IN)
                    .addTarget(binding.subtitleText)
                    .setStartDelay(200L)
                    .setDuration(ANIMATION_DURATION)
            )
            .addTransition(
                ChangeBounds()
                    .addTarget(binding.subtitleText)
                    .setStartDelay(800L)
                    .setDuration(ANIMATION_DURATION)
            )
            .addTransition(
                ChangeBounds()
                    .addTarget(binding.getStartedButton)
                    .addTarget(binding.signUpButton)
                    .setStartDelay(800L)
                    .setDuration(ANIMATION_DURATION)
            )

        // beginDelayedTransition must run before applyTo so that the layout change is captured and
        // animated rather than applied instantly.
        TransitionManager.beginDelayedTransition(binding.container, autoTransition)
        originalConstrainSet.applyTo(binding.container)

        // Visibility is changed inside the same delayed transition, so the Fade sees the subtitle
        // appear; the animation image is hidden.
        setVisibilityGroup(binding, true, false)
    }

    /**
     * For example, on API 23 (M) this gives LONG_DELAY, 300 ms, and on API 26 it gives
     * SHORT_DELAY, 150 ms.
     */
    private val animationDelay get() = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) LONG_DELAY else SHORT_DELAY

    companion object {
        const val ANIMATION_DURATION = 400L
        const val SHORT_DELAY = 150L
        const val LONG_DELAY = 300L
    }

    /**
     * The subtitle and both buttons share one flag, and the animation image has its own.
     */
    private fun setVisibilityGroup(binding: FragmentStartBinding, buttonsVisible: Boolean, animationVisible: Boolean) {
        binding.subtitleText.setVisible(buttonsVisible)
        binding.getStartedButton.setVisible(buttonsVisible)
        binding.signUpButton.setVisible(buttonsVisible)

        binding.animationImage.setVisible(animationVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after onCreateView, so every subscription above already exists when the
        // argument reaches the view model.
        vm.viewIsReady.accept(navArgs.animateImages)
    }

    /**
     * Back presses are forwarded to the view model, and false is returned in every case.
     */
    override fun onBackPressed(): Boolean {
        vm.onBackPressed.accept(Unit)
        return false
    }
}
