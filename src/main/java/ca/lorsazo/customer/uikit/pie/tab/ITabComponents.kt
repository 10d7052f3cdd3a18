/*
 * Contract for a tab strip fed label/tag pairs that emits the tags of selected tabs.
 */
package ca.lorsazo.customer.uikit.pie.tab

import kotlinx.coroutines.flow.Flow

interface ITabComponents {
    fun addTabs(tabs: List<Pair<String, String>>)
    fun updateTabOnScroll(selectedTab: Int)
    val tabSelected: Flow<String>
}
