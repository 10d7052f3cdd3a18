/*
 * Compares doubles and floats within a relative tolerance, scaled by the larger magnitude.
 */
package ca.lorsazo.customer.core_android.extensions

import kotlin.math.abs
import kotlin.math.max

fun Double.nearlyEquals(other: Double) = withinDelta(other)
fun Double.withinDelta(other: Double, delta: Double = 0.000001): Boolean {
    // The tolerance scales to zero here, so exact zeros must be accepted first.
    if (this == 0.0 && other == 0.0) {
        return true
    }
    // Example: 1000.0 and 1000.0005 differ by 0.0005, which is under about 0.001, so the result is
    // true.
    return abs(this - other) < max(abs(this), abs(other)) * delta
}

fun Float.nearlyEquals(other: Float) = withinDelta(other)
fun Float.withinDelta(other: Float, delta: Float = 0.000001f): Boolean {
    if (this == 0f && other == 0f) {
        return true
    }
    return abs(this - other) < max(abs(this), abs(other)) * delta
}
