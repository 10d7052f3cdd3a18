/*
 * Builds a DefaultScreenView by creating a toolbar first, letting the block configure it and
 * return the body view, then combining the two.
 */
package ca.lorsazo.customer.ui.builders

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import ca.lorsazo.customer.ui.components.DefaultScreenView

import com.google.android.material.appbar.MaterialToolbar

fun DefaultScreenView(
    context: Context,
    fn: MaterialToolbar.() -> View
): DefaultScreenView {
    val toolbar = Toolbar(context)
    // The block receives the already-built toolbar and must return the screen's content view.
    val bodyView = fn(toolbar)
    return DefaultScreenView(
        context = context,
        content = bodyView,
        toolbar = toolbar
    )
}

fun Fragment.DefaultScreenView(
    fn: MaterialToolbar.() -> View
): DefaultScreenView = DefaultScreenView(requireContext(), fn)
