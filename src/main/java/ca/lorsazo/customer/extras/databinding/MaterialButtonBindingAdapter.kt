/*
 * Declares the MaterialButton binding attributes. Background and ripple colours take a plain
 * colour resource id that is applied once, while icon tint and text parts arrive as Rx streams.
 */
package ca.lorsazo.customer.extras.databinding

import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter

import ca.lorsazo.customer.core_android.extras.TextPart

import com.google.android.material.button.MaterialButton

import io.reactivex.Observable

interface MaterialButtonBindingAdapter {

    @BindingAdapter("app:backgroundTint")
    fun setBackgroundTint(view: MaterialButton, @ColorRes color: Int)

    @BindingAdapter("app:iconTint")
    fun setIconTint(
        view: MaterialButton,
        @ColorRes observable: Observable<Int>
    )

    @BindingAdapter("app:rippleColor")
    fun setRippleColor(view: MaterialButton, @ColorRes color: Int)

    @BindingAdapter("textParts")
    fun setText(view: MaterialButton, text: Observable<List<TextPart>>)
}
