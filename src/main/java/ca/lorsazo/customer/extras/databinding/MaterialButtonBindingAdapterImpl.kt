/*
 * Applies MaterialButton colours and text. Plain colour resource ids are turned into
 * ColorStateLists at once. Streamed values are applied on every emission through subscriptions
 * handed to lifecycle.disposeOnDestroy.
 */
package ca.lorsazo.customer.extras.databinding

import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import ca.lorsazo.customer.core_android.extensions.setText
import ca.lorsazo.customer.core_android.extras.TextPart

import com.google.android.material.button.MaterialButton

import io.reactivex.Observable

class MaterialButtonBindingAdapterImpl(
    private val lifecycle: Lifecycle
) : MaterialButtonBindingAdapter {

    override fun setBackgroundTint(view: MaterialButton, @ColorRes color: Int) {
        view.backgroundTintList = ContextCompat.getColorStateList(view.context, color)
    }

    override fun setIconTint(
        view: MaterialButton,
        @ColorRes observable: Observable<Int>
    ) {
        lifecycle.disposeOnDestroy(
            observable.subscribe {
                view.setIconTintResource(it)
            }
        )
    }

    override fun setRippleColor(view: MaterialButton, @ColorRes color: Int) {
        view.rippleColor = ContextCompat.getColorStateList(view.context, color)
    }

    override fun setText(view: MaterialButton, text: Observable<List<TextPart>>) {
        lifecycle.disposeOnDestroy(
            text.distinctUntilChanged().subscribe {
                view.setText(it)
            }
        )
    }

    /**
     * Member extension that the call inside the text subscription resolves to; it spreads the list
     * into the imported vararg setText.
     */
    private fun TextView.setText(parts: List<TextPart>) {
        this.setText(*parts.toTypedArray())
    }
}
