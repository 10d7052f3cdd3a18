/*
 * Shows a rewards information bottom sheet whose title, description, tier header and two lists of
 * rows are pushed from RewardsInfoViewModel streams. Subscriptions are made in onViewCreated,
 * before onResume signals viewCreated, so they are in place when the view model reacts to that
 * signal. Each list emission rebuilds its container with addViewRewardsInfoItem, and the Done
 * button and the dismissDialog stream form the close path. All subscriptions share one composite
 * that is cleared when the view is destroyed.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import arrow.core.toOption
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsInfoBinding
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoItemBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsInfoFragment : BottomSheetDialogFragment() {

    private val binding: FragmentRewardsInfoBinding by viewBindingFragment { FragmentRewardsInfoBinding.inflate(layoutInflater) }
    val vm: RewardsInfoViewModel by viewModel()

    /**
     * Cleared rather than disposed in onDestroyView, so the same composite can take new
     * subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Inflates one row without attaching it, styles it from the item, then appends it to parent,
     * so rows appear in list order.
     */
    fun addViewRewardsInfoItem(parent: ViewGroup, item: RewardsInfoItem) {
        val listItemBinding = ViewRewardsInfoItemBinding.inflate(layoutInflater, parent, false)

        val labelDrawableLeft = item.labelDrawableLeft.orNull()
        val labelDrawableRight = item.labelDrawableRight.orNull()
        val valueDrawableLeft = item.valueDrawableLeft.orNull()
        val valueDrawableRight = item.valueDrawableRight.orNull()

        // The background is set only while the fragment has a context; otherwise the row keeps its
        // layout default.
        context?.let {
            val backgroundColor = it.getColorFromAttr(item.backgroundColor)
            listItemBinding.constraintLayout.setBackgroundColor(backgroundColor)
        }

        listItemBinding.textViewLabel.setCompoundDrawablesWithIntrinsicBounds(
            labelDrawableLeft?.let { context?.getDrawable(it.drawableId) },
            null,
            labelDrawableRight?.let { context?.getDrawable(it.drawableId) },
            null
        )
        listItemBinding.textViewLabel.text = item.labelText

        // Both value views get the same text, but only one is visible: pointsPerDollar when
        // isBasePointsRemovalEnabled is false, textViewValue2 when it is true.
        listItemBinding.pointsPerDollar.text = item.valueText
        listItemBinding.pointsPerDollar.toggleVisibility(!item.isBasePointsRemovalEnabled)

        listItemBinding.textViewValue2.text = item.valueText
        listItemBinding.textViewValue2.toggleVisibility(item.isBasePointsRemovalEnabled)

        // Both value views get the same drawables, so icons show whichever view is visible.
        listItemBinding.pointsPerDollar.setCompoundDrawablesWithIntrinsicBounds(
            valueDrawableLeft?.let { context?.getDrawable(it.drawableId) },
            null,
            valueDrawableRight?.let { context?.getDrawable(it.drawableId) },
            null
        )

        listItemBinding.textViewValue2.setCompoundDrawablesWithIntrinsicBounds(
            valueDrawableLeft?.let { context?.getDrawable(it.drawableId) },
            null,
            valueDrawableRight?.let { context?.getDrawable(it.drawableId) },
            null
        )

        parent.addView(listItemBinding.root)
    }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return binding.root
  }

  override fun onResume() {
      super.onResume()
      // Runs on every resume, so the view model is signalled again after each return to the
      // foreground.
      vm.viewCreated.accept(Unit)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    hideKeyboard()

    setDialogState()

    // Allowing state loss lets the dismissal go through even if it arrives after state has been
    // saved.
    disposables.add(vm.dismissDialog
      .subscribe { dismissAllowingStateLoss() })

    with(binding) {
        disposables.add(vm.tiers
            .subscribe { tiers ->
                tiersContainer.removeAllViews()
                tiers.forEach { tierItem ->
                    addViewRewardsInfoItem(tiersContainer, tierItem)
                }
            })

        disposables.add(vm.points
            .subscribe { points ->
                pointsContainer.removeAllViews()
                points.forEach { pointItem ->
                    addViewRewardsInfoItem(pointsContainer, pointItem)
                }
            })

        disposables.add(vm.titleText.subscribe { title.text = it })

        disposables.add(vm.descriptionText.subscribe { titleDescription.text = it })

        disposables.add(vm.tierHeader.subscribe { tierHeader.setValue(it) })

        doneButton.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(view: View) {
                vm.doneButtonClicked.accept(Unit)
            }
        })
    }
  }

  override fun onDestroyView() {
    disposables.clear()
    super.onDestroyView()
  }

  fun show(fragmentManager: FragmentManager) {
    // If the dialog is already visible, nothing happens; otherwise any fragment under TAG is
    // removed synchronously before this one is added, so only one instance stays registered.
    val isShowing = dialog?.isShowing == true
    if (!isShowing) {
      fragmentManager.findFragmentByTag(TAG).toOption().map { fragment ->
        fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
      }
      fragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
    }
  }

  private fun setDialogState() {
    // Forces the sheet fully expanded once shown, instead of opening at its collapsed height.
    dialog?.setOnShowListener { dialog -> (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED }
  }

  companion object {
    const val TAG = "rewardsInfoFragment"
  }
}
