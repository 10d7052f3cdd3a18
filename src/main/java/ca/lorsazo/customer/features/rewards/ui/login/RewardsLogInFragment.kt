/*
 * Shows the signed-out rewards screen, with a subtext line ending in a tappable "learn more" link
 * plus login and sign-up buttons. onViewCreated binds the layout, builds the link, wires the
 * buttons and then logs a screen view. Every navigation goes through the NavDirections.navigate
 * extension, which logs an engagement event before calling safeNavigate. binding is lateinit and
 * only assigned in onViewCreated, so applyLearnMoreSpan must run after that assignment.
 */
package ca.lorsazo.customer.features.rewards.ui.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.components.spans.ClickableSpan
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsLoginBinding
import org.koin.android.ext.android.inject
import ca.lorsazo.customer.uikit.R as UikitR

class RewardsLogInFragment : DisposableFragment(R.layout.fragment_rewards_login) {
    private val analytics by inject<Analytics>()

    private lateinit var binding: FragmentRewardsLoginBinding

    private fun applyLearnMoreSpan() {

        val defaultColor = requireContext().getColorFromAttr(UikitR.attr.content_link)
        val rewards = getString(R.string.rewards_login_page_subtext)
        val learnMoreTextToClick = getString(R.string.rewards_login_page_learn_more)
        // The link text is appended straight after the subtext, so its span starts where the
        // subtext ends; e.g. a 40-character subtext and 10-character link give a span of 40 to 50.
        val learnMoreStartIndex = rewards.length
        val learnMoreStopIndex = learnMoreStartIndex + learnMoreTextToClick.length
        val ss = SpannableStringBuilder()
        ss.append(rewards)
        ss.append(learnMoreTextToClick)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the link outside the
        // clickable range.
        ss.setSpan(
            ClickableSpan(defaultColor) {
                HomeFragmentDirections.homeToWebContentFragment(
                    WebContentParams(WebContentFragment.Destination.REWARDS)
                ).navigate(GoogleTagManager.Engagement.RewardsLearnMoreClicked)
            },
            learnMoreStartIndex,
            learnMoreStopIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.rewardsLoginFragmentLearnMoreText.text = ss
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        binding.rewardsLoginFragmentLearnMoreText.movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Being a member extension, it can only be called inside this fragment; the event is tracked
     * first, whatever safeNavigate then does.
     */
    fun NavDirections.navigate(event: GoogleTagManager.Engagement) {
        analytics.trackEvent(event)
        safeNavigate(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if bind yields null for the fragment's root view.
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        applyLearnMoreSpan()

        binding.rewardsLoginFragmentLoginButton.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(view: View) {
                // Both buttons pass isCheckout false and pop back to homeFragment; they differ
                // only in destination and event.
                val direction = HomeFragmentDirections.homeToLogin()
                    .setIsCheckout(false)
                    .setPopBackToDestinationId(R.id.homeFragment)

                direction.navigate(GoogleTagManager.Engagement.RewardsLoginClicked)
            }
        })

        binding.rewardsLoginFragmentSignupButton.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(view: View) {
                val direction = HomeFragmentDirections.homeToCreateAccount()
                    .setIsCheckout(false)
                    .setPopBackToDestinationId(R.id.homeFragment)

                direction.navigate(GoogleTagManager.Engagement.RewardsSignupClicked)
            }
        })

        // Runs on every view creation, so returning to this fragment from the back stack logs
        // another view event.
        analytics.trackEvent(GoogleTagManager.View.RewardsSignedOutViewed)
    }

    companion object {
        const val TAG = "RewardsLogIn"
    }
}
