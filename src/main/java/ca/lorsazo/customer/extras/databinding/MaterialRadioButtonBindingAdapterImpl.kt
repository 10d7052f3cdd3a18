/*
 * Disables a radio button and tints its button when given a colour state list.
 */
package ca.lorsazo.customer.extras.databinding

import android.content.res.ColorStateList

import com.google.android.material.radiobutton.MaterialRadioButton

class MaterialRadioButtonBindingAdapterImpl :
    MaterialRadioButtonBindingAdapter {

    override fun setBackgroundDisabledWithTint(view: MaterialRadioButton, colorStateList: ColorStateList?) {
        // With null nothing changes: the button is not re-enabled and keeps its tint.
        if (colorStateList != null) {
            view.isEnabled = false
            view.supportButtonTintList = colorStateList
        }
    }
}
