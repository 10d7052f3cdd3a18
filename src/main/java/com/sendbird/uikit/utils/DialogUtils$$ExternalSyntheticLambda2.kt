/*
 * Closes an AlertDialog when one of its views is clicked, then forwards that same click to an
 * optional listener.
 */
package com.sendbird.uikit.utils

import android.view.View
import androidx.appcompat.app.AlertDialog

class `DialogUtils$$ExternalSyntheticLambda2`(
    dialog: AlertDialog,
    listener: View.OnClickListener?,
    i: Int
) : View.OnClickListener {

    // Selects the call site; every branch behaves the same.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: AlertDialog = dialog

    /**
     * When null, clicks are not forwarded anywhere.
     */
    @JvmField
    val `f$1`: View.OnClickListener? = listener

    /**
     * Dismissal always comes first, so the dialog is already closed when the listener runs; a null
     * listener makes the click only close the dialog. The view passed on is the clicked view.
     */
    override fun onClick(view: View) {
        val dialog: AlertDialog
        val onClickListener: View.OnClickListener?
        when (`$r8$classId`) {
            2 -> {
                dialog = `f$0`
                onClickListener = `f$1`
                dialog.dismiss()
                if (onClickListener != null) {
                    onClickListener.onClick(view)
                }
            }
            1 -> {
                dialog = `f$0`
                onClickListener = `f$1`
                dialog.dismiss()
                if (onClickListener != null) {
                    onClickListener.onClick(view)
                }
            }
            0 -> {
                dialog = `f$0`
                onClickListener = `f$1`
                dialog.dismiss()
                if (onClickListener != null) {
                    onClickListener.onClick(view)
                }
            }
            else -> {
                dialog = `f$0`
                onClickListener = `f$1`
                dialog.dismiss()
                if (onClickListener != null) {
                    onClickListener.onClick(view)
                }
            }
        }
    }
}
