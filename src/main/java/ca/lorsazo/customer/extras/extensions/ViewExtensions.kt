/*
 * Maps design-system ColorId and FontId values to theme colour attributes and font resources, then
 * uses them to build one styled Spannable from a list of RichText segments. toSpannable does the
 * building and TextView.setText applies it. An activity helper also launches the maintenance
 * navigation graph.
 */
package ca.lorsazo.customer.extras.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import arrow.core.toOption

import ca.lorsazo.customer.base.activity.NewGraphedActivity
import ca.lorsazo.customer.core_android.extras.CustomTypefaceSpan
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import common.model.RichText
import common.services.ColorId
import common.services.FontId

/**
 * The colour is resolved from a theme attribute of the given context, so one ColorId can differ
 * between themes; the when is used as a value, so every ColorId needs a branch.
 */
fun ColorId.getResource(context: Context): Int {
    return context.getColorFromAttr(
        when (this) {
            ColorId.SupportBrand -> R.attr.support_brand_01
            ColorId.SupportBrand02 -> R.attr.support_brand_02
            ColorId.SupportError -> R.attr.support_error
            ColorId.SupportWarning -> R.attr.support_warning
            ColorId.SupportPositive -> R.attr.support_positive
            ColorId.ContentInteractiveSecondary -> R.attr.content_interactive_secondary
            ColorId.ContentSubdued -> R.attr.content_subdued
            ColorId.ContentDisabled -> R.attr.content_disabled
            ColorId.ContentLink -> R.attr.content_link
            ColorId.ContentDefault -> R.attr.content_default
            ColorId.InteractiveSecondary -> R.attr.interactive_secondary
        }
    )
}

/**
 * None returns null, so toSpannable adds no typeface span and the text keeps the view's own font.
 */
fun FontId.getFont(): Int? =
    when (this) {
        FontId.CoreSansA45Regular -> R.font.jet_sans_digital_regular
        FontId.CoreSansA45RegularItalic -> R.font.jet_sans_digital_italic
        FontId.CoreSansA55Medium -> R.font.jet_sans_digital_bold
        FontId.CoreSansA55MediumItalic -> R.font.jet_sans_digital_bold_italic
        FontId.CoreSansA65Bold -> R.font.jet_sans_digital_extra_bold
        FontId.CoreSansA65BoldItalic -> R.font.jet_sans_digital_extra_bold_italic
        FontId.None -> null
    }

/**
 * Segments are appended in order while start and end track each one's range, e.g. "Hi" then "
 * there" span [0,2) and [2,8). A colour span is always set, font and bold only when present;
 * EXCLUSIVE_EXCLUSIVE keeps text later inserted at the edges unstyled.
 */
fun List<RichText>.toSpannable(context: Context): Spannable =
    SpannableStringBuilder().apply {
        var start = 0
        this@toSpannable.forEach {
            val text = it.text
            val color = it.colorId.getResource(context)
            val bold = it.isBold
            val end = start + text.length
            val font = it.fontId.getFont()

            append(text)

            if (font != null) {
                // getFont may return null, so toOption passes an empty Option rather than null
                // into the span.
                setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(context, font).toOption()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (bold) {
                setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            start = end
        }
    }

/**
 * Replaces the whole text, resolving colours and fonts with the view's own context and so its
 * theme.
 */
fun TextView.setText(richTexts: List<RichText>) {
    text = richTexts.toSpannable(context)
}

/**
 * Uses the app module's navigation R, not the imported uikit R; the graph id travels under the
 * nav_graph_id key, and FLAG_ACTIVITY_NEW_TASK is added to the launch.
 */
fun AppCompatActivity.moveToMaintenanceScreen() {
    val intent = Intent(this, NewGraphedActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra("nav_graph_id", com.lorretor.lorsazo_android.R.navigation.navigation_maintenance)
    startActivity(intent)
}

