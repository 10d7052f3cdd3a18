/*
 * Shows a dropdown list of quantities from zero to a maximum beside an anchor view, and reports
 * the tapped value through a callback. show builds a ListView with a custom adapter and measures
 * one row to set the popup's width. It then wraps the list in a focusable popup window and opens
 * it over the anchor. The adapter builds plain text rows in code and bolds the row equal to the
 * current quantity.
 */
package ca.lorsazo.customer.ui.features.menuitem

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.extensions.dip

object MenuItemQuantityPicker {

    /**
     * context is forced non-null with !!, so a null context throws when the adapter is created.
     * layoutResourceId is handed to ArrayAdapter, but getView never inflates it.
     */
    class PopupWindowListAdapter(context: Context?, layoutResourceId: Int, itemList: List<Int>, private val selected: Int) :
        ArrayAdapter<Int>(context!!, layoutResourceId, itemList) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new TextView is built on every call and convertView is ignored, so rows are never
            // recycled while scrolling.
            val textView = context.let { TextView(it) }
            @Suppress("SpellCheckingInspection")
            run {
                textView.setPadding(LeftPadding.dip, TopBottom.dip, RightPadding.dip, TopBottom.dip)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSize.toFloat())
                textView.setGravity(Gravity.START)
                val item: Int? = getItem(position)
                textView.text = item.toString()
                // Compares the row value with selected. For example, with quantity 2 the row
                // showing 2 is bold and every other row is normal.
                textView.setTypeface(textView.typeface, if (item == selected) Typeface.BOLD else Typeface.NORMAL)
            }
            return textView
        }
    }

    fun show(context: Context, quantity: Int, maxQuantity: Int, anchorView: View, onItemSelected: (Int) -> Unit) {
        val listView = ListView(context)
        listView.layoutParams = @Suppress("SpellCheckingInspection") LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        listView.background = ContextCompat.getDrawable(context, R.drawable.popup_spinner)
        listView.setDivider(ContextCompat.getDrawable(context, R.drawable.line_divider))

        // The range is inclusive, so a maxQuantity of 5 gives six rows, 0 through 5.
        val items = (0..maxQuantity).toList()
        val listAdapter = PopupWindowListAdapter(context, 0, items, quantity)
        listView.adapter = listAdapter


        // The width comes from measuring only the last row, which holds the largest number and so
        // the most digits.
        val popupWindow = getPopupWindow(listView, measureContent(listAdapter))

        // The listener is set after the popup exists so that it can dismiss it. position indexes
        // items directly because the adapter holds the same list.
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            onItemSelected(items[position])
            popupWindow.dismiss()
        }

        popupWindow.elevation = 10.dip.toFloat()

        // The x offset moves the popup right by the anchor width minus PopupXOffDiff. The y offset
        // of minus the anchor height lifts it from below the anchor up to the anchor's top edge.
        // Both rely on the anchor already being measured.
        popupWindow.showAsDropDown(anchorView, (anchorView.measuredWidth - PopupXOffDiff.dip), (-anchorView.measuredHeight))
    }

    private fun getPopupWindow(listView: ListView, measuredView: View): PopupWindow {
        // Created with WRAP_CONTENT, then given the measured row width, while the height stays
        // wrap content.
        val popupWindow = PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popupWindow.width = measuredView.measuredWidth
        // A background is set and the popup is outside-touchable and focusable, so a tap outside
        // it dismisses it.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        return popupWindow
    }

    private fun measureContent(listAdapter: PopupWindowListAdapter): View {
        // UNSPECIFIED specs let the row take its natural size, padding included, so measuredWidth
        // is its full desired width.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // This FrameLayout only fills the parent argument, and the row is never attached to it.
        val container = FrameLayout(listAdapter.context)
        val itemView = listAdapter.getView(listAdapter.count - 1, null, container)

        itemView.measure(widthMeasureSpec, heightMeasureSpec)
        return itemView
    }

    private const val LeftPadding = 24
    private const val RightPadding = 22
    private const val TopBottom = 16
    private const val TextSize = 14
    private const val PopupXOffDiff = 64
}
