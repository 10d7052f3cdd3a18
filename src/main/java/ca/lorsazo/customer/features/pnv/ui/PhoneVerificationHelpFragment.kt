/*
 * Shows help answers for phone verification, each containing a customer care phrase that opens a
 * support chat when tapped. onViewCreated binds the layout, sets up toolbar navigation and, for
 * each of four answer texts, builds a clickable span through getSpannable and installs
 * LinkMovementMethod so taps reach the span. A tap calls startChatActivity, which starts a chat
 * tagged as a two-factor issue.
 */
package ca.lorsazo.customer.features.pnv.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.services.zendesk.ZendeskChatInformation
import ca.lorsazo.customer.services.zendesk.ZopimChatHelper

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentPhoneNumberVerficationHelpBinding
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

class PhoneVerificationHelpFragment :
    DisposableBindingFragment<FragmentPhoneNumberVerficationHelpBinding>(
        R.layout.fragment_phone_number_verfication_help
    ) {

    // Formats the message with the customer care phrase and makes that phrase open the chat.
    private fun getSpannable(message: Int): Spannable {
        val liveChatString = getString(R.string.apnv_help_chat_with_customer_care)
        // Each message resource is a format string whose placeholder receives the phrase, so a
        // message "Try %s." becomes "Try " followed by the phrase.
        val spannable = SpannableString.valueOf(
            String.format(
                getString(message),
                liveChatString
            )
        )
        // The message must contain the phrase, since the span range is taken from its first
        // occurrence and spans exactly its length.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startChatActivity()
                }
            },
            spannable.indexOf(liveChatString),
            spannable.indexOf(liveChatString) + liveChatString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun startChatActivity() {
        // With no attached context the chat is not started and the tap does nothing.
        context?.let {
            ZopimChatHelper.startChat(
                it,
                ZendeskChatInformation(
                    type = HelpChatIssueType.TWO_FACTOR_AUTH
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds the inflated view with a data binding component tied to the view lifecycle; it
        // has to run before any binding field below is read.
        binding = DataBindingUtil.bind(
                requireView(),
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
            )!!
        setupNavigation(binding.toolbar)
        binding.textViewFirstIssueAnswer.text = getSpannable(R.string.apnv_help_first_issue_answer)
        // Without this movement method the TextView does not pass taps on to the ClickableSpan.
        binding.textViewFirstIssueAnswer.movementMethod = LinkMovementMethod.getInstance()

        binding.textViewSecondIssueAnswer.text =
            getSpannable(R.string.apnv_help_second_issue_answer)
        binding.textViewSecondIssueAnswer.movementMethod = LinkMovementMethod.getInstance()

        binding.textViewThirdIssueAnswer.text = getSpannable(R.string.apnv_help_third_issue_answer)
        binding.textViewThirdIssueAnswer.movementMethod = LinkMovementMethod.getInstance()

        binding.textViewFourthIssueAnswer.text =
            getSpannable(R.string.apnv_help_fourth_issue_answer)
        binding.textViewFourthIssueAnswer.movementMethod = LinkMovementMethod.getInstance()
    }
}
