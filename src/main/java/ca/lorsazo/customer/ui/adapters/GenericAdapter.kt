/*
 * Gives each runtime class of a sealed item type its own RecyclerView view type, so subclasses
 * only bind items and build holders per class. Classes are sorted by simple name and numbered from
 * zero. getItemViewType maps an item's class to its number, and onCreateViewHolder maps the number
 * back.
 */
package ca.lorsazo.customer.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kotlin.reflect.KClass

abstract class GenericAdapter<T : Any, VH : RecyclerView.ViewHolder>(
        diffCallback: DiffUtil.ItemCallback<T>,
        sealedSubclasses: List<KClass<out T>>
) : ListAdapter<T, VH>(diffCallback) {

    /**
     * Example: classes Text and Header give Header 0 and Text 1.
     */
    private val sealedSubclassesSorted = sealedSubclasses.sortedBy {
        it.simpleName
    }.mapIndexed { i, kc -> Pair(i, kc) }

    private val viewTypeToClass: Map<Int, KClass<out T>> =
            sealedSubclassesSorted.map { it.first to it.second }.toMap()
    private val classToViewType: Map<KClass<out T>, Int> =
            sealedSubclassesSorted.map { it.second to it.first }.toMap()

    companion object {
        // Lists only the direct sealed subclasses, in the form the constructor takes.
        inline fun <reified T : Any> sealedSubclasses(): List<KClass<out T>> {
            return T::class.sealedSubclasses
        }
    }

    override fun getItemViewType(position: Int): Int {
        val kc = getItem(position)::class
        // Only exact classes from the list match, so an item whose class is a deeper subclass
        // throws here.
        return classToViewType[kc] ?: error("View type unknown for '$kc'")
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        onBindViewHolder(item, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val kc = viewTypeToClass[viewType] ?: error("View type unknown for '$viewType'")
        val inflater = LayoutInflater.from(parent.context)

        return onCreateViewHolder(kc, parent, inflater)
    }

    abstract fun onBindViewHolder(item: T, holder: VH)
    abstract fun onCreateViewHolder(
            viewType: KClass<out T>,
            parent: ViewGroup,
            inflater: LayoutInflater
    ): VH
}
