@file:JvmName("SkeletonJava")

package com.privomex.pie.components

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import com.privomex.pie.theme.JetColors

/*
 * Hand-ons for PieSkeletonTokens (Java): JetColors' colour getters and infiniteRepeatable have
 * mangled names that Java cannot call.
 */
fun skeleton01(colors: JetColors): Long = colors.skeleton01.value.toLong()
fun skeleton02(colors: JetColors): Long = colors.skeleton02.value.toLong()
fun skeleton03(colors: JetColors): Long = colors.skeleton03.value.toLong()
fun skeletonShimmer01(colors: JetColors): Long = colors.skeletonShimmer01.value.toLong()
fun skeletonShimmer02(colors: JetColors): Long = colors.skeletonShimmer02.value.toLong()
fun skeletonShimmer03(colors: JetColors): Long = colors.skeletonShimmer03.value.toLong()

/** The shimmer: 200 ms wait, 1700 ms run, played back and forth. */
fun shimmerAnimationSpec(): InfiniteRepeatableSpec<Float> =
    infiniteRepeatable(animation = tween(durationMillis = 1700, delayMillis = 200), repeatMode = RepeatMode.Reverse)
