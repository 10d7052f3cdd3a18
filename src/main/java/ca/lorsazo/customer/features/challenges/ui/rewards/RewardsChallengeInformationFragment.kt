/*
 * Shows a bottom-sheet dialog with details of one rewards challenge. The navigation arguments
 * supply the parameters for the view model. The fragment binds the view model's item stream to the
 * layout and feeds its progress-number stream to a list adapter. Both buttons report clicks back
 * to the view model, and the dialog closes only when the view model emits on its dismiss stream.
 */
package ca.lorsazo.customer.features.challenges.ui.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import ca.lorsazo.customer.base.bottomsheet.DisposableBottomSheetDialogFragmentWithoutCollapsed
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.challenges.ui.adapters.ChallengeProgressAdapter

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentDialogChallengeInfoBinding
import com.lorretor.lorsazo_android.utilities.ImageUtilities

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RewardsChallengeInformationFragment : DisposableBottomSheetDialogFragmentWithoutCollapsed() {

    private val args: RewardsChallengeInformationFragmentArgs by navArgs()
    /**
     * The view model receives args.params through Koin's parametersOf, so the navigation arguments
     * are read when the view model is first created.
     */
    private val vm: RewardsChallengesInformationViewModel by viewModel {
        parametersOf(args.params)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding component is given the fragment lifecycle for its binding adapters. The last
        // boolean is false because the dialog attaches the returned root itself.
        val binding =
            DataBindingUtil.inflate<FragmentDialogChallengeInfoBinding>(
                layoutInflater,
                R.layout.fragment_dialog_challenge_info,
                container,
                false,
                DataBindingComponentImpl(lifecycle)
            )
        val adapter = ChallengeProgressAdapter()
        binding.progressNumbers.adapter = adapter
        disposables += vm.challengeInfoItem.subscribe { challengeInfo ->
            binding.challengeItem = challengeInfo
            // Hiding the text explicitly matters because a later emission with zero or negative
            // pending orders must undo an earlier show.
            if (challengeInfo.pendingOrders > 0) {
                binding.dialogChallengeInfoFragmentPendingOrdersText.show()
            } else {
                binding.dialogChallengeInfoFragmentPendingOrdersText.hide()
            }
            // If the icon URL cannot be shown, the default challenge tag drawable is used instead.
            with(ImageUtilities) { binding.challengeInfoDialogFragmentIcon.setImageUrl(challengeInfo.iconUrl, R.drawable.ic_challenge_tag_default) }
        }
        disposables += vm.challengeProgressNumber.subscribe { progress ->
            adapter.submitList(progress)
        }
        disposables += vm.dismissDialog.subscribe {
            // Dismissing this way avoids an exception if the emission arrives after the fragment
            // state has been saved.
            dismissAllowingStateLoss()
        }
        // Both buttons send the same event, and the view model decides what happens next.
        binding.buttonGotIt.clicks { vm.buttonClicked.accept(Unit) }
        binding.buttonDismiss.clicks { vm.buttonClicked.accept(Unit) }

        return binding.root
    }

    /**
     * The sheet opens fully expanded and skips the collapsed state.
     */
    override fun isCollapsedSkipped() = true
    override fun isInitialStateExpanded() = true

}
