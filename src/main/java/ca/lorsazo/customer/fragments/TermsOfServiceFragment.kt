/*
 * Builds a terms-of-service screen whose single intro sentence holds two tappable phrases that
 * open web pages. The view is inflated through data binding, then, while an activity is attached,
 * a styled string is assembled from four resource pieces with colour and click spans placed at
 * computed offsets. Each click span looks up a localized URL when tapped and hands it to
 * openBrowser, which starts a view intent only if some app can handle it.
 */
package ca.lorsazo.customer.fragments

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentTermsOfServiceAltBinding
import com.lorretor.lorsazo_android.utilities.LocalizedURLUtility

class TermsOfServiceFragment : DisposableFragment() {

    /**
     * Link style without an underline and with a bold typeface; the base onClick does nothing, so
     * subclasses can call super without side effects.
     */
    open class NonUnderlinedClickableSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.typeface = Typeface.DEFAULT_BOLD
        }

        override fun onClick(v: View) { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment's container adds the returned root itself;
        // the binding component is tied to the view lifecycle rather than the fragment's.
        val binding: FragmentTermsOfServiceAltBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_terms_of_service_alt,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        // With no activity attached, no spans are built and the TextView keeps whatever the layout
        // sets.
        activity?.let { activity ->
            val introductionText = resources.getString(R.string.tos_introduction) + " "
            val termsOfService = resources.getString(R.string.tos_terms_of_service)
            // The spaces around the joining word are part of the piece, so the offsets below count
            // them.
            val and = " ${resources.getString(R.string.tos_and)} "
            val privacyPolicy = resources.getString(R.string.tos_privacy_policy)

            // specify different starting and ending indices in order to apply different styles to separate parts of the one TextView
            var startIndex = introductionText.length
            // With example lengths 10, 16, 5 and 14 for the four pieces, the terms span covers 10
            // to 26 and the privacy span covers 31 to 45.
            var stopIndex = startIndex + termsOfService.length
            val nextStartIndex = stopIndex + and.length
            val totalLength = nextStartIndex + privacyPolicy.length

            val spannable = SpannableStringBuilder()
            spannable.append(introductionText)
            spannable.append(termsOfService)
            spannable.append(and)
            spannable.append(privacyPolicy)

            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.secondaryGeneral)), startIndex, stopIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.secondaryGeneral)), nextStartIndex, totalLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The URL is looked up at tap time, not when the text is built.
            var termsAndConditionsClickableSpan = object : NonUnderlinedClickableSpan() {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    val url = LocalizedURLUtility.getTermsOfServiceURL(activity)
                    openBrowser(url)
                }
            }

            var privacyPolicyClickableSpan = object : NonUnderlinedClickableSpan() {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    val url = LocalizedURLUtility.getPrivacyPolicyURL(activity)
                    openBrowser(url)
                }
            }

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges from joining that
            // span.
            spannable.setSpan(termsAndConditionsClickableSpan, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(privacyPolicyClickableSpan, nextStartIndex, totalLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
            binding.introductionText.movementMethod = LinkMovementMethod.getInstance()
            binding.introductionText.text = spannable
        }

        return binding.root
    }

    private fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity?.let {
            // Starting the intent only when an activity resolves avoids an
            // ActivityNotFoundException when no browser is installed; in that case the tap does
            // nothing.
            if (intent.resolveActivity(it.packageManager) != null) {
                it.startActivity(intent)
            }
        }
    }
}
