/*
 * Creates a MaterialToolbar with the shared container color and heading title style, sets an
 * optional title, then runs the caller's block.
 */
package ca.lorsazo.customer.ui.builders

import android.content.Context

import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.components.colors

import com.google.android.material.appbar.MaterialToolbar

fun Toolbar(
    context: Context,
    title: String? = null,
    titleRes: Int? = null,
    fn: MaterialToolbar.() -> Unit = {},
) = MaterialToolbar(context, null).apply {
    setBackgroundColor(colors.containerDefault)
    setTitleTextAppearance(context, R.style.H3_Default)
    if (title != null) this.title = title
    // A non-null titleRes replaces any title string set just above.
    if (titleRes != null) setTitle(titleRes)
    fn()
}
