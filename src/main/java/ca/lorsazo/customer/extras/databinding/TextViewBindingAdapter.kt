/*
 * Declares the text-related bindings for TextView and EditText. Setters take either a fixed value
 * or an Observable, one method takes a Relay, and the getters report text or focus to a Consumer.
 */
package ca.lorsazo.customer.extras.databinding

import android.widget.EditText
import android.widget.TextView

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.utils.DrawableWithSize

import com.jakewharton.rxrelay2.Relay

import common.model.RichText

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface TextViewBindingAdapter {

    fun setTextColor(view: TextView, colorRes: Int)

    fun setTextColor(view: TextView, observable: Observable<Int>)

    fun setText(view: TextView, text: Observable<String>)

    /**
     * Takes a second stream, term, alongside the text.
     */
    fun setText(view: TextView, text: Observable<String>, term: Observable<String>)

    fun setStyledText(view: TextView, text: Observable<List<RichText>>)

    /**
     * The list is nullable here, unlike in the Observable overload.
     */
    fun setTextPart(view: TextView, text: List<TextPart>?)

    fun setTextPart(view: TextView, text: Observable<List<TextPart>>)

    /**
     * Takes a Relay, which can both accept and emit values, and is limited to EditText.
     */
    fun setAndGetText(view: EditText, relay: Relay<String>)

    fun getText(view: TextView, consumer: Consumer<String>)

    /**
     * Both drawable setters accept null for the drawable.
     */
    fun setDrawableLeft(view: TextView, drawable: DrawableWithSize?)

    fun setDrawableRight(view: TextView, drawable: DrawableWithSize?)

    fun setMovementMethod(view: TextView, enable: Boolean)

    fun getFocus(view: TextView, consumer: Consumer<Boolean>)

}
