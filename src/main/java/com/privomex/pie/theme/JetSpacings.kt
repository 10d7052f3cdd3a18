/*
 * The spacing scale, each step a count of dp read through Spacing.dp, e.g. spacingD gives 16.dp.
 */
package com.privomex.pie.theme

object JetSpacings {
    val spacingA = Spacing(4)
    val spacingB = Spacing(8)
    val spacingC = Spacing(12)
    val spacingD = Spacing(16)
    val spacingE = Spacing(24)
    val spacingF = Spacing(32)
    val spacingH = Spacing(56)
    val spacingNone = Spacing(0)
}
