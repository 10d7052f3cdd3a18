@file:Suppress("DEPRECATION_ERROR")
@file:JvmName("PieRippleJava")

package com.privomex.pie.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * Base of the Java ripple themes (PieRippleTheme$Default, PieRippleTheme$AlphaRippleTheme):
 * RippleTheme.defaultColor has a mangled JVM name that Java cannot declare, so this hands it on to
 * defaultColor_WaAFU9c, which they implement.
 */
abstract class JavaRippleTheme : RippleTheme {
    abstract fun defaultColor_WaAFU9c(composer: Composer, changed: Int): Long

    @Composable
    override fun defaultColor(): Color = Color(defaultColor_WaAFU9c(currentComposer, 0).toULong())
}

/* Compose members that Java cannot call (mangled names), handed on. */
fun unbox(color: Any): Long = (color as Color).value.toLong()

fun defaultRippleAlpha(contentColor: Long, lightTheme: Boolean): RippleAlpha =
    RippleTheme.defaultRippleAlpha(Color(contentColor.toULong()), lightTheme)
