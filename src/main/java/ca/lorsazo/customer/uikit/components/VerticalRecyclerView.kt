/*
 * A RecyclerView that lists items vertically through LinearLayoutManager's default orientation and
 * adds a HorizontalDivider decoration to every instance at construction.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class VerticalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {

        layoutManager = LinearLayoutManager(context)

        addItemDecoration(HorizontalDivider(context))
    }

    // final so it can be called safely from init
    final override fun addItemDecoration(decor: ItemDecoration) {
        super.addItemDecoration(decor)
    }

}
