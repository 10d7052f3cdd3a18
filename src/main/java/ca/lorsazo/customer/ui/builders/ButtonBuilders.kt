/*
 * Extension functions that create five kinds of button view and give each a label and extra setup
 * in one call, from a ViewGroup, a Fragment or a Context. The ViewGroup and Fragment versions only
 * get a Context and pass their arguments unchanged to the Context version of the same name, which
 * builds the view. Each Context version sets text first, then textRes, then runs the caller's
 * block, so later steps override earlier ones. None of these functions adds the view to a parent.
 */
package ca.lorsazo.customer.ui.builders

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.ui.components.PrimaryBottomSheetButton
import ca.lorsazo.customer.ui.components.PrimaryButton
import ca.lorsazo.customer.ui.components.PrimaryFlowButton
import ca.lorsazo.customer.ui.components.SecondaryButton
import ca.lorsazo.customer.ui.components.SecondaryTextButtonLink

/**
 * Builder functions for commonly-used button types
 */

// <editor-fold desc="View Group Builders">

fun ViewGroup.PrimaryButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: PrimaryButton.() -> Unit = {}
) = context.PrimaryButton(text, textRes, fn)

/**
 * Uses the group's own context only; the returned view is not attached to this group, so the
 * caller must add it.
 */
fun ViewGroup.SecondaryButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: SecondaryButton.() -> Unit = {}
) = context.SecondaryButton(text, textRes, fn)

fun ViewGroup.SecondaryTextButtonLink(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: SecondaryTextButtonLink.() -> Unit = {}
) = context.SecondaryTextButtonLink(text, textRes, fn)

fun ViewGroup.PrimaryBottomSheetButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: PrimaryBottomSheetButton.() -> Unit = {}
) = context.PrimaryBottomSheetButton(text, textRes, fn)

fun ViewGroup.PrimaryFlowButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: PrimaryFlowButton.() -> Unit = {}
) = context.PrimaryFlowButton(text, textRes, fn)

// </editor-fold>

// <editor-fold desc="Fragment Builders">

fun Fragment.PrimaryButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: PrimaryButton.() -> Unit = {}
) = requireContext().PrimaryButton(text, textRes, fn)

/**
 * requireContext() throws IllegalStateException when the fragment has no context, so call these
 * builders only while the fragment is attached.
 */
fun Fragment.SecondaryButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: SecondaryButton.() -> Unit = {}
) = requireContext().SecondaryButton(text, textRes, fn)

fun Fragment.SecondaryTextButtonLink(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: SecondaryTextButtonLink.() -> Unit = {}
) = requireContext().SecondaryTextButtonLink(text, textRes, fn)

fun Fragment.PrimaryBottomSheetButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: PrimaryBottomSheetButton.() -> Unit = {}
) = requireContext().PrimaryBottomSheetButton(text, textRes, fn)

fun Fragment.PrimaryFlowButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: PrimaryFlowButton.() -> Unit = {}
) = requireContext().PrimaryFlowButton(text, textRes, fn)

// </editor-fold>

// <editor-fold desc="Context Builders">

fun Context.PrimaryButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: PrimaryButton.() -> Unit = {}
) = PrimaryButton(this).apply {
  // A null text skips the call rather than clearing the label, so the constructor's text stays
  // unless something else sets it.
  text?.let { setText(text) }
  // When both arguments are given, textRes is applied second and wins: text = "Go" plus a resource
  // id ends up showing the resource string.
  textRes?.let { setText(textRes) }
  // The block runs last, so any label it sets overrides both arguments.
  fn()
}

fun Context.SecondaryButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: SecondaryButton.() -> Unit = {}
) = SecondaryButton(this).apply {
  text?.let { setText(text) }
  // A resource id passes through the Int overload of setText.
  textRes?.let { setText(textRes) }
  fn()
}

fun Context.SecondaryTextButtonLink(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: SecondaryTextButtonLink.() -> Unit = {}
) = SecondaryTextButtonLink(this).apply {
  text?.let { setText(text) }
  textRes?.let { setText(textRes) }
  fn()
}

fun Context.PrimaryBottomSheetButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: PrimaryBottomSheetButton.() -> Unit = {}
) = PrimaryBottomSheetButton(this).apply {
  text?.let { setText(text) }
  // The same order holds here: text, then textRes, then the block.
  textRes?.let { setText(textRes) }
  fn()
}

fun Context.PrimaryFlowButton(
  text: String? = null,
  @StringRes textRes: Int? = null,
  fn: PrimaryFlowButton.() -> Unit = {}
) = PrimaryFlowButton(this).apply {
  text?.let { setText(text) }
  textRes?.let { setText(textRes) }
  // The view is returned after the block, so callers get the fully set-up instance.
  fn()
}

// </editor-fold>
