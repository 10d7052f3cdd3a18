/*
 * Creates a ConstraintLayout and applies an optional configuration block to it.
 */
package ca.lorsazo.customer.uikit.builders

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

fun ConstraintLayout(context: Context, fn: ConstraintLayout.() -> Unit = {}) = ConstraintLayout(context).apply { fn() }
