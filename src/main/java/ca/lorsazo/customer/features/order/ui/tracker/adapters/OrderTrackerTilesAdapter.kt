/*
 * Shows the order-tracker tiles in a RecyclerView and draws a row of page-indicator dots for each
 * tile. submitList replaces the whole list and rebinds everything. Each bind fills in the tile's
 * message and optional time. It also sends chevron and cancel clicks to the shared view model. The
 * left and right chevrons report the position the holder was bound with.
 */
package ca.lorsazo.customer.features.order.ui.tracker.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import arrow.core.None
import arrow.core.Some

import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.extras.extensions.setText
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerAndroidViewModel
import ca.lorsazo.customer.features.order.ui.tracker.TilesStub
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewOrderTrackerTileBinding

class OrderTrackerTilesAdapter(val vm: OrderTrackerAndroidViewModel) :
  RecyclerView.Adapter<OrderTrackerTilesAdapter.ViewHolder>() {

  private var tiles: List<TilesStub> = listOf()

  private fun getItem(position: Int): TilesStub {
    // The position is wrapped by the list size, so with 3 tiles, position 4 maps to index 1. An
    // empty list reports zero items, so this is not reached.
    return tiles[position % tiles.size]
  }

  override fun getItemCount(): Int {
    return tiles.size
  }

  fun submitList(tiles: List<TilesStub>) {
    this.tiles = tiles
    // There is no diffing here; every visible holder is rebound after a new list is submitted.
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position), position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      ViewOrderTrackerTileBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      vm
    )
  }

  class ViewHolder(val binding: ViewOrderTrackerTileBinding,
                   val vm: OrderTrackerAndroidViewModel) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(tile: TilesStub, position: Int) {

      binding.item = tile

      val indicatorSize = 4.dp
      val indicatorParams = LinearLayout.LayoutParams(
        indicatorSize,
        indicatorSize,
      )
      // The right margin equals the dot size, so the dots are spaced one dot-width apart.
      indicatorParams.setMargins(0, 0, indicatorSize, 0)

      // Holders are recycled, so the dots from an earlier bind are cleared first; without this,
      // the dots would pile up.
      binding.pageIndicator.removeAllViews()
      for (i in 0 until tile.totalItems) {
        val indicator = View(binding.root.context)
        indicator.layoutParams = indicatorParams
        // The drawable is copied from its constant state, so each dot's colour filter applies to
        // its own copy and not to shared drawable state.
        val drawable = ContextCompat.getDrawable(
          indicator.context,
          R.drawable.circle
        )?.constantState?.newDrawable()
        // Only the dot at currentIndex gets the link colour; every other dot uses the disabled
        // colour.
        if (i == tile.currentIndex) {
          drawable?.setColorFilter(
            indicator.context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_link),
            PorterDuff.Mode.SRC_ATOP
          )
        } else {
          drawable?.setColorFilter(
            indicator.context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_disabled),
            PorterDuff.Mode.SRC_ATOP
          )
        }
        indicator.background = drawable
        binding.pageIndicator.addView(indicator)
      }

      binding.message.setText(tile.messageText)
      // When there is no time (None), the time view is left as it was; it is only set when a value
      // is present.
      when (val time = tile.timeText) {
        is None -> {}
        is Some -> {
          binding.time.setText(time.t)
        }
      }

      binding.chevronLeft.setOnClickListener {
        vm.leftChevronButtonClicked.accept(position)
      }

      binding.chevronRight.setOnClickListener {
        vm.rightChevronButtonClicked.accept(position)
      }

      binding.cancelOrder.setOnClickListener {
        vm.cancelOrderButtonClicked.accept(Unit)
      }

      // This applies the pending data-binding changes to the item right away, before the row is
      // measured or drawn.
      binding.executePendingBindings()
    }
  }
}
