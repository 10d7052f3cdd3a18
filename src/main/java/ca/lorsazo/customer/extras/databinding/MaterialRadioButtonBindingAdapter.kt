/*
 * Declares a binding attribute that shows a radio button as disabled with a given tint; the list
 * may be null.
 */
package ca.lorsazo.customer.extras.databinding

import android.content.res.ColorStateList

import androidx.databinding.BindingAdapter

import com.google.android.material.radiobutton.MaterialRadioButton

interface MaterialRadioButtonBindingAdapter {

    @BindingAdapter("backgroundDisabledWithTint")
    fun setBackgroundDisabledWithTint(view: MaterialRadioButton, colorStateList: ColorStateList?)
}
