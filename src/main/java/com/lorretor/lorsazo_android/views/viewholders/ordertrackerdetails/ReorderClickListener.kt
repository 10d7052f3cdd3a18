/*
 * Callback a row uses to report that a reorder was requested.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails

interface ReorderClickListener {
    fun onReorderClick()
}
