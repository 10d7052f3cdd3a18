/*
 * Lets an adapter tell the sticky-header decoration which positions are headers and give it each
 * header's view.
 */
package ca.lorsazo.customer.uikit.widgets

import android.view.View
import android.view.ViewGroup

interface StickyHeaderInterface {
    fun getStickyHeaderView(position: Int, parent: ViewGroup): View

    fun isItemAtPositionAStickyHeader(position: Int): Boolean

    fun setHybridViewStickyHeaderVisibility(view: View, visibility: Boolean)
}
