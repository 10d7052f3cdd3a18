/*
 * Shows the rewards sign-in screen for signed-out users, where two buttons and a tappable trailing
 * phrase each call the injected navigation delegate first and then log an analytics event.
 * onCreateView returns the binding's root, and onViewCreated then wires the listeners, builds the
 * clickable text and reports the screen view. The disposable container is cleared whenever the
 * view is destroyed.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsLoginBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.utils.ClickableSpan
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.rewardsold.rewards.delegates.IRewardsAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.rewards.delegates.IRewardsNavigationDelegate
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsScreenOrigin
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.R as uikitR
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RewardsLogInFragment : Fragment(R.layout.fragment_rewards_login) {

    private val analytics: IRewardsAnalyticsDelegate by inject()
    /**
     * Koin resolves this lazily with the hosting activity as its parameter, so the activity is
     * read on first use, which happens inside a click callback.
     */
    private val navigator: IRewardsNavigationDelegate by inject { parametersOf(activity) }

    private val disposables = CompositeDisposable()

    /**
     * Returning this binding's root from onCreateView takes the place of the constructor layout's
     * default inflation.
     */
    private val binding: FragmentRewardsLoginBinding by viewBindingFragment {
        FragmentRewardsLoginBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the container usable if the view is created again.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyLearnMoreSpan()

        // Taps within 300 ms of a handled tap are ignored, so a double tap cannot navigate twice.
        binding.rewardsLoginFragmentLoginButton.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                navigator.onLoginClicked()
                analytics.onSignInButtonClick()
            }
        })
        binding.rewardsLoginFragmentSignupButton.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                navigator.onSignUpClicked()
                analytics.onSignUpButtonClick()
            }
        })

        analytics.onScreenViewed(RewardsScreenOrigin.REWARDS_SIGN_OUT)
    }

    private fun applyLearnMoreSpan() {
        val colorLink = requireContext().getColorFromAttr(uikitR.attr.content_link)
        val firstPart = getString(R.string.rewards_login_page_subtext)
        val secondPart = getString(R.string.rewards_login_page_learn_more)
        // With a 10-character first part and a 10-character second part, the span covers 10 to 20,
        // so only the appended text is clickable.
        val startSpan = firstPart.length
        val endSpan = startSpan + secondPart.length
        val span = SpannableStringBuilder()
        span.append(firstPart)
        span.append(secondPart)
        span.setSpan(ClickableSpan(colorLink) {
            navigator.onLearnMoreClicked()
            analytics.onLearnMoreClicked()
        }, startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.rewardsLoginFragmentLearnMoreText.text = span
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        binding.rewardsLoginFragmentLearnMoreText.movementMethod = LinkMovementMethod.getInstance();
    }

    companion object {
        const val TAG = "RewardsLogIn"
    }
}
