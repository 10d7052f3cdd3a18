package ca.lorsazo.customer.extras.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.parcelize.Parcelize

/**
 * A RecyclerView that saves and restores the state of its adapter.
 *
 * The adapter is expected to be a [ListAdapter]. While binding, it keeps track of
 * the view holders that are [Stateful] so that their state can be saved and
 * handed back to them when the adapter is restored.
 */
class StatefulRecyclerView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    abstract class ListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
        callback: DiffUtil.ItemCallback<T>,
    ) : androidx.recyclerview.widget.ListAdapter<T, VH>(callback), Stateful {

        /**
         * Last bound Stateful holder per adapter position. Rebinding a position replaces its
         * entry, and the saved array follows these keys in ascending order.
         */
        private val statefulVHs: MutableMap<Int, Stateful> = mutableMapOf()
        /**
         * States waiting to be applied on the next bind of that position. A null value marks a
         * state already handed over.
         */
        private val pendingStates: MutableMap<Int, Parcelable?> = mutableMapOf()

        fun clearSavedStates() {
            statefulVHs.clear()
            pendingStates.clear()
        }

        public override fun getItem(position: Int): T = super.getItem(position)

        override fun onBindViewHolder(holder: VH, position: Int) {
            val isStateful = holder is Stateful
            if (isStateful) {
                statefulVHs.values.remove(holder)
                statefulVHs[position] = holder as Stateful
            }

            val pendingState = pendingStates[position]
            if (isStateful && pendingState != null) {
                (holder as Stateful).onRestoreInstanceState(pendingState)
                // Cleared so a pending state is applied only once, not on every later rebind.
                pendingStates[position] = null
            }
        }

        override fun onRestoreInstanceState(parcelable: Parcelable) {
            val saved = parcelable as SavedState

            // Each saved state is queued for the position it was saved from, so it also reaches a
            // new adapter that has bound no holder yet. Example: states saved at positions
            // [0, 2, 5] are applied on the next binds of positions 0, 2 and 5.
            val keys = saved.positions.toList()
            val parcelables = saved.parcelables.toList()
            parcelables
                .take(keys.size)
                .zip(keys)
                .map { it.second to it.first }
                .forEach { (pos, parcelable) ->
                    pendingStates[pos] = parcelable
                }
        }

        override fun onSaveInstanceState(): Parcelable {
            // Sorted, and saved with these positions so onRestoreInstanceState can pair them again.
            val positions = statefulVHs.keys.sorted()
            val items = positions.map { statefulVHs[it]!! }
            val parcelables = items.map { it.onSaveInstanceState() }

            return SavedState(positions.toIntArray(), parcelables.toTypedArray())
        }

        @Parcelize
        data class SavedState(
            val positions: IntArray,
            val parcelables: Array<Parcelable>,
        ) : Parcelable {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SavedState) return false
                if (parcelables != other.parcelables) return false
                return true
            }

            override fun hashCode(): Int {
                return parcelables.contentHashCode()
            }
        }

        override fun onViewRecycled(holder: VH) {
            // Kept under its position so the holder bound there next gets this state back.
            val pos = holder.adapterPosition
            if (holder is Stateful) pendingStates[pos] = holder.onSaveInstanceState()
        }
    }

    data class SavedState(val parent: Parcelable, val adapter: Parcelable?) :
        View.BaseSavedState(parent), Parcelable {

        /**
         * Reads in the order writeToParcel writes: the RecyclerView state first, then the adapter
         * state.
         */
        constructor(parcel: Parcel) : this(
            RecyclerView.SavedState.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(SavedState::class.java.classLoader),
        )

        // The parent state is written directly, then the adapter state follows it
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parent.writeToParcel(parcel, flags)
            parcel.writeParcelable(adapter, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    interface Stateful {
        public fun onRestoreInstanceState(parcelable: Parcelable): Unit

        public fun onSaveInstanceState(): Parcelable
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        val saved = parcelable as SavedState

        // The parent state is restored first, and the adapter state is forwarded only when the
        // adapter is this ListAdapter.
        super.onRestoreInstanceState(saved.parent)

        if (saved.adapter != null) {
            (adapter as? ListAdapter<*, *>)?.onRestoreInstanceState(saved.adapter)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val adapterData = (adapter as? ListAdapter<*, *>)?.onSaveInstanceState()
        val parcelable = super.onSaveInstanceState()!!

        return SavedState(parcelable, adapterData)
    }
}
