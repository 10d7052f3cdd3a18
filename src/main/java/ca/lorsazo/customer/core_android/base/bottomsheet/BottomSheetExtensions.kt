/*
 * Gives a view rounded bottom-sheet styling clipped to its background outline, and fixes its
 * height and an optional second view's height to the given value.
 */
package ca.lorsazo.customer.core_android.base.bottomsheet

import android.view.View
import android.view.ViewOutlineProvider
import ca.lorsazo.customer.uikit.R

fun View.setupBottomSheetMaxHeight(peekHeight: Int, view: View?) {
    setBackgroundResource(R.drawable.bottom_sheet_dialog_background_corner)
    clipToOutline = true
    outlineProvider = ViewOutlineProvider.BACKGROUND
    this.layoutParams.height = peekHeight
    requestLayout()

    // The second view is resized in a posted runnable after the current pass, and a null view
    // skips it.
    view?.post {
        view.layoutParams.height = peekHeight
        view.requestLayout()
    }
}
