/*
 * Shows the checkout rewards panel, where the customer picks one of four point-redemption options
 * or chooses not to use points. Input flows one way: debounced taps push Unit into the view
 * model's relays, and a skip-pay toggle received through onSkipPayToggleChange goes to
 * updateSkippayStatus. Rendering flows back from view-model streams for visibility, styling, each
 * option's state and navigation. All of these are subscribed in onViewCreated and added to the
 * inherited disposables.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.checkout.ui.SkipPayToggleNotifier
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.rewardsold.rewards.ui.info.RewardsInfoFragment
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutRewardsBinding
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutRewardsFragment : DisposableFragment(R.layout.fragment_checkout_rewards), SkipPayToggleNotifier {

	internal val vm: CheckoutRewardsViewModel by viewModel()

	override fun onSkipPayToggleChange(enabled: Boolean) {
		vm.updateSkippayStatus(enabled)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		// Binds the layout already inflated from the constructor's layout id instead of inflating
		// again; the `!!` throws if the root view is not a data-binding layout.
		val binding = DataBindingUtil.bind<FragmentCheckoutRewardsBinding>(
			requireView(),
			DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
		)!!.apply {
			// Buttons 01 to 04 feed option1 to option4 in order, so reordering the buttons in the
			// layout means remapping these relays.
			redeemableButton01.setOnClickListener(object : DebounceOnClickListener(300L) {
				override fun doClick(view: View) {
					vm.option1ButtonClicked.accept(Unit)
				}
			}

			)

			redeemableButton02.setOnClickListener(object : DebounceOnClickListener(300L) {
				override fun doClick(view: View) {
					vm.option2ButtonClicked.accept(Unit)
				}
			}

			)

			redeemableButton03.setOnClickListener(object : DebounceOnClickListener(300L) {
				override fun doClick(view: View) {
					vm.option3ButtonClicked.accept(Unit)
				}
			}

			)

			redeemableButton04.setOnClickListener(object : DebounceOnClickListener(300L) {
				override fun doClick(view: View) {
					vm.option4ButtonClicked.accept(Unit)
				}
			}

			)

			// Tapping the "don't use points" text, not the radio button beside it, is what sends
			// the opt-out choice.
			textIgnorePoints.setOnClickListener(object : DebounceOnClickListener(300L) {
				override fun doClick(view: View) {
					vm.optionNoneClicked.accept(Unit)
				}
			}

			)

			// The click stream is subscribed with the relay itself as consumer, so each tap is
			// forwarded straight to the view model.
			infoIcon.clicks(300L).subscribe(vm.viewRewardsInfoClicked)
				.addTo(disposables)

			// The three containers are toggled from separate flags, so more than one can show at
			// once if the state sets several of them.
			vm.visibilityState.subscribe { state ->
				frameLayout.toggleVisibility(state.isVisible)
				rewardsContent.toggleVisibility(state.isAvailable)
				frameLayoutError.toggleVisibility(state.isErrorState)
			}.addTo(disposables)

			vm.componentState.subscribe { state ->
				context?.let {
					rewardsTitle.setTextColor(it.getColorFromAttr(state.titleTextColor))
					textIgnorePoints.setTextColor(it.getColorFromAttr(state.dontUsePointsTextColor))
				}
				rewardsPoints.setTextParts(state.totalPointsText)
				// The icon and the text check the same isDefined flag, so they always appear or
				// hide together; orNull clears the text when no warning is set.
				iconPointsLimitWarning.toggleVisibility(state.pointsLimitWarningText.isDefined())
				textPointsLimitWarning.text = state.pointsLimitWarningText.orNull() as CharSequence?
				textPointsLimitWarning.toggleVisibility(state.pointsLimitWarningText.isDefined())
				textIgnorePoints.setText(getString(state.dontUsePointsText))
				// An alert drawable goes on the left edge only when the component is disabled, and
				// is removed when it is enabled.
				textIgnorePoints.setCompoundDrawablesWithIntrinsicBounds(
					if (state.isEnabled) {
						null
					} else {
						context?.getDrawable(R.drawable.ic_alert_diamond)
					}, null, null, null
				)
			}.addTo(disposables)

			vm.redeemableOption1State.subscribe { state ->
				redeemableButton01.isEnabled = state.isEnabled
				redeemableButton01.setTextParts(state.text)
				redeemableButton01.isSelected = state.isSelected
			}.addTo(disposables)

			vm.redeemableOption2State.subscribe { state ->
				redeemableButton02.isEnabled = state.isEnabled
				redeemableButton02.setTextParts(state.text)
				redeemableButton02.isSelected = state.isSelected
			}.addTo(disposables)

			vm.redeemableOption3State.subscribe { state ->
				redeemableButton03.isEnabled = state.isEnabled
				redeemableButton03.setTextParts(state.text)
				redeemableButton03.isSelected = state.isSelected
			}.addTo(disposables)

			vm.redeemableOption4State.subscribe { state ->
				redeemableButton04.isEnabled = state.isEnabled
				redeemableButton04.setTextParts(state.text)
				redeemableButton04.isSelected = state.isSelected
			}.addTo(disposables)

			vm.redeemableOptionNoneState.subscribe { state ->
				textIgnorePoints.isEnabled = state.isEnabled
				radioButtonIgnorePoints.isChecked = state.isSelected
				// The radio button is hidden while the option is disabled, but its checked state
				// is still updated.
				radioButtonIgnorePoints.toggleVisibility(state.isEnabled)
			}.addTo(disposables)

			vm.navigateTo.subscribe { navigation ->
				Do.exhaustive(
					when (navigation) {
						is CheckoutRewardsViewNavigation.RewardsInfo -> {
							val dialog = RewardsInfoFragment()
							// Showing the dialog on childFragmentManager ties it to this fragment
							// rather than to the activity.
							dialog.show(childFragmentManager)
						}
					}
				)
			}.addTo(disposables)
		}
	}
}
