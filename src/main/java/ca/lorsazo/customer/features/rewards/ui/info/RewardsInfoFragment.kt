/*
 * Shows rewards tier and points information in a bottom sheet that opens expanded. The view model
 * is bound to the layout, and its streams drive the content: the tier and points lists fill their
 * containers with one inflated item view per entry, and the text streams set the title,
 * description and tier header. Every subscription goes into disposables. dismissDialog closes the
 * sheet, and show adds the fragment under TAG after removing any earlier instance.
 */
package ca.lorsazo.customer.features.rewards.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import arrow.core.toOption
import ca.lorsazo.customer.fragments.DisposableBottomSheetDialogFragmentV2
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRewardsInfoBinding
import com.lorretor.lorsazo_android.databinding.ViewRewardsInfoItemBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsInfoFragment : DisposableBottomSheetDialogFragmentV2() {

    override fun isInitialStateExpanded(): Boolean = true

    private val vm: RewardsInfoViewModel by viewModel()

    private fun addViewRewardsInfoItem(parent: ViewGroup, item: RewardsInfoItem) {
        // Inflated with attachToRoot false and then added by hand. Its binding component uses the
        // fragment's lifecycle, not the view's lifecycle.
        val binding = DataBindingUtil.inflate<ViewRewardsInfoItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_rewards_info_item,
            parent,
            false,
            DataBindingComponentImpl(lifecycle)
        )

        binding.data = item

        parent.apply { addView(binding.root) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_rewards_info, container, false)
    }

    override fun onResume() {
        super.onResume()

        // onResume runs after onViewCreated, so the subscriptions made there already exist when
        // this signal is sent. It is sent again on each resume.
        vm.viewCreated.accept(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // This binds to the root inflated in onCreateView. The !! throws if that layout has no
        // data binding.
        val binding = DataBindingUtil.bind<FragmentRewardsInfoBinding>(
            requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        binding.vm = vm

        disposables += vm.dismissDialog.subscribe {
            dismissAllowingStateLoss()
        }

        val tiersContainer = binding.tiersContainer

        disposables +=
            vm.tiers.subscribe { list ->
                tiersContainer.removeAllViews()
                // The container is cleared first so that a repeated emission replaces the rows
                // instead of duplicating them. An empty list leaves the container empty.
                list.forEach { addViewRewardsInfoItem(tiersContainer, it) }
            }

        val pointsContainer = binding.pointsContainer

        disposables +=
            vm.points.subscribe { list ->
                pointsContainer.removeAllViews()
                list.forEach { addViewRewardsInfoItem(pointsContainer, it) }
            }

        disposables += vm.titleText.subscribe { binding.title.text = it }
        disposables += vm.descriptionText.subscribe { binding.titleDescription.text = it }
        disposables += vm.tierHeader.subscribe { binding.tierHeader.setValue(it) }
    }

    fun show(fragmentManager: FragmentManager) {
        // dialog is null before the fragment has created it, which counts as not visible.
        val alreadyVisible = dialog?.isShowing ?: false

        if (alreadyVisible) return

        val existingFragment =
            fragmentManager.findFragmentByTag(TAG).toOption()

        // Drop any instance still registered under the same tag before adding this one
        existingFragment.fold(
            { },
            { fragment ->
                fragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss()
            }
        )

        // The removal above commits synchronously, so the old instance is gone before this
        // asynchronous add. Both commits allow state loss, so calling them after state is saved
        // does not throw.
        fragmentManager
            .beginTransaction()
            .add(this, TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "rewardsInfoFragment"
    }
}
