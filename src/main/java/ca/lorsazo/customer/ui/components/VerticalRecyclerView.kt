/*
 * RecyclerView that is set up at construction with a vertical LinearLayoutManager and a
 * HorizontalDivider item decoration.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.uikit.components.HorizontalDivider

open class VerticalRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(HorizontalDivider(context))
    }

    /**
     * Being final, this cannot be overridden, so the call in init never runs subclass code before
     * the subclass is initialized.
     */
    final override fun addItemDecoration(decor: ItemDecoration) {
        super.addItemDecoration(decor)
    }
}
