/*
 * Sends a click on any tab view to every registered (Tab, index) listener.
 */
package ca.lorsazo.customer.uikit.pie.tab

import com.google.android.material.tabs.TabLayout.Tab

class TabViewCompositeClickListener(private val pieTab: PieTab) {

    val listeners: MutableList<((Tab, Int) -> Unit)> = mutableListOf()

    fun addListener(listener: (Tab, Int) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (Tab, Int) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Only tabs present at this call get a handler, replacing any earlier one; listeners added
     * later still fire because the list is read on each click.
     */
    fun build() {
        repeat(pieTab.tabCount) { index ->
            pieTab.getTabAt(index)!!.view.setOnClickListener {
                listeners.forEach {
                    it(pieTab.getTabAt(index)!!, index)
                }
            }
        }
    }
}
