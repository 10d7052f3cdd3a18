/*
 * Custom ConstraintLayout that inflates its button layout into itself. updateText shows the given
 * text with an underline across its full length.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ViewMenuDisclaimerInformationButtonBinding

class MenuDisclaimerInformationButtonView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewMenuDisclaimerInformationButtonBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun updateText(text: String) {
        val spannableString = SpannableStringBuilder()
        val underlineSpan = UnderlineSpan()
        // Always 0 because the builder is still empty, so the span covers all of the text: for
        // "Details", the span runs from 0 to 7.
        val start = spannableString.length
        spannableString.append(text)
        // INCLUSIVE_EXCLUSIVE means text inserted at the start would be underlined and text
        // appended at the end would not.
        spannableString.setSpan(underlineSpan, start, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.menuDisclaimerInformationButtonText.setText(spannableString)
    }
}
