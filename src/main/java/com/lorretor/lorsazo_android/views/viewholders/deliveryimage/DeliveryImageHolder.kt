/*
 * Declares a flex-adapter item that shows a delivery image status tile for one order in the
 * delivery_image_item_view layout. The adapter's generic bindView is narrowed by a cast to the
 * nested ViewHolder. The typed bindView then sets border margins if asked and hands the tile the
 * click listener and the order number as text. Contents match only when the order number, border
 * flag and listener all match.
 */
package com.lorretor.lorsazo_android.views.viewholders.deliveryimage

import android.view.View
import android.view.ViewGroup

import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageStatusTileView
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageTileClickListener

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder

class DeliveryImageHolder(
    private val orderNumber: Int,
    private val displayBorder: Boolean = false,
    private val deliveryImageClickListener: OrderDeliveryImageTileClickListener? = null
) : SkipFlexHolder<SkipFlexViewHolder<*>> {
    /**
     * The tile is looked up once when the holder is created, so each bind reuses that reference.
     */
    abstract class ViewHolder(itemView: View) : SkipFlexViewHolder<ViewHolder>(itemView) {
        var orderDeliveryImageStatusTileView: OrderDeliveryImageStatusTileView

        init {
            orderDeliveryImageStatusTileView = itemView.findViewById(R.id.delivery_image_tile)
        }
    }

    override fun bindView(holder: SkipFlexViewHolder<*>) {
        // The adapter must pass a holder of the nested ViewHolder type; any other holder makes
        // this cast throw.
        bindView(holder as ViewHolder)
    }

    override fun getLayout(): Int {
        return R.layout.delivery_image_item_view
    }

    fun bindView(viewHolder: ViewHolder) {
        with(viewHolder) {
            val deliveryTile = orderDeliveryImageStatusTileView
            // Margins are set only when the border flag is on: the default margin on left, right
            // and bottom, and zero on top.
            if (displayBorder) {
                val params = viewHolder.orderDeliveryImageStatusTileView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    deliveryTile.resources.getDimension(ca.lorsazo.customer.uikit.R.dimen.marginDefault).toInt(),
                    0,
                    deliveryTile.resources.getDimension(ca.lorsazo.customer.uikit.R.dimen.marginDefault).toInt(),
                    deliveryTile.resources.getDimension(ca.lorsazo.customer.uikit.R.dimen.marginDefault).toInt())
                viewHolder.orderDeliveryImageStatusTileView.layoutParams = params
                viewHolder.orderDeliveryImageStatusTileView.displayBorder(true)
            }
            deliveryTile.setClickListener(deliveryImageClickListener)
            deliveryTile.setOrderDetails(orderNumber.toString())
        }
    }

    override fun areContentsTheSame(p0: Any): Boolean {
        // Contents compare equal only for an item with the same order number, border and click listener.
        return p0 is DeliveryImageHolder &&
            p0.orderNumber == orderNumber &&
            p0.displayBorder == displayBorder &&
            p0.deliveryImageClickListener == deliveryImageClickListener
    }

    /**
     * Every instance returns the same id, whatever its order number.
     */
    override fun getItemId(): Long {
        return 601
    }
}
