/*
 * Contract for blending two values of one type by a fraction. The linear implementation gives from
 * at 0 and to at 1.
 */
package common.animation

interface ValueInterpolator<T> {
    fun interpolate(fraction: Double, from: T, to: T): T
}
