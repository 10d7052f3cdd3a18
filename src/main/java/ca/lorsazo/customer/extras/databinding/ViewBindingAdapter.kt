/*
 * Declares general View bindings. Most members take an Observable whose values drive a single
 * property, such as enabled state, visibility, margins, padding, rotation or translation. Click
 * and focus changes are reported to a Consumer.
 */
package ca.lorsazo.customer.extras.databinding

import android.view.View
import android.widget.ImageView

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface ViewBindingAdapter {

    fun setBackgroundAttr(view: View, attrId: Observable<Int>)

    fun setEnabled(view: View, listener: Observable<Boolean>)

    /**
     * keepInvisible defaults to false, so an implementation receives false whenever a caller omits
     * it.
     */
    fun setVisibility(view: View, listener: Observable<Boolean>, keepInvisible: Boolean = false)

    fun setSelected(view: View, listener: Observable<Boolean>)

    /**
     * Click events arrive as Unit because they carry no data.
     */
    fun setClickListener(view: View, listener: Consumer<Unit>)

    /**
     * Takes an ImageView rather than a general View.
     */
    fun setTint(view: ImageView, attrId: Observable<Int>)

    fun setPaddingBottom(view: View, listener: Observable<Int>)

    fun setRotation(view: View, attrId: Observable<Float>)

    /**
     * Takes the same Float stream as setRotation.
     */
    fun setAnimatedRotation(view: View, attrId: Observable<Float>)

    fun setMarginLeft(view: View, listener: Observable<Int>)

    fun setMarginRight(view: View, listener: Observable<Int>)

    fun setMarginTop(view: View, listener: Observable<Int>)

    fun setFocusListener(view: View, listener: Consumer<Boolean>)

    fun setLayoutHeight(view: View, listener: Observable<Int>)

    fun setBackground(view: View, observable: Observable<Int>)

    fun setInvisible(view: View, listener: Observable<Boolean>)

    fun setTranslationY(view: View, listener: Observable<Float>)
}
