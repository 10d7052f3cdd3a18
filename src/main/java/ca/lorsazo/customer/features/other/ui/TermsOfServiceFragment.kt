/*
 * Shows the terms-of-service introduction as one sentence whose terms and privacy policy parts are
 * tappable links. onViewCreated binds the layout and builds the text from five string resources.
 * It computes the character range of each link part and attaches a ClickableSpan that passes the
 * localized URL to openBrowser.
 */
package ca.lorsazo.customer.features.other.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.utils.ClickableSpan
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.utilities.LocalizedURLUtility
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentTermsOfServiceAltBinding

class TermsOfServiceFragment : DisposableFragment(R.layout.fragment_terms_of_service_alt) {
    private lateinit var binding: FragmentTermsOfServiceAltBinding

    /**
     * Opens the URL with an ACTION_VIEW intent. If no app can handle it, the error is only logged,
     * so tapping a link then does nothing visible.
     */
    private fun openBrowser(url: String?) {
        val webPage = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webPage)
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Timber.e(exception, "Unable to open terms url, user doesn't have a browser...")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind returns null if the view is not a data binding layout, and the !! turns that into a
        // crash here.
        binding = DataBindingUtil.bind<FragmentTermsOfServiceAltBinding>(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        val context = requireContext()
        val clickableSpanColor = context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_link)

        // The spaces added here count toward the lengths used below, so the link ranges leave them
        // out.
        val textIntroduction = resources.getString(R.string.tos_introduction) + " "
        val textTerms = resources.getString(R.string.tos_terms_of_service)
        val middleText = " " + resources.getString(R.string.tos_and) + " "
        val textPrivacy = resources.getString(R.string.tos_privacy_policy)
        val endText = resources.getString(R.string.tos_end)

        // The offsets come from the same strings that are appended below, in the same order. For
        // example, with a 10-character introduction (11 with the space), a 16-character terms text
        // and " and " (5 characters), terms spans 11 to 27 and privacy starts at 32.
        val startTermsSub = textIntroduction.length
        val endTermsSub = textIntroduction.length + textTerms.length
        val startPrivacySub = endTermsSub + middleText.length
        val endPrivacySub = endTermsSub + middleText.length + textPrivacy.length
        val str = SpannableStringBuilder()

        str.append(textIntroduction)
        str.append(textTerms)
        str.append(middleText)
        str.append(textPrivacy)
        str.append(endText)

        // The URL is looked up again on each tap. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing when text is inserted at its edges.
        str.setSpan(ClickableSpan(clickableSpanColor) {
            openBrowser(LocalizedURLUtility.getTermsOfServiceURL(this.requireContext()))
        }, startTermsSub, endTermsSub, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        str.setSpan(ClickableSpan(clickableSpanColor) {
            openBrowser(LocalizedURLUtility.getPrivacyPolicyURL(this.requireContext()))
        }, startPrivacySub, endPrivacySub, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.introductionText.text = str
        // LinkMovementMethod makes the TextView send taps to the ClickableSpans. Without it, the
        // links show their color but do not respond.
        binding.introductionText.movementMethod = LinkMovementMethod.getInstance()
    }
}
