/*
 * Shows a dismissable info dialog for the NonDelco notice. The companion's show adds a new
 * instance to a fragment manager under a fixed tag. onCreateView inflates the data-bound layout
 * and makes both buttons dismiss the dialog. It also rounds only the OK button's bottom corners
 * and clears the window background, so only the inflated layout is drawn.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import ca.lorsazo.customer.base.bottomsheet.DisposableDialogFragment
import ca.lorsazo.customer.core_android.extensions.setupDialogDismiss
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentNonDelcoInfoDialogBinding

class NonDelcoInfoDialogFragment : DisposableDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation goes through DataBindingUtil with a DataBindingComponentImpl tied to this
        // fragment's lifecycle. attachToParent is false because the fragment framework attaches
        // the returned root itself.
        val binding = DataBindingUtil.inflate<FragmentNonDelcoInfoDialogBinding>(layoutInflater, R.layout.fragment_non_delco_info_dialog, container, false, DataBindingComponentImpl(this.lifecycle))

        with(binding) {
            btnClose.setupDialogDismiss(this@NonDelcoInfoDialogFragment)
            btnOk.setupDialogDismiss(this@NonDelcoInfoDialogFragment)
            
            // Only the two bottom corners get the corner_8 radius; the top corners keep the
            // builder default of zero, so they stay square.
            btnOk.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, resources.getDimension(R.dimen.corner_8))
                .setBottomRightCorner(CornerFamily.ROUNDED, resources.getDimension(R.dimen.corner_8))
                .build()
        }
        // dialog is null when the fragment is not shown as a dialog, so the safe calls skip the
        // background change in that case.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    companion object {
        private const val TAG = "NonDelcoInfoDialog"

        /**
         * allowStateLoss lets this run after the host has saved its state without throwing, but
         * the dialog can then be lost on restore. add does not look up TAG first, so calling this
         * twice adds two dialogs.
         */
        fun show(fm: FragmentManager) {
            fm.commit(allowStateLoss = true) {
                add(NonDelcoInfoDialogFragment(), TAG)
            }
        }
    }
}
