package ca.lorsazo.customer.uikit.adapters.gencycler

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a plain list of models. Subclasses read the rows from [elements] and
 * create and bind their own view holders; [replace] swaps the whole list and redraws it.
 */
abstract class GencyclerRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * The rows in display order. Change it through [replace] so the list is redrawn.
     */
    val elements: MutableList<T> = mutableListOf()

    override fun getItemCount(): Int = elements.size

    fun replace(newElements: List<T>) {
        elements.clear()
        elements.addAll(newElements)
        notifyDataSetChanged()
    }
}
