/*
 * Shows the welcome step of the skip-pay activation flow, greeting the customer by name and email
 * taken from the navigation arguments. onViewCreated first fills the text and button listeners,
 * then wires the activate button to the view model and observes two of its streams. The state
 * stream toggles a progress indicator and the buttons' enabled flags; the navigation stream hands
 * success or error to the navigation delegate. Stored activation info in shared preferences is
 * cleared both when activation starts and when the screen is dismissed.
 */
package ca.lorsazo.customer.skippay.concrete.ui.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.skippay.api.data.provider.ISkipPaySharedPreferenceProvider
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayActivationParameters
import ca.lorsazo.customer.skippay.concrete.R
import ca.lorsazo.customer.skippay.concrete.databinding.FragmentSkipPayActivationWelcomeBinding
import ca.lorsazo.customer.skippay.concrete.delegates.ISkipPayActivationDelegate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Welcome screen of the skippay activation.
 * Also implements the visual and UI states for the skippay activation
 */

class SkipPayActivationWelcomeFragment : Fragment() {

    /**
     * Inflated with the fragment's own layoutInflater and no parent container; onCreateView simply
     * returns this root.
     */
    private val binding: FragmentSkipPayActivationWelcomeBinding by viewBindingFragment {
        FragmentSkipPayActivationWelcomeBinding.inflate(layoutInflater)
    }

    private val args: SkipPayActivationWelcomeFragmentArgs by navArgs()
    private val skipPayActivationViewModel: ISkipPayActivationViewModel by viewModel()
    /**
     * The hosting activity is passed to Koin as a parameter; the lookup is lazy, so it runs only
     * when a click handler or navigation event first uses the delegate.
     */
    private val navigationDelegate: ISkipPayActivationDelegate by inject { parametersOf(activity) }
    private val sharedPreferenceProvider: ISkipPaySharedPreferenceProvider by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUIComponents()
        setupActivation(args.skipPayWelcomeArgs)
    }

    private fun setupActivation(skipPayActivationParameters: SkipPayActivationParameters) {

        with(binding) {

            skipPayActivationWelcomeFragmentActivateBtn.setOnClickListener {

                // The parameters come unchanged from the navigation arguments.
                skipPayActivationViewModel.initiateSkipPayActivation(
                    skipPayActivationParameters
                )

                // Cleared right after the request is made, without waiting for the activation
                // result.
                sharedPreferenceProvider.clearSkipPayActivationInfo()
            }
        }

        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed.
        skipPayActivationViewModel.viewState.state.observe(viewLifecycleOwner) { state ->

            when (state) {

                // IDLE hides the progress and re-enables all three buttons, including the account
                // buttons even when they stay hidden.
                SkipPayActivationState.State.IDLE -> {
                    binding.skipPayActivationWelcomeFragmentProgressLayout.setProgress(false)
                    binding.skipPayActivationWelcomeFragmentActivateBtn.isEnabled = true
                    binding.skipPayActivationWelcomeFragmentDifferentAccountBtn.isEnabled = true
                    binding.skipPayActivationWelcomeCreateAccountBtn.isEnabled = true
                }
                // LOADING shows progress and disables every action button, blocking a second
                // activation request while one is running.
                SkipPayActivationState.State.LOADING -> {
                    binding.skipPayActivationWelcomeFragmentProgressLayout.setProgress(true)
                    binding.skipPayActivationWelcomeFragmentActivateBtn.isEnabled = false
                    binding.skipPayActivationWelcomeFragmentDifferentAccountBtn.isEnabled = false
                    binding.skipPayActivationWelcomeCreateAccountBtn.isEnabled = false
                }
                else -> {}
            }
        }

        // Only content that getContentIfNotHandled still returns is acted on; a null result skips
        // navigation.
        skipPayActivationViewModel.viewState.navigationAction.observe(viewLifecycleOwner) { event: Event<SkipPayActivationNavTypes> ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is SkipPayActivationNavTypes.NavActivationSuccess -> {
                        navigationDelegate.onActivationSuccess()
                    }
                    is SkipPayActivationNavTypes.NavActivationError -> {
                        navigationDelegate.onActivationError()
                    }
                }
            }
        }
    }

    /**
     * Reads the same welcome arguments as setupActivation: customer name for the heading and
     * customer email for the subheading.
     */
    private fun setupUIComponents() =
        with(binding) {
            skipPayActivationWelcomeFragmentHeading.text =
                getString(R.string.skippay_welcome_screen_heading, args.skipPayWelcomeArgs.customerName)

            skipPayActivationWelcomeFragmentSubheading.text =
                getString(R.string.skippay_welcome_screen_subheading, args.skipPayWelcomeArgs.customerEmail)

            // Order: clear stored activation info, let the delegate react, then leave this screen
            // by popping the back stack.
            skipPayActivationWelcomeFragmentDismissButton.setOnClickListener {
                sharedPreferenceProvider.clearSkipPayActivationInfo()
                navigationDelegate.onDismiss()
                findNavController().popBackStack()
            }

            // When switching is not allowed, the switch text and both secondary buttons keep their
            // layout visibility and get no text or listeners here.
            if (args.skipPayWelcomeArgs.isAccountSwitchAllowed) {
                skipPayActivationWelcomeFragmentSwitchAccountTxt.visibility = View.VISIBLE

                skipPayActivationWelcomeFragmentDifferentAccountBtn.text =
                    getString(R.string.skippay_welcome_screen_secondary_button_text)

                skipPayActivationWelcomeFragmentDifferentAccountBtn.setOnClickListener {
                    navigationDelegate.onLoginClick()
                }

                skipPayActivationWelcomeFragmentDifferentAccountBtn.visibility = View.VISIBLE

                skipPayActivationWelcomeCreateAccountBtn.text =
                    getString(R.string.skippay_welcome_screen_tertiary_button_text)

                skipPayActivationWelcomeCreateAccountBtn.setOnClickListener {
                    navigationDelegate.onCreateAccountClick()
                }
                skipPayActivationWelcomeCreateAccountBtn.visibility = View.VISIBLE
            }
        }
}
