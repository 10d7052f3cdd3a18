package ca.lorsazo.customer.core_android.extensions

import android.content.res.Resources
import android.graphics.Point
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.getSystemService
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Shows the fragment's view, when it has one. */
fun Fragment.show() {
    view?.show()
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shown when [visible], else gone. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.toggleVisibility(visible: Boolean) = setVisible(visible)

/** Gone when [gone], else shown. */
fun View.setGone(gone: Boolean) = setVisible(!gone)

/** Pixels for this many dp at the screen's density. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

fun toPx(dp: Int): Int = dp.dp

/** Clicks, at most one per [windowMillis]. */
fun View.clicks(windowMillis: Long): Observable<Unit> = clicks().throttleFirst(windowMillis, TimeUnit.MILLISECONDS)

/** Runs [action] on a click, at most once per 300 ms. */
fun View.clicks(action: () -> Unit) = debounceClick(action = action)

/** Runs [action] on a click unless the previous one ran less than [windowMillis] before. */
fun View.debounceClick(windowMillis: Long = 300L, action: () -> Unit) =
    setOnClickListener(object : DebounceOnClickListener(windowMillis) {
        override fun doClick(v: View) = action()
    })

fun Fragment.getNavController(): NavController = findNavController()

var View.layoutHeight: Int
    get() = layoutParams.height
    @JvmName("assignLayoutHeight") set(value) = setLayoutHeight(value)

fun View.setLayoutHeight(height: Int) {
    layoutParams = layoutParams.apply { this.height = height }
}

private inline fun View.updateMargin(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.block()
    layoutParams = params
}

fun View.setMarginTop(margin: Int) = updateMargin { topMargin = margin }

fun View.setMarginBottom(margin: Int) = updateMargin { bottomMargin = margin }

fun View.setMarginLeft(margin: Int) = updateMargin { leftMargin = margin }

fun View.setMarginRight(margin: Int) = updateMargin { rightMargin = margin }

fun View.setMarginStart(margin: Int) = updateMargin { marginStart = margin }

fun View.setMarginEnd(margin: Int) = updateMargin { marginEnd = margin }

fun View.setConstraintHorizontalBias(bias: Float) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.horizontalBias = bias
    layoutParams = params
}

/** Once the view is attached, runs [action] on its next frame, unless the view has left the window by then (its screen gone). */
fun View.doOnAttachThenPost(action: () -> Unit) = doOnAttach { post { if (isAttachedToWindow) action() } }

/** Calls [block] with each set of window insets the view receives. */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

fun View.getLocationOnScreen(): Point {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}

/** The colour that the theme attribute [attr] resolves to. */
fun View.getColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}

fun View.setupDialogDismiss(dialog: DialogFragment) = setOnClickListener { dialog.dismiss() }

fun View.requestFocusWithKeyboard() {
    requestFocus()
    context.getSystemService<InputMethodManager>()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("requestFocusWithKeyboardOf")
fun requestFocusWithKeyboard(view: View) = view.requestFocusWithKeyboard()

/** Drops emoji (surrogate pairs and other symbols) from what is typed. */
fun EditText.excludeEmojiFilter() {
    val emojiFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = (start until end).filter {
            val type = Character.getType(source[it])
            type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()
        }
        if (kept.size == end - start) null else kept.map { source[it] }.joinToString("")
    }
    filters = filters + emojiFilter
}

fun Int.translateImeAction(): ImeAction = when (this) {
    EditorInfo.IME_ACTION_NONE -> ImeAction.None
    EditorInfo.IME_ACTION_GO -> ImeAction.Go
    EditorInfo.IME_ACTION_SEARCH -> ImeAction.Search
    EditorInfo.IME_ACTION_SEND -> ImeAction.Send
    EditorInfo.IME_ACTION_NEXT -> ImeAction.Next
    EditorInfo.IME_ACTION_DONE -> ImeAction.Done
    EditorInfo.IME_ACTION_PREVIOUS -> ImeAction.Previous
    else -> ImeAction.Unspecified
}

@JvmName("translateImeActionOf")
fun translateImeAction(action: Int): ImeAction = action.translateImeAction()

fun RecyclerView.getFirstVisiblePosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

fun RecyclerView.getFirstCompletelyVisiblePosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION

fun RecyclerView.getLastCompletelyVisiblePosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION

/** The tab whose tag is [tag], if any. */
fun TabLayout.findTabByTag(tag: Any?): TabLayout.Tab? =
    (0 until tabCount).mapNotNull { getTabAt(it) }.firstOrNull { it.tag == tag }

fun <T> T.getExhaustive(): T = this

/** `Do exhaustive when (x) { ... }`: the kotlin package's Do. */
typealias Do = ca.lorsazo.customer.kotlin.Do
