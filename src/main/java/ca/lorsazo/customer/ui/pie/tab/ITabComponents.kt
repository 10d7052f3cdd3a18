/*
 * Contract to add tabs, set a selected index and stream selection as a Flow.
 */
package ca.lorsazo.customer.ui.pie.tab

import kotlin.Pair

import kotlinx.coroutines.flow.Flow

interface ITabComponents {
    fun addTabs(tabs: List<Pair<*, *>>)
    fun updateTabOnScroll(selectedTab: Int)
    fun getTabSelected(): Flow<Int>
}
