/*
 * Builds a DefaultScreenView from a toolbar and a content view created by a caller-supplied block.
 */
package ca.lorsazo.customer.uikit.builders

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.uikit.components.DefaultScreenView
import com.google.android.material.appbar.MaterialToolbar

/**
 * The toolbar is created first and handed to fn. The view fn returns becomes the content, and the
 * same toolbar instance is passed on with it.
 */
fun DefaultScreenView(context: Context, fn: MaterialToolbar.() -> View): DefaultScreenView {
    val toolbar = Toolbar(context)
    return DefaultScreenView(context, null, toolbar, fn(toolbar))
}

fun Fragment.DefaultScreenView(fn: MaterialToolbar.() -> View) = DefaultScreenView(requireContext(), fn)
