/*
 * Creates a ConstraintLayout for a context and applies an optional configuration block to it.
 */
package ca.lorsazo.customer.ui.builders

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

fun ConstraintLayout(
    context: Context,
    fn: ConstraintLayout.() -> Unit = {}
) = ConstraintLayout(context).also { layout ->
    fn(layout)
}
