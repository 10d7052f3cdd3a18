// Stand-in for Contour (com.squareup.contour, not served): the axis solvers that place one child. A solver holds
// a first point (left/right/centre, top/bottom/centre, or both parent edges) and optionally a second point or a
// size; what it leaves open is taken from the child's measured size.
package com.squareup.contour

internal enum class Anchor { MIN, MID, MAX }

/** Shared arithmetic of both axes, on plain ints. */
internal class AxisSolver(
    private val anchor: Anchor?,
    private val point: (LayoutContainer.() -> Int)?,
    private val matchParentMargins: Pair<Int, Int>? = null
) {
    var end: (LayoutContainer.() -> Int)? = null
    var size: (LayoutContainer.() -> Int)? = null

    private var min = Int.MIN_VALUE
    private var max = Int.MIN_VALUE
    private var solving = false

    lateinit var container: LayoutContainer
    /** Parent edges on this axis (for matchParent). */
    lateinit var parentMin: () -> Int
    lateinit var parentMax: () -> Int
    /** The child's measured size on this axis, measuring it if needed, within the given room (null: the layout's). */
    lateinit var measured: (Int?) -> Int

    fun clear() {
        min = Int.MIN_VALUE
        max = Int.MIN_VALUE
    }

    /** The size, if the constraints give it without measuring the child. */
    fun fixedSize(): Int? = when {
        matchParentMargins != null || end != null -> max() - min()
        size != null -> size!!.invoke(container)
        else -> null
    }

    fun min(): Int {
        if (min == Int.MIN_VALUE) solve()
        return min
    }

    fun max(): Int {
        if (max == Int.MIN_VALUE) solve()
        return max
    }

    private fun solve() {
        check(!solving) { "Circular layout constraint" }
        solving = true
        try {
            if (matchParentMargins != null) {
                min = parentMin() + matchParentMargins.first
                max = parentMax() - matchParentMargins.second
                return
            }
            val p = point!!.invoke(container)
            val endFn = end
            if (endFn != null) {
                min = p
                max = endFn.invoke(container)
                return
            }
            // a view held at one edge only gets the room between that point and the parent's far edge
            val extent = size?.invoke(container) ?: measured(
                when (anchor!!) {
                    Anchor.MIN -> parentMax() - p
                    Anchor.MAX -> p - parentMin()
                    Anchor.MID -> null
                }
            )
            min = when (anchor!!) {
                Anchor.MIN -> p
                Anchor.MID -> p - extent / 2
                Anchor.MAX -> p - extent
            }
            max = min + extent
        } finally {
            solving = false
        }
    }
}

class XAxisSolver internal constructor(internal val solver: AxisSolver) {
    fun rightTo(provider: LayoutContainer.() -> XInt): XAxisSolver = apply { solver.end = { provider().value } }
    fun widthOf(provider: LayoutContainer.() -> XInt): XAxisSolver = apply { solver.size = { provider().value } }
}

class YAxisSolver internal constructor(internal val solver: AxisSolver) {
    fun bottomTo(provider: LayoutContainer.() -> YInt): YAxisSolver = apply { solver.end = { provider().value } }
    fun heightOf(provider: LayoutContainer.() -> YInt): YAxisSolver = apply { solver.size = { provider().value } }
}
