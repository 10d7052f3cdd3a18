// Stand-in for Contour's ContourLayout (com.squareup.contour, not served): a ViewGroup whose children are placed by
// lambdas over other views' edges (view.layoutBy(leftTo { ... }, topTo { ... })). Values are solved lazily on each
// measure/layout pass; a child's open size comes from measuring it within the fixed constraints.
package com.squareup.contour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class ContourLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val density = context.resources.displayMetrics.density

    val Int.dip: Int get() = (this * density).toInt()
    val Float.dip: Float get() = this * density
    val Int.xdip: XInt get() = XInt(dip)
    val Int.ydip: YInt get() = YInt(dip)

    private sealed class Size {
        object MatchParent : Size()
        object WrapContent : Size()
        class Of(val fn: (Int) -> Int) : Size()
    }

    private var widthSize: Size = Size.MatchParent
    private var heightSize: Size = Size.MatchParent
    private var availableWidth = 0
    private var availableHeight = 0
    private var heightUnspecified = false
    private var resolvedWidth: Int? = null
    private var resolvedHeight: Int? = null

    private val geometry = object : ParentGeometry {
        override val widthConfig = object : WidthConfig {
            override fun resolve() = XInt(resolveWidth())
        }
        override val heightConfig = object : HeightConfig {
            override fun resolve() = YInt(resolveHeight())
        }
        override fun left() = XInt(paddingLeft)
        override fun right() = XInt(currentWidth() - paddingRight)
        override fun width() = XInt(currentWidth())
        override fun centerX() = XInt((paddingLeft + currentWidth() - paddingRight) / 2)
        override fun top() = YInt(paddingTop)
        override fun bottom() = YInt(currentHeight() - paddingBottom)
        override fun height() = YInt(currentHeight())
        override fun centerY() = YInt((paddingTop + currentHeight() - paddingBottom) / 2)
    }

    private val container = object : LayoutContainer {
        override val parent: ParentGeometry get() = geometry
    }

    private fun currentWidth() = resolvedWidth ?: availableWidth
    private fun currentHeight() = resolvedHeight ?: availableHeight

    private fun resolveWidth(): Int = resolvedWidth ?: when (val size = widthSize) {
        Size.MatchParent -> availableWidth
        Size.WrapContent -> (children().maxOfOrNull { spec(it).x.max() } ?: paddingLeft) + paddingRight
        is Size.Of -> size.fn(availableWidth)
    }

    private fun resolveHeight(): Int = resolvedHeight ?: when (val size = heightSize) {
        Size.MatchParent -> availableHeight
        Size.WrapContent -> (children().maxOfOrNull { spec(it).y.max() } ?: paddingTop) + paddingBottom
        is Size.Of -> size.fn(availableHeight)
    }

    fun contourWidthMatchParent() = setWidth(Size.MatchParent)
    fun contourWidthWrapContent() = setWidth(Size.WrapContent)
    fun contourWidthOf(config: (available: XInt) -> XInt) = setWidth(Size.Of { config(XInt(it)).value })
    fun contourHeightMatchParent() = setHeight(Size.MatchParent)
    fun contourHeightWrapContent() = setHeight(Size.WrapContent)
    fun contourHeightOf(config: (available: YInt) -> YInt) = setHeight(Size.Of { config(YInt(it)).value })

    private fun setWidth(size: Size) {
        widthSize = size
        requestLayout()
    }

    private fun setHeight(size: Size) {
        heightSize = size
        requestLayout()
    }

    // Solvers

    fun leftTo(provider: LayoutContainer.() -> XInt) = XAxisSolver(AxisSolver(Anchor.MIN, { provider().value }))
    fun rightTo(provider: LayoutContainer.() -> XInt) = XAxisSolver(AxisSolver(Anchor.MAX, { provider().value }))
    fun centerHorizontallyTo(provider: LayoutContainer.() -> XInt) = XAxisSolver(AxisSolver(Anchor.MID, { provider().value }))
    fun matchParentX(marginLeft: Int = 0, marginRight: Int = 0) = XAxisSolver(AxisSolver(null, null, marginLeft to marginRight))

    fun topTo(provider: LayoutContainer.() -> YInt) = YAxisSolver(AxisSolver(Anchor.MIN, { provider().value }))
    fun bottomTo(provider: LayoutContainer.() -> YInt) = YAxisSolver(AxisSolver(Anchor.MAX, { provider().value }))
    fun centerVerticallyTo(provider: LayoutContainer.() -> YInt) = YAxisSolver(AxisSolver(Anchor.MID, { provider().value }))
    fun matchParentY(marginTop: Int = 0, marginBottom: Int = 0) = YAxisSolver(AxisSolver(null, null, marginTop to marginBottom))

    // Children

    private inner class LayoutSpec(val view: View, var x: AxisSolver, var y: AxisSolver) :
        ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) {

        private var measured = false

        init {
            bind()
        }

        fun bind() {
            listOf(x, y).forEach { it.container = container }
            x.parentMin = { paddingLeft }
            x.parentMax = { currentWidth() - paddingRight }
            x.measured = { room -> measure(room); view.measuredWidth }
            y.parentMin = { paddingTop }
            y.parentMax = { currentHeight() - paddingBottom }
            y.measured = { x.min(); measure(); view.measuredHeight }
        }

        fun clear() {
            x.clear()
            y.clear()
            measured = false
        }

        fun measure(room: Int? = null) {
            if (measured) return
            // a gone view keeps its size in the geometry (as Contour does): views centred on it stay in place
            run {
                val w = x.fixedSize()
                val h = y.fixedSize()
                val widthSpec = if (w != null) exactly(w) else MeasureSpec.makeMeasureSpec(maxOf(0, room ?: (currentWidth() - paddingLeft - paddingRight)), MeasureSpec.AT_MOST)
                val heightSpec = when {
                    h != null -> exactly(h)
                    heightUnspecified -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    else -> MeasureSpec.makeMeasureSpec(maxOf(0, currentHeight() - paddingTop - paddingBottom), MeasureSpec.AT_MOST)
                }
                view.measure(widthSpec, heightSpec)
            }
            measured = true
        }

        /** The width the view asks for with only the layout's width as its limit. */
        fun preferredWidth(): Int {
            view.measure(
                MeasureSpec.makeMeasureSpec(maxOf(0, currentWidth() - paddingLeft - paddingRight), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            measured = false
            return view.measuredWidth
        }

        fun preferredHeight(): Int {
            view.measure(
                MeasureSpec.makeMeasureSpec(maxOf(0, currentWidth() - paddingLeft - paddingRight), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            measured = false
            return view.measuredHeight
        }
    }

    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(maxOf(0, size), MeasureSpec.EXACTLY)

    private fun children(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun spec(view: View): LayoutSpec = view.layoutParams as? LayoutSpec
        ?: throw IllegalStateException("$view is not laid out by this ContourLayout: call layoutBy first")

    fun View.layoutBy(x: XAxisSolver, y: YAxisSolver) {
        layoutParams = LayoutSpec(this, x.solver, y.solver)
        if (parent !== this@ContourLayout) addView(this) else requestLayout()
    }

    @JvmName("layoutViewBy")
    fun layoutBy(view: View, x: XAxisSolver, y: YAxisSolver) = view.layoutBy(x, y)

    fun View.updateLayoutBy(x: XAxisSolver? = null, y: YAxisSolver? = null) {
        val spec = spec(this)
        if (x != null) spec.x = x.solver
        if (y != null) spec.y = y.solver
        spec.bind()
        requestLayout()
    }

    fun View.left(): XInt = XInt(spec(this).x.min())
    fun View.right(): XInt = XInt(spec(this).x.max())
    fun View.width(): XInt = XInt(spec(this).let { it.x.max() - it.x.min() })
    fun View.centerX(): XInt = XInt(spec(this).let { (it.x.min() + it.x.max()) / 2 })
    fun View.top(): YInt = YInt(spec(this).y.min())
    fun View.bottom(): YInt = YInt(spec(this).y.max())
    fun View.height(): YInt = YInt(spec(this).let { it.y.max() - it.y.min() })
    fun View.centerY(): YInt = YInt(spec(this).let { (it.y.min() + it.y.max()) / 2 })
    fun View.preferredWidth(): XInt = XInt(spec(this).preferredWidth())
    fun View.preferredHeight(): YInt = YInt(spec(this).preferredHeight())

    // Measure and layout

    private fun clearAll() = children().forEach { (it.layoutParams as? LayoutSpec)?.clear() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        availableWidth = MeasureSpec.getSize(widthMeasureSpec)
        availableHeight = MeasureSpec.getSize(heightMeasureSpec)
        heightUnspecified = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
        resolvedWidth = null
        resolvedHeight = null
        clearAll()
        resolvedWidth = resolveWidth()
        clearAll()
        resolvedHeight = resolveHeight()
        clearAll()
        setMeasuredDimension(resolvedWidth!!, resolvedHeight!!)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        resolvedWidth = r - l
        resolvedHeight = b - t
        clearAll()
        children().filter { it.visibility != GONE }.forEach { child ->
            val spec = spec(child)
            val left = spec.x.min()
            val right = spec.x.max()
            val top = spec.y.min()
            val bottom = spec.y.max()
            if (child.measuredWidth != right - left || child.measuredHeight != bottom - top) {
                child.measure(exactly(right - left), exactly(bottom - top))
            }
            child.layout(left, top, right, bottom)
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutSpec
}
