/*
 * Returns the context wrapped in the given theme using AppCompat's ContextThemeWrapper.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

fun themeContext(context: Context, themeId: Int): Context = ContextThemeWrapper(context, themeId)
