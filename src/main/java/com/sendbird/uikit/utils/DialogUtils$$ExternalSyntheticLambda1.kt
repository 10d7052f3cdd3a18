/*
 * Dismisses a list dialog on item click and hands the chosen DialogListItem, looked up by its
 * position, to an optional listener.
 */
package com.sendbird.uikit.utils

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.model.DialogListItem

class `DialogUtils$$ExternalSyntheticLambda1`(
    dialog: AlertDialog,
    listener: OnItemClickListener<DialogListItem>?,
    items: Array<DialogListItem>,
    i: Int
) : OnItemClickListener<DialogListItem> {

    // Selects the call site; every branch behaves the same.
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Dismissed on every click before any listener runs.
     */
    @JvmField
    val `f$0`: AlertDialog = dialog

    @JvmField
    val `f$1`: OnItemClickListener<DialogListItem>? = listener

    @JvmField
    val `f$2`: Array<DialogListItem> = items

    /**
     * The clicked position indexes the captured items array and is passed on unchanged. A position
     * outside the array throws only when a listener is set, because arr[i] is read only then. With
     * no listener, the click just closes the dialog.
     */
    override fun onItemClick(view: View, i: Int, obj: DialogListItem) {
        val dialog: AlertDialog
        val onItemClickListener: OnItemClickListener<DialogListItem>?
        val arr: Array<DialogListItem>
        val j: Int
        when (`$r8$classId`) {
            0 -> {
                dialog = `f$0`
                onItemClickListener = `f$1`
                arr = `f$2`
                j = i
                dialog.dismiss()
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, j, arr[i])
                }
            }
            else -> {
                dialog = `f$0`
                onItemClickListener = `f$1`
                arr = `f$2`
                j = i
                dialog.dismiss()
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, j, arr[i])
                }
            }
        }
    }
}
