@file:JvmName("BrushKt")

package com.privomex.pie.theme

/**
 * JetDarkColors and JetLightColors (Java) call BrushKt.Color(long): this gives them the packed
 * colour value that Compose's Color(Long) makes.
 */
@JvmName("Color")
fun packedColor(color: Long): Long = androidx.compose.ui.graphics.Color(color).value.toLong()
