/*
 * Slides a two-item window: (a, b) followed by c gives (b, c).
 */
package com.lorretor.lorsazo_android.fragments

internal object PairWithPrevious : (Pair<Any?, Any?>, Any?) -> Pair<Any?, Any?> {
    override fun invoke(previous: Pair<Any?, Any?>, next: Any?) = Pair(previous.second, next)
}
