/*
 * Builds five kinds of button component, each reachable from a ViewGroup, a Fragment or a Context.
 * The ViewGroup and Fragment versions only find a Context and pass their arguments through, so all
 * construction happens in the Context version. It creates the button, applies the optional plain
 * text, then the optional string resource, then runs the caller's block, and returns the
 * configured button.
 */
package ca.lorsazo.customer.uikit.builders

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.uikit.components.PrimaryBottomSheetButton
import ca.lorsazo.customer.uikit.components.PrimaryButton
import ca.lorsazo.customer.uikit.components.PrimaryFlowButton
import ca.lorsazo.customer.uikit.components.SecondaryButton
import ca.lorsazo.customer.uikit.components.SecondaryTextButtonLink

/**
 * Only the group's context is used; the new button is returned without being added to this
 * ViewGroup.
 */
fun ViewGroup.PrimaryButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: PrimaryButton.() -> Unit = {}
) = context.PrimaryButton(text, textRes, fn)

/**
 * requireContext() throws IllegalStateException when the fragment is not attached, so call this
 * only while it has a context.
 */
fun Fragment.PrimaryButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: PrimaryButton.() -> Unit = {}
) = requireContext().PrimaryButton(text, textRes, fn)

/**
 * With both arguments null and an empty block, the button keeps whatever text its constructor
 * gives it.
 */
fun Context.PrimaryButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: PrimaryButton.() -> Unit = {}
) = PrimaryButton(this).apply {
    text?.let { setText(it) }
    // Runs after the plain-text call, so when both are passed the resource's setText is the last
    // text call before fn.
    textRes?.let { setText(it) }
    // The block runs last, so anything it sets, including text, overrides the arguments above.
    fn()
}

fun ViewGroup.PrimaryBottomSheetButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: PrimaryBottomSheetButton.() -> Unit = {}
) = context.PrimaryBottomSheetButton(text, textRes, fn)

/**
 * Same attachment precondition as the other Fragment builders.
 */
fun Fragment.PrimaryBottomSheetButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: PrimaryBottomSheetButton.() -> Unit = {}
) = requireContext().PrimaryBottomSheetButton(text, textRes, fn)

fun Context.PrimaryBottomSheetButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: PrimaryBottomSheetButton.() -> Unit = {}
) = PrimaryBottomSheetButton(this).apply {
    // Same order as the other Context builders: text, then resource, then block.
    text?.let { setText(it) }
    textRes?.let { setText(it) }
    fn()
}

fun ViewGroup.PrimaryFlowButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: PrimaryFlowButton.() -> Unit = {}
) = context.PrimaryFlowButton(text, textRes, fn)

/**
 * Delegates to the Context builder below.
 */
fun Fragment.PrimaryFlowButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: PrimaryFlowButton.() -> Unit = {}
) = requireContext().PrimaryFlowButton(text, textRes, fn)

fun Context.PrimaryFlowButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: PrimaryFlowButton.() -> Unit = {}
) = PrimaryFlowButton(this).apply {
    text?.let { setText(it) }
    textRes?.let { setText(it) }
    // Block runs after both text calls.
    fn()
}

/**
 * Does not attach the link to this group.
 */
fun ViewGroup.SecondaryTextButtonLink(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: SecondaryTextButtonLink.() -> Unit = {}
) = context.SecondaryTextButtonLink(text, textRes, fn)

fun Fragment.SecondaryTextButtonLink(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: SecondaryTextButtonLink.() -> Unit = {}
) = requireContext().SecondaryTextButtonLink(text, textRes, fn)

fun Context.SecondaryTextButtonLink(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: SecondaryTextButtonLink.() -> Unit = {}
) = SecondaryTextButtonLink(this).apply {
    text?.let { setText(it) }
    textRes?.let { setText(it) }
    // Caller's block has the final say.
    fn()
}

fun ViewGroup.SecondaryButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: SecondaryButton.() -> Unit = {}
) = context.SecondaryButton(text, textRes, fn)

/**
 * Throws if the fragment has no context yet.
 */
fun Fragment.SecondaryButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: SecondaryButton.() -> Unit = {}
) = requireContext().SecondaryButton(text, textRes, fn)

fun Context.SecondaryButton(
    text: String? = null,
    @StringRes textRes: Int? = null,
    fn: SecondaryButton.() -> Unit = {}
) = SecondaryButton(this).apply {
    text?.let { setText(it) }
    textRes?.let { setText(it) }
    // Last step before apply returns the configured SecondaryButton.
    fn()
}
