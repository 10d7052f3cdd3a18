package ca.lorsazo.customer.uikit.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * A ListAdapter for a sealed class.
 * For this to work, it needs to perform a bi-directional mapping between viewType and View.
 * The subclasses are sorted by their simple name, and each one's position in that order is
 * its viewType, so the mapping is a bijection.
 *
 * You won't have to declare these in your subclass. Instead you can use the companion function
 * [GenericAdapter.Companion.sealedSubclasses] which will assist you creating an instance using reflection.
 */
abstract class GenericAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    sealedSubclasses: List<KClass<out T>>
) : ListAdapter<T, VH>(diffCallback) {
    companion object {
        /**
         * Uses reflection to find sealed subclasses for a type.
         */
        inline fun <reified T : Any> sealedSubclasses(): List<KClass<out T>> {
            return T::class.sealedSubclasses
        }
    }

    // Assign a unique ViewType to ViewHolders based on their Class info.
    private val sealedSubclassesSorted: List<Pair<Int, KClass<out T>>> = sealedSubclasses
        .sortedBy { kClass -> kClass.simpleName }
        .mapIndexed { viewType, kClass -> viewType to kClass }

    private val viewTypeToClass: Map<Int, KClass<out T>>
    private val classToViewType: Map<KClass<out T>, Int>

    init {
        viewTypeToClass = sealedSubclassesSorted.toMap()
        classToViewType = sealedSubclassesSorted.map { (viewType, kClass) -> kClass to viewType }.toMap()
    }

    private fun unrecognized(message: Any): Nothing {
        throw IllegalStateException("View type unknown for '$message'")
    }

    override fun getItemViewType(position: Int) = classToViewType[getItem(position)::class] ?: unrecognized(getItem(position)::class)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        onBindViewHolder(item, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        viewTypeToClass[viewType]?.let { clazz ->
            val inflater = LayoutInflater.from(parent.context)
            onCreateViewHolder(clazz, parent, inflater)
        } ?: unrecognized(viewType)

    abstract fun onCreateViewHolder(viewType: KClass<out T>, parent: ViewGroup, inflater: LayoutInflater): VH
    abstract fun onBindViewHolder(item: T, holder: VH)
}
