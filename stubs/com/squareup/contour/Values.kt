// Stand-in for Contour (com.squareup.contour, not served): typed x and y pixel values, so that horizontal and
// vertical positions cannot be mixed up in layout lambdas.
package com.squareup.contour

@JvmInline
value class XInt(val value: Int) : Comparable<XInt> {
    operator fun plus(other: Int) = XInt(value + other)
    operator fun plus(other: XInt) = XInt(value + other.value)
    operator fun minus(other: Int) = XInt(value - other)
    operator fun minus(other: XInt) = XInt(value - other.value)
    operator fun times(other: Int) = XInt(value * other)
    operator fun div(other: Int) = XInt(value / other)
    override operator fun compareTo(other: XInt): Int = value.compareTo(other.value)
    override fun toString(): String = value.toString()
}

@JvmInline
value class YInt(val value: Int) : Comparable<YInt> {
    operator fun plus(other: Int) = YInt(value + other)
    operator fun plus(other: YInt) = YInt(value + other.value)
    operator fun minus(other: Int) = YInt(value - other)
    operator fun minus(other: YInt) = YInt(value - other.value)
    operator fun times(other: Int) = YInt(value * other)
    operator fun div(other: Int) = YInt(value / other)
    override operator fun compareTo(other: YInt): Int = value.compareTo(other.value)
    override fun toString(): String = value.toString()
}

/** The receiver of layout lambdas: [parent] is the geometry of the ContourLayout being laid out. */
interface LayoutContainer {
    val parent: ParentGeometry
}

interface ParentGeometry {
    val widthConfig: WidthConfig
    val heightConfig: HeightConfig
    fun left(): XInt
    fun right(): XInt
    fun width(): XInt
    fun centerX(): XInt
    fun top(): YInt
    fun bottom(): YInt
    fun height(): YInt
    fun centerY(): YInt
}

interface WidthConfig {
    /** The layout's own width, as its width setting resolves it. */
    fun resolve(): XInt
}

interface HeightConfig {
    /** The layout's own height, as its height setting resolves it. */
    fun resolve(): YInt
}
