/*
 * Declares the view work a menu screen hands off. It keeps category tabs in sync with the list
 * through a TabbedListMediator, reacts to save button state on a RecyclerView, and scrolls that
 * list. It also configures the Compose bottom button and its loading state, and toggles a sold-out
 * badge.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.stateHandler

import android.content.Context
import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuCategories
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState
import ca.lorsazo.customer.uikit.pie.tab.PieTab
import ca.lorsazo.customer.uikit.pie.tab.TabbedListMediator

interface IMenuScreenStateHandler {

    fun updateCategories(
        categories: MenuCategories,
        categoryTab: PieTab,
        container: View,
        tabbedListMediator: TabbedListMediator
    )

    fun updateMediatorWithNewIndices(
        tabbedListMediator: TabbedListMediator,
        options: List<MenuItemsAdapter>,
    )

    /**
     * motionLayout defaults to null, so callers without one may omit it. Results come back through
     * callback as a list of ints that may be null.
     */
    fun handleSaveButtonState(
        state: SaveButtonState,
        context: Context,
        recyclerView: RecyclerView,
        motionLayout: MotionLayout? = null,
        callback: ((List<Int>?) -> Unit)
    )

    fun scrollRecyclerViewToPosition(
        position: Int,
        recyclerView: RecyclerView,
    )

    /**
     * The outcome is reported through a Boolean callback, and isOnNestedScreen tells
     * implementations whether a nested screen is showing.
     */
    fun setUpAddToCartButton(
        state: SaveButtonState,
        context: Context,
        menuBottomButton: ComposeView,
        isOnNestedScreen: Boolean,
        callback: ((Boolean) -> Unit)
    )

    fun showLoadingState(
        requireContext: Context,
        menuBottomButton: ComposeView,
        showLoading: Boolean,
    )

    fun addSoldOutBadge(
        context: Context, composeTagView: ComposeView, isSoldOut: Boolean
    )

}
