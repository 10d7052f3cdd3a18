/*
 * Connects Android text views to RxJava streams and to plain values for data binding, covering
 * text, styled and highlighted text, text color, focus, link handling and left or right compound
 * drawables. Every subscription is passed to lifecycle.disposeOnDestroy, so it stays active until
 * that lifecycle is destroyed. Most incoming streams go through distinctUntilChanged, and several
 * also compare each value with the text already shown, so the view is written only when its
 * content would change. setAndGetText builds a two-way binding by reading edits into a relay and
 * writing the relay's new values back to the same EditText.
 */
package ca.lorsazo.customer.extras.databinding

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle

import arrow.core.toOption

import ca.lorsazo.customer.core_android.extensions.highlightTerm
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.utils.BitmapUtils
import ca.lorsazo.customer.core_android.utils.DrawableWithSize
import ca.lorsazo.customer.extras.extensions.toSpannable
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.jakewharton.rxrelay2.Relay

import common.model.RichText

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

class TextViewBindingAdapterImpl(
    private val lifecycle: Lifecycle
) : TextViewBindingAdapter {

    override fun getFocus(view: TextView, consumer: Consumer<Boolean>) {
        val disposable = view.focusChanges()
            .subscribe(consumer)
        lifecycle.disposeOnDestroy(disposable)
    }

    override fun getText(view: TextView, consumer: Consumer<String>) {
        val disposable = view.textChanges()
            .skip(if (view.text.isEmpty()) 1 else 0)
            .map { it.toString() }
            .subscribe(consumer)
        lifecycle.disposeOnDestroy(disposable)
    }

    override fun setAndGetText(view: EditText, relay: Relay<String>) {
        // Edits typed by the user flow into the relay here and then come back through the relay's
        // own stream. The filter below stops that loop, because an emitted value equal to the
        // field's current text is never written back.
        getText(view, relay)

        val mainObservable = relay.distinctUntilChanged()
        val disposable = mainObservable
            .filter { currentString -> currentString != view.text.toString() }
            .subscribe { text ->
                setText(view, text)
            }
        lifecycle.disposeOnDestroy(disposable)
    }

    override fun setDrawableLeft(view: TextView, drawable: DrawableWithSize?) {
        // The array is ordered left, top, right, bottom. Only index 0 is replaced, and a null
        // argument clears the left drawable.
        val compoundDrawables = view.compoundDrawables
        view.setCompoundDrawablesWithIntrinsicBounds(
            drawableFromDrawableWithSize(view, drawable),
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
        )
    }

    override fun setDrawableRight(view: TextView, drawable: DrawableWithSize?) {
        val compoundDrawables = view.compoundDrawables
        view.setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            compoundDrawables[1],
            drawableFromDrawableWithSize(view, drawable),
            compoundDrawables[3]
        )
    }

    override fun setMovementMethod(view: TextView, enable: Boolean) {
        view.movementMethod = if (enable) LinkMovementMethod.getInstance() else null
    }

    override fun setStyledText(view: TextView, text: Observable<List<RichText>>) {
        val disposable = text
            .distinctUntilChanged()
            .map { it.toSpannable(view.context) }
            .filter { it != view.text }
            .subscribe {
                view.text = it
            }
        lifecycle.disposeOnDestroy(disposable)
    }

    override fun setText(view: TextView, text: Observable<String>) {
        val disposable = text
            .distinctUntilChanged()
            .filter { it != view.text.toString() }
            .subscribe { str -> setText(view, str) }
        lifecycle.disposeOnDestroy(disposable)
    }

    override fun setTextColor(view: TextView, colorRes: Int) {
        // colorRes is resolved as a theme attribute through getColorFromAttr. The Observable
        // overload below treats its values the same way.
        view.setTextColor(view.context.getColorFromAttr(colorRes))
    }

    override fun setTextPart(view: TextView, text: Observable<List<TextPart>>) {
        val disposable = text
            .distinctUntilChanged()
            .subscribe { setTextPart(view, it) }
        lifecycle.disposeOnDestroy(disposable)
    }

    override fun setTextColor(view: TextView, observable: Observable<Int>) {
        val disposable = observable
            .distinctUntilChanged()
            .subscribe { colorInt ->
                view.setTextColor(view.context.getColorFromAttr(colorInt))
            }
        lifecycle.disposeOnDestroy(disposable)
    }

    override fun setTextPart(view: TextView, text: List<TextPart>?) {
        // A null list clears the view.
        if (text == null) {
            view.text = ""
        } else {
            view.setTextParts(text)
        }
    }

    override fun setText(view: TextView, text: Observable<String>, term: Observable<String>) {
        // withLatestFrom emits only when text emits, and only after term has produced at least one
        // value. A new term by itself does not re-highlight the text. distinctUntilChanged then
        // drops repeated (text, term) pairs.
        val disposable = text.withLatestFrom(term)
            .distinctUntilChanged()
            .subscribe { (fullText, highlightedPart) ->
                view.text = fullText.highlightTerm(
                    highlight = highlightedPart.toOption(),
                    typeface = ResourcesCompat.getFont(view.context, R.font.jet_sans_digital_extra_bold_italic).toOption()
                )
            }
        lifecycle.disposeOnDestroy(disposable)
    }

    private fun drawableFromDrawableWithSize(view: TextView, drawable: DrawableWithSize?): Drawable? {
        // A null DrawableWithSize yields null. Otherwise the vector resource is rendered at the
        // given size and wrapped as a BitmapDrawable.
        return drawable
            .toOption()
            .map { BitmapUtils.getBitmapFromVectorDrawableWithSize(view.context, it.drawableId, it.size) }
            .map { BitmapDrawable(view.resources, it) }
            .orNull()
    }

    private fun setText(view: EditText, str: String) {
        // The replacement runs later from the view's message queue, not synchronously inside the
        // subscriber.
        view.post { setTextPreservingCursor(view, str) }
    }

    private fun setText(view: TextView, str: String) {
        view.text = str
    }

    companion object {
        /**
         * The range 0 to the current length covers all existing content, so str fully replaces it,
         * and an empty str clears the field.
         */
        fun setTextPreservingCursor(view: EditText, str: String) {
            // Replaces the editable content in place instead of calling setText on the EditText.
            view.editableText.replace(
                0,
                view.text.length,
                str)
        }
    }
}
