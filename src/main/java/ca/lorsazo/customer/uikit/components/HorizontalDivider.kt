/*
 * Separates RecyclerView rows with a solid rectangle of the given colour and height, drawn by a
 * vertical DividerItemDecoration, and leaves no divider gap after the last row.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.compose.runtime.Stable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.uikit.extensions.dip

@Stable
class HorizontalDivider(
  context: Context, @ColorInt color: Int = context.colors.borderSubtle, @Px height: Int = 1.dip
) : DividerItemDecoration(context, VERTICAL) {
  init {
    setDrawable(GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      setColor(color)
      // DividerItemDecoration reserves the drawable's intrinsic height under each row, so this
      // height sets the divider thickness.
      setSize(MATCH_PARENT, height)
    })
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // With 5 items, position 4 equals itemCount - 1 and gets an empty offset, while the other rows
    // keep the default one.
    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
      outRect.setEmpty()
    } else {
      super.getItemOffsets(outRect, view, parent, state)
    }
  }
}
