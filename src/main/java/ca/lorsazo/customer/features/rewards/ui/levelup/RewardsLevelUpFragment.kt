/*
 * Shows a level-up screen whose view model is built from the navigation argument. It binds the
 * layout, lists check marks horizontally and loops the Lottie animation after its first full play.
 * The check marks and earning-rate text from the view model flow into the adapter and the binding.
 * Each subscription is added to disposables, and the first continue click pops the back stack.
 */
package ca.lorsazo.customer.features.rewards.ui.levelup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.profile.ui.rewards.adapters.OrderProgressCheckMarkAdapterManager
import com.airbnb.lottie.LottieDrawable
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRewardsLevelUpBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RewardsLevelUpFragment : DisposableFragment(R.layout.fragment_rewards_level_up) {

    override fun isStatusBarLight() = false

    private val args: RewardsLevelUpFragmentArgs by navArgs()

    /**
     * The view model is created with args.data as its parameter, so the navigation args must be
     * readable when vm is first accessed.
     */
    private val vm: RewardsLevelUpViewModel by viewModel(parameters = { parametersOf(args.data) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding attaches to the already inflated root view, and its component is tied to the
        // view lifecycle rather than the fragment's.
        DataBindingUtil
            .bind<FragmentRewardsLevelUpBinding>(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
            .apply {
                vm = this@RewardsLevelUpFragment.vm

                recyclerViewCheckMarks.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                imageViewAnimation.apply {
                    addAnimatorListener(object : AnimatorListenerAdapter() {
                        // Once the intro has played, keep looping from the start-loop marker
                        override fun onAnimationEnd(animation: Animator) {
                            // Later plays restart at the marker's start frame, which skips
                            // whatever comes before it.
                            val marker = composition?.getMarker(START_LOOP_MARKER_NAME)
                            if (marker != null) {
                                setMinFrame(marker.startFrame.toInt())
                            } else {
                                // Without the marker, playback restarts at progress 2/16 = 0.125,
                                // one eighth of the way into the animation.
                                setMinProgress(START_LOOP_PROGRESS_FALLBACK)
                            }
                            repeatCount = LottieDrawable.INFINITE
                            playAnimation()
                        }
                    })
                }

                // Each new list re-runs setupData on the same RecyclerView.
                disposables += this@RewardsLevelUpFragment.vm.checkMarks.subscribe {
                    OrderProgressCheckMarkAdapterManager.setupData(recyclerViewCheckMarks, it)
                }

                disposables += this@RewardsLevelUpFragment.vm.newEarningRateInfo.subscribe {
                    newEarningRateInfo = it
                }

                // take(1) ends the subscription after one emission, so a quick second tap cannot
                // pop another screen.
                disposables += this@RewardsLevelUpFragment.vm.continueClicks.take(1).subscribe {
                    // The first continue tap leaves this screen by popping the back stack.
                    getNavController().popBackStack()
                }

            }
    }

    companion object {

        /**
         * This name must match a marker defined in the Lottie composition for the frame-based
         * restart to apply.
         */
        private const val START_LOOP_MARKER_NAME = "startLoop"
        private const val START_LOOP_PROGRESS_FALLBACK = 2f / 16f

    }

}
