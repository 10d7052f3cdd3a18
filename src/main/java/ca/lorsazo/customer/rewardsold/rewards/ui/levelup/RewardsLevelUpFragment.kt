/*
 * Runs the level-up screen, which plays a Lottie animation, shows progress check marks and shows
 * the new earning-rate text. A view model built from the navigation arguments supplies this data
 * through Rx streams. Subscriptions start in onViewCreated and are cleared in onDestroyView. A
 * continue tap is sent into the view model, and the screen pops back only when the view model's
 * continueClicks stream emits.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.levelup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsLevelUpBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.rewardsold.progress.OrderProgressCheckMarkAdapterManager
import com.airbnb.lottie.LottieDrawable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RewardsLevelUpFragment : Fragment(R.layout.fragment_rewards_level_up) {

    companion object {
        /**
         * Name of the Lottie marker whose start frame sets where the endless loop begins.
         */
        private const val START_LOOP_MARKER_NAME = "startLoop"
        // used when the animation has no start loop marker
        private const val START_LOOP_PROGRESS_FALLBACK = 0.125f
    }

    /**
     * Holds every subscription made in onViewCreated. Clearing it in onDestroyView stops callbacks
     * from touching a destroyed binding.
     */
    private val disposables = CompositeDisposable()
    private val binding by viewBindingFragment { FragmentRewardsLevelUpBinding.inflate(layoutInflater) }
    private val args by navArgs<RewardsLevelUpFragmentArgs>()
    /**
     * Koin builds the view model with args.data as its parameter, so the navigation arguments must
     * be present when vm is first read.
     */
    protected val vm: RewardsLevelUpViewModel by viewModel { parametersOf(args.data) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarLight(false)

        with(binding) {
            viewRewardsLevelUpInfoEarningRate.imageView.setImageResource(R.drawable.ic_illustration_points)
            viewRewardsLevelUpInfoDuration.imageView.setImageResource(R.drawable.ic_rewards)
            viewRewardsLevelUpInfoDuration.textView.text = getString(R.string.rewards_level_up_new_tier_duration_info)
            recyclerViewCheckMarks.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // once the intro has played, keep looping from the start loop marker
            imageViewAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val composition = imageViewAnimation.composition
                    val startLoopMarker = composition?.markers?.find { it.name == START_LOOP_MARKER_NAME }
                    // Converts the marker frame into a fraction of the whole composition. For
                    // example, a marker at frame 30 in a composition starting at 0 that lasts 240
                    // frames gives 30 / 240 = 0.125.
                    val startLoopProgress = if (composition != null && startLoopMarker != null) {
                        (startLoopMarker.startFrame - composition.startFrame) / composition.durationFrames
                    } else {
                        START_LOOP_PROGRESS_FALLBACK
                    }
                    // Looping is switched on only after the first full play ends, so the intro
                    // before the marker plays once and later cycles restart at the min progress.
                    imageViewAnimation.repeatMode = LottieDrawable.RESTART
                    imageViewAnimation.repeatCount = LottieDrawable.INFINITE
                    imageViewAnimation.setMinProgress(startLoopProgress)
                    imageViewAnimation.resumeAnimation()
                }
            })
            // Ignores taps that come within 300 ms of the last one, so continue is not sent twice.
            buttonContinue.setOnClickListener(object : DebounceOnClickListener(300L) {
                override fun doClick(view: View) {
                    vm.continueClick.accept(Unit)
                }
            })
        }

        // Each emitted list replaces what the horizontal recycler view shows.
        disposables += vm.checkMarks
            .subscribe { OrderProgressCheckMarkAdapterManager.setupData(binding.recyclerViewCheckMarks, it) }

        // Loads the emitted animation resource, and the end listener above then makes it loop.
        disposables += vm.animation
            .subscribe { binding.imageViewAnimation.setAnimation(it) }

        disposables += vm.newEarningRateInfo
            .subscribe {
                // The earning-rate text becomes visible once the first text parts arrive.
                with(binding.viewRewardsLevelUpInfoEarningRate.textViewParts) {
                    setTextParts(it)
                    isVisible = true
                }
            }

        disposables += vm.continueClicks
            .subscribe {
                // Returns to the previous destination rather than going to a new screen.
                getNavController().popBackStack()
            }
    }
}
