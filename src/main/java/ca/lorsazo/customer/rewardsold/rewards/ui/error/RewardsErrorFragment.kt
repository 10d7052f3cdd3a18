/*
 * Shows the rewards error screen. It sends retry taps to the view model and displays the view
 * model's loading, message and button-label streams. An app-update stream passes the host
 * activity's package name to the navigation delegate. Every subscription goes into one composite,
 * which is cleared when the view is destroyed.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import arrow.core.toOption
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsErrorBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.rewardsold.rewards.delegates.IRewardsNavigationDelegate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * shown in case of any error
 */
internal class RewardsErrorFragment : Fragment(R.layout.fragment_rewards_error) {

    /**
     * clear() disposes the current subscriptions but keeps the composite usable when the view is
     * created again.
     */
    private val disposables = CompositeDisposable()

    private val binding: FragmentRewardsErrorBinding by viewBindingFragment {
        FragmentRewardsErrorBinding.inflate(layoutInflater)
    }

    private val vm by viewModel<RewardsErrorViewModel>()

    /**
     * Koin resolves the delegate lazily on first use, with the current activity as a parameter.
     */
    private val navigator: IRewardsNavigationDelegate by inject { parametersOf(activity) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps pass through DebounceOnClickListener with a 300 ms window before the view model's
        // retry consumer receives them.
        binding.retryButton.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                vm.buttonClicked.accept(Unit)
            }
        })

        disposables += vm.loadingVisible.subscribe { visible ->
            binding.progressBar.setProgress(visible)
        }

        disposables += vm.contentState
            .subscribe { state ->
                binding.message.text = state.messageText
                binding.retryButton.text = state.buttonText
            }

        // toOption turns a null activity into an empty option, and flatten unwraps it before the
        // navigator receives the package name.
        disposables += vm.showAppUpdate
            .map { activity.toOption().map { it.packageName } }
            .flatten()
            .subscribe { navigator.onAppUpdateRequested(it) }
    }
}
