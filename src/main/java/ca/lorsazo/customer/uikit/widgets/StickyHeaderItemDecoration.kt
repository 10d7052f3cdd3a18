package ca.lorsazo.customer.uikit.widgets

import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the topmost visible item pinned over the list, pushing it up when the next
 * header arrives.
 */
class StickyHeaderItemDecoration constructor(val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {
    private var stickyHeaderHeight = 0

    private fun drawHeader(c: Canvas?, header: View) {
        c?.apply {
            save()
            translate(0f, 0f)
            header.draw(this)
            restore()
        }
    }

    /**
     * The header view is not a child of the RecyclerView, so it is measured here at the parent's
     * exact width with unbounded height, then laid out at the origin.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {

        // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        // Specs for children (headers)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        try {
            view.measure(childWidthSpec, childHeightSpec)
        } catch (e: IllegalStateException) {
            Log.d("StickyHeaderItemDecoration", "Error while measuring sticky header", e)
        }
        // Stored for getChildInContact, which runs after this in onDrawOver.
        stickyHeaderHeight = view.measuredHeight
        view.layout(0, 0, view.measuredWidth, stickyHeaderHeight)
    }

    /**
     * Returns the first child whose span covers contactPoint, the pinned header's bottom edge, or
     * null.
     */
    private fun getChildInContact(
        parent: RecyclerView,
        contactPoint: Int,
        currentHeaderPos: Int
    ): View? {
        for (i in (0 until parent.childCount)) {
            val child = parent.getChildAt(i)

            // If item below current header is also a header then when swiping need to subtract the height of the header because that is how much it is overlapping on current header,
            // otherwise it's like its jumping in because it becomes 0 (unless we consider height of header).
            val adjust = if ((currentHeaderPos != i && listener.isItemAtPositionAStickyHeader(parent.getChildAdapterPosition(child)))) stickyHeaderHeight - child.height else 0

            // After adjusting it will always be at top, unless it is the next header and it's trying to come in
            val r = if (child.top > 0) child.bottom + adjust else child.bottom

            // If a section header is about to hit, stick it to the bottom and push it up.
            if (r > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    /**
     * Walks back to the nearest header at or above itemPosition: headers at 0 and 5, item 7 gives
     * 5; none gives NO_POSITION.
     */
    private fun getHeaderPositionForItem(itemPosition: Int): Int {
        var pos = itemPosition
        var headerPosition = RecyclerView.NO_POSITION
        do {
            if (listener.isItemAtPositionAStickyHeader(pos)) {
                headerPosition = pos
                break
            }
            pos -= 1
        } while (pos >= 0)
        return headerPosition
    }

    private fun moveHeader(c: Canvas?, currentHeader: View, nextHeader: View) {
        c?.apply {
            save()
            // Puts the header's bottom on the next header's top: next top 30, header height 50
            // draws at -20.
            translate(0f, (nextHeader.top - currentHeader.height).toFloat())
            currentHeader.draw(this)
            restore()
        }
    }

    private fun resolveHeaderView(headerPosition: Int, parent: RecyclerView): View {
        return listener.getStickyHeaderView(headerPosition, parent)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        parent.getChildAt(0)?.run {
            val firstChildAdapterPosition = parent.getChildAdapterPosition(this)
            // Children without an adapter position, such as during removal animations, report -1
            // and are skipped.
            if (firstChildAdapterPosition != NOT_A_HEADER) {
                getHeaderPositionForItem(firstChildAdapterPosition).takeIf { headerPos -> headerPos != NOT_A_HEADER }?.run {
                    val header = resolveHeaderView(this, parent)
                    // Must run before getChildInContact, which reads header.bottom and
                    // stickyHeaderHeight.
                    fixLayoutSize(parent, header)
                    getChildInContact(parent, header.bottom, this)?.run {
                        // Only a following header pushes the current one; any other child in
                        // contact leaves it pinned at the top.
                        if (listener.isItemAtPositionAStickyHeader(parent.getChildAdapterPosition(this))) {
                            moveHeader(canvas, header, this)
                            return
                        }
                    }
                    drawHeader(canvas, header)
                }
            }
        }
    }
}
