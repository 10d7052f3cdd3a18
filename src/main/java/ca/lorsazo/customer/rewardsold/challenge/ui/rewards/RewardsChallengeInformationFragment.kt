/*
 * Shows one challenge's details in a bottom sheet that opens fully expanded, backed by a view
 * model that Koin builds from the navigation arguments. Once the view exists, the fragment
 * subscribes to three streams: challenge details fill the views, progress numbers feed the list
 * adapter, and a dismiss signal closes the sheet. Both buttons only push Unit into the view
 * model's buttonClicked consumer, so the view model decides what a click does. All subscriptions
 * go into one CompositeDisposable that is emptied when the view is destroyed.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentDialogChallengeInfoBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.rewardsold.challenge.ui.adapters.ChallengeProgressAdapter
import ca.lorsazo.customer.uikit.extensions.setImageUrl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RewardsChallengeInformationFragment : BottomSheetDialogFragment() {

    private val args: RewardsChallengeInformationFragmentArgs by navArgs()
    /**
     * Created lazily on first access, with args.params passed as the Koin parameter, so the
     * navigation arguments must be present by then.
     */
    private val vm: RewardsChallengesInformationViewModel by viewModel { parametersOf(args.params) }
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()
    private val binding by viewBindingFragment {
        FragmentDialogChallengeInfoBinding.inflate(layoutInflater)
    }

    private fun updateState() {
        // Has effect only if the dialog already exists when this runs. skipCollapsed makes a
        // downward drag hide the sheet instead of stopping at the collapsed height.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            d.behavior.skipCollapsed = true
            d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ChallengeProgressAdapter()

        updateState()

        binding.progressNumbers.adapter = adapter

        disposables += vm.challengeInfoItem.subscribe { item ->
            with(binding) {
                // Any positive count shows the notice; zero or a negative count hides it.
                if (item.pendingOrders > 0) {
                    dialogChallengeInfoFragmentPendingOrdersText.show()
                } else {
                    dialogChallengeInfoFragmentPendingOrdersText.hide()
                }

                challengeInfoDialogFragmentIcon.setImageUrl(
                    item.iconUrl,
                    R.drawable.ic_challenge_tag_default,
                )

                challengeTag.progress = item.progress
                challengeTag.max = item.progressMax
                pointsEarning.setTextParts(item.title)
                shortDescription.text = item.shortDescription
                termsAndConditions.text = item.termsAndConditions
                timeStatus.text = item.timeStatus
                // One flag controls both the time status text and the Got It button, and another
                // controls both the green panel and the Dismiss button. Both buttons get the same
                // text, so these flags decide which button the user sees.
                timeStatus.visibility = if (item.timeStatusTextViewAndGotItButtonVisibility) View.VISIBLE else View.GONE

                greenInfoPanel.greenInfoPanelLayout.visibility =
                    if (item.greenInfoPanelAndDismissButtonVisibility) View.VISIBLE else View.GONE
                greenInfoPanel.points.text = item.pointsText

                buttonDismiss.setTextParts(item.buttonText)
                buttonDismiss.visibility = if (item.greenInfoPanelAndDismissButtonVisibility) View.VISIBLE else View.GONE
                buttonGotIt.setTextParts(item.buttonText)
                buttonGotIt.visibility =
                    if (item.timeStatusTextViewAndGotItButtonVisibility) View.VISIBLE else View.GONE
            }
        }

        // Each emitted list replaces the adapter's contents.
        disposables += vm.challengeProgressNumber
            .subscribe(adapter::submitList)

        // Allowing state loss keeps the dismissal from failing if the fragment's state has already
        // been saved.
        disposables += vm.dismissDialog.subscribe {
            dismissAllowingStateLoss()
        }

        binding.buttonGotIt.clicks {
            vm.buttonClicked.accept(Unit)
        }

        binding.buttonDismiss.clicks {
            vm.buttonClicked.accept(Unit)
        }
    }
}
