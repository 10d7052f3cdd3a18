/*
 * A FrameLayout whose saved instance state carries one extra Parcelable next to the framework's
 * own state. Callers supply a save lambda through onSaveState and a restore lambda through
 * onRestoreState. On save, the parent state and the save lambda's result are packed into
 * SavedState. On restore, the parent state is restored first, then the extra state goes to the
 * restore lambda, which must already be registered or the state is dropped.
 */
package ca.lorsazo.customer.extras.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.widget.FrameLayout

/**
 * A View that allows storing additional state within the FrameLayout's state.
 */
class StatefulView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var saveState: (() -> Parcelable?)? = null
    private var restoreState: ((Parcelable) -> Unit)? = null

    init {
        isSaveEnabled = true
    }

    @SuppressLint("RestrictedApi")
    data class SavedState(val parent: AbsSavedState, val state: Parcelable) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them: parent first, then state.
         */
        constructor(from: Parcel) : this(
            from.readParcelable<AbsSavedState>(SavedState::class.java.classLoader)!!,
            from.readParcelable<Parcelable>(SavedState::class.java.classLoader)!!,
        )

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(parent, flags)
            dest.writeParcelable(state, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    public fun onSaveState(fn: () -> Parcelable?) {
        saveState = fn
    }

    public fun <T : Parcelable> onRestoreState(fn: (T) -> Unit) {
        // Wraps the typed callback so that one untyped field can hold it.
        restoreState = { p -> fn(p as T) }
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        val saved = parcelable as SavedState

        super.onRestoreInstanceState(saved.parent)

        restoreState?.invoke(saved.state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()
        val parentState = parcelable as AbsSavedState

        // EMPTY_STATE fills in when no lambda is set or it returns null, since SavedState.state
        // cannot be null.
        val startState = saveState?.invoke() ?: AbsSavedState.EMPTY_STATE

        return SavedState(parentState, startState)
    }
}
