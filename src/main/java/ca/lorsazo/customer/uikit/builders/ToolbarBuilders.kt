package ca.lorsazo.customer.uikit.builders

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.StringRes

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.components.colors

import com.google.android.material.appbar.MaterialToolbar

/**
 * A type-safe builder for a [MaterialToolbar] with the UI Kit background color and title style.
 *
 * @param context The [Context] to set to the view
 * @param title Optional [String] literal
 * @param titleRes Optional int of the text resource
 * @param fn The [MaterialToolbar] block to configure
 * @return Returns the configured view
 */
@SuppressLint("RestrictedApi")
fun Toolbar(
    context: Context,
    title: String? = null,
    @StringRes titleRes: Int? = null,
    fn: MaterialToolbar.() -> Unit = {},
): MaterialToolbar = MaterialToolbar(context, null).apply {
    setBackgroundColor(colors.containerDefault)
    // Covers a title view created later by setTitle.
    setTitleTextAppearance(context, R.style.TitleTextStyle)

    title?.also { setTitle(it) }
    // Applied after title, so when both are given the resource title is shown.
    titleRes?.also { setTitle(it) }

    fn()
}
