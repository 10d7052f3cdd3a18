/*
 * Shows an account button with a rewards-tier icon and a text badge, all driven by view model
 * streams. onViewCreated binds the inflated view, then subscribes each stream to one view
 * property, adding every subscription to the inherited disposables. Button clicks go through a
 * debounced listener into the view model's click consumer, and the view model's openProfile stream
 * is re-exposed to whoever hosts this fragment. onResume tells the view model the view resumed.
 */
package ca.lorsazo.customer.components.profileicon

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.reactive.withContext
import ca.lorsazo.customer.rewardsold.rewards.provider.IOpenProfileProvider
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.databinding.HeaderProfileIconBinding

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import kotlin.Unit

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ProfileIconFragment :
	DisposableBindingFragment<HeaderProfileIconBinding>(R.layout.header_profile_icon),
	ProfileIconInterface,
	IOpenProfileProvider {

	private val vm: ProfileIconViewModel by viewModel()
	/**
	 * Lazy delegation means the view model is only resolved from Koin when a host first reads this
	 * stream.
	 */
	override val openProfile: Observable<Unit> by lazy { vm.openProfile }

	override fun onResume() {
		super.onResume()
		vm.viewResumed()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The DataBindingComponentImpl is tied to the view lifecycle; the !! throws if the root
		// view is not a data-binding layout.
		val binding = DataBindingUtil.bind<HeaderProfileIconBinding>(
			requireView(),
			DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
		)!!

		// Each emitted value is a drawable resource id, paired with the fragment's context so it
		// can be resolved.
		disposables += vm.rewardsTierIcon
			.withContext(context)
			.subscribe { (context, icon) ->
				binding.accountRewardLevelIcon.setImageDrawable(ContextCompat.getDrawable(context, icon))
			}

		disposables += vm.rewardsTierIconVisibility
			.subscribe { isVisible ->
				binding.accountRewardLevelIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
			}

		disposables += vm.accountBadgeText
			.subscribe {
				binding.accountButtonNotificationDot.text = it
			}

		disposables += vm.accountBadgeVisibility
			.subscribe {
				binding.accountButtonNotificationDot.visibility = if (it) View.VISIBLE else View.GONE
			}

		// Clicks pass through DebounceOnClickListener, built with 300, instead of reaching the
		// view model directly.
		binding.accountButton.setOnClickListener(object : DebounceOnClickListener(300) {
			override fun doClick(view: View) = vm.iconClicked.accept(Unit)
		})
	}
}
