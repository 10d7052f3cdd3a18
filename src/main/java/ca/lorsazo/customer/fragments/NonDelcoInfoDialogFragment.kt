/*
 * Shows a modal info dialog with a close icon and an OK button, and both of them dismiss it. The
 * companion show adds the fragment through a tag-named transaction. onCreateView then inflates the
 * layout, wires both dismiss actions, rounds the button's bottom corners and gives the dialog
 * window a transparent background.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import ca.lorsazo.customer.core_android.extensions.setupDialogDismiss
import ca.lorsazo.customer.fragments.navigation.DisposableDialogFragment

import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.lorretor.lorsazo_android.R

class NonDelcoInfoDialogFragment: DisposableDialogFragment() {

    companion object {
        fun show(fm: FragmentManager) {
            val ft = fm.beginTransaction()
            ft.add(NonDelcoInfoDialogFragment(), "NonDelcoInfoDialog")
            // Committing while allowing state loss lets show run even after the host has saved its
            // state, though the dialog may then be lost on recreation.
            ft.commitAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_non_delco_info_dialog, container, false)
        // The non-null assertion throws at once if the layout has no view with this id.
        view.findViewById<ImageView>(R.id.btnClose)!!.setupDialogDismiss(this)
        view.findViewById<MaterialButton>(R.id.btnOk)!!.apply {
            setupDialogDismiss(this@NonDelcoInfoDialogFragment)
            // Only the two bottom corners are rounded, using the bottom sheet radius, and the top
            // corners keep the button's default shape.
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setBottomRightCorner(CornerFamily.ROUNDED, this@NonDelcoInfoDialogFragment.resources.getDimension(R.dimen.bottom_sheet_dialog_corner_radius))
                .setBottomLeftCorner(CornerFamily.ROUNDED, this@NonDelcoInfoDialogFragment.resources.getDimension(R.dimen.bottom_sheet_dialog_corner_radius))
                .build()
        }
        // The safe calls skip this step when no dialog or window exists.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_white)
        return view
    }
}
