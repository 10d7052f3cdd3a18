package ca.lorsazo.customer.uikit.pie.tab

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a [PieTab] and a sectioned list in step. A click on a tab jumps the list to the header row
 * of that tab's section; scrolling the list selects the tab of the section on top.
 *
 * Tabs are matched to rows by id: each tab's tag (the second value given to [PieTab.addTabs]) is
 * the id of a header row in the list set by [updateMediatorWithNewIndices], one entry per adapter
 * row, empty for rows that are not headers.
 */
class TabbedListMediator(
    private val tabbedListRecyclerView: RecyclerView,
    private val tabbedListHeader: PieTab,
    private val onTabClicked: () -> Unit,
) {

    private var rowIds: List<String> = emptyList()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = layoutManager.findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return
            // The section on top is the one of the nearest header at or above the first visible row.
            val header = (minOf(first, rowIds.lastIndex) downTo 0).firstOrNull { rowIds[it].isNotEmpty() } ?: return
            val tabIndex = tabIndexOf(rowIds[header])
            if (tabIndex >= 0) tabbedListHeader.updateTabOnScroll(tabIndex)
        }
    }

    /**
     * Call after the tabs are added: the click handlers are set on the tab views present now.
     */
    fun attach() {
        TabViewCompositeClickListener(tabbedListHeader).apply {
            addListener { tab, _ ->
                onTabClicked()
                val row = rowIds.indexOf("${tab.tag}")
                if (row >= 0) {
                    (tabbedListRecyclerView.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(row, 0)
                        ?: tabbedListRecyclerView.scrollToPosition(row)
                }
            }
            build()
        }
        tabbedListRecyclerView.removeOnScrollListener(scrollListener)
        tabbedListRecyclerView.addOnScrollListener(scrollListener)
    }

    fun updateMediatorWithNewIndices(ids: List<String>) {
        rowIds = ids
    }

    private fun tabIndexOf(id: String): Int =
        (0 until tabbedListHeader.tabCount).firstOrNull { "${tabbedListHeader.getTabAt(it)?.tag}" == id } ?: -1
}
