/*
 * Shows a dropdown popup that lists the quantities from zero to maxQuantity, with the current
 * quantity in bold, and passes the chosen value to a callback. show builds a ListView backed by
 * PopupWindowListAdapter and measures one row to set the popup's width. It then wires clicks to
 * call back and dismiss, and drops the popup over the anchor view. The adapter builds every row as
 * a new TextView from the padding and text-size constants.
 */
package ca.lorsazo.customer.uikit.features.menuitem

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.dip

object MenuItemQuantityPicker {

    private const val TextSize = 14
    private const val LeftPadding = 24
    private const val TopBottom = 16
    private const val RightPadding = 22
    private const val PopupXOffDiff = 64
    private const val POPUP_EXTRA_WIDTH = 2

    private fun getPopupWindow(listView: ListView, measuredView: View) =
        PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            // The width is the measured width of the last row, the longest number, plus
            // POPUP_EXTRA_WIDTH raw pixels, so the widest label fits without wrapping.
            width = measuredView.measuredWidth + POPUP_EXTRA_WIDTH
            isOutsideTouchable = true
            isFocusable = true
        }

    // Measures the view of the last (largest) item so the popup can be sized to fit it
    private fun measureContent(listAdapter: PopupWindowListAdapter): View {
        // Measure specs with an unspecified mode let the row report its natural size, free of any
        // parent limits.
        val measureSpecWidth = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val measureSpecHeight = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val tempFrameLayout = FrameLayout(listAdapter.context)
        // The temporary FrameLayout only serves as the parent argument for getView and is never
        // attached to the window.
        val view = listAdapter.getView(listAdapter.count - 1, null, tempFrameLayout)
        view.measure(measureSpecWidth, measureSpecHeight)
        return view
    }

    fun show(context: Context, quantity: Int, maxQuantity: Int, anchorView: View, onItemSelected: (Int) -> Unit) {
        val listView = ListView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            background = ContextCompat.getDrawable(context, R.drawable.popup_spinner)
            divider = ContextCompat.getDrawable(context, R.drawable.line_divider)
        }

        // For example, maxQuantity 3 gives 0, 1, 2 and 3, so each row's position equals its
        // quantity.
        val quantityList = (0..maxQuantity).toList()
        val popupWindowAdapter = PopupWindowListAdapter(context, 0, quantityList, quantity)
        listView.adapter = popupWindowAdapter

        val popupWindow = getPopupWindow(listView, measureContent(popupWindowAdapter))
        // The third lambda parameter is the clicked position, used as an index into quantityList.
        listView.setOnItemClickListener { _, _, textViewSelector, _ ->
            onItemSelected(quantityList[textViewSelector])
            popupWindow.dismiss()
        }

        popupWindow.elevation = 10.dip.toFloat()
        // The x offset is the anchor's measured width minus PopupXOffDiff.dip, so the popup starts
        // that far left of the anchor's right edge. The negative anchor height lifts it to overlap
        // the anchor instead of sitting below it. Both values read measured sizes, so the anchor
        // must already be laid out.
        popupWindow.showAsDropDown(anchorView, anchorView.measuredWidth - PopupXOffDiff.dip, -anchorView.measuredHeight)
    }

    /**
     * The context is force-unwrapped, so a null context throws here.
     */
    class PopupWindowListAdapter(context: Context?, textViewResId: Int, itemList: List<Int>, private val selected: Int) :
            ArrayAdapter<Int>(context!!, textViewResId, itemList) {

        /**
         * convertView is ignored, so each call builds a fresh TextView rather than reusing one.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val textView = TextView(context).apply {
                setPadding(
                    LeftPadding.dip,
                    TopBottom.dip,
                    RightPadding.dip,
                    TopBottom.dip
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSize.toFloat())
                gravity = Gravity.START
            }

            val currentItem = getItem(position)
            textView.text = currentItem.toString()
            // A row is bold only when its value equals selected, so a selected value outside
            // 0..maxQuantity bolds no row.
            textView.setTypeface(textView.typeface, if (currentItem == selected) Typeface.BOLD else Typeface.NORMAL)
            return textView
        }
    }
}
