/*
 * Drives the menu screen's views: it draws the bottom add-to-cart button and the sold-out tag as
 * Compose content, scrolls the item list to positions reported in the save state, and gives
 * category tabs to a tab-list mediator. One flag is shared between showLoadingState and
 * setUpAddToCartButton. Once loading is shown, later setup calls leave the button alone until
 * loading is switched off.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.stateHandler

import android.content.Context
import android.view.View

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.concrete.menuItem.extensions.endTransition
import ca.lorsazo.customer.concrete.menuItem.extensions.saveButtonState
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuCategories
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.compose.buttons.LabelValueButton
import ca.lorsazo.customer.uikit.pie.compose.tag.ComposePIETag
import ca.lorsazo.customer.uikit.pie.compose.tag.PIETagVariant
import ca.lorsazo.customer.uikit.pie.compose.tag.PIETagVariantSize
import ca.lorsazo.customer.uikit.pie.tab.PieTab
import ca.lorsazo.customer.uikit.pie.tab.TabbedListMediator

import com.privomex.pie.theme.JetTheme

class MenuScreenStateHandler : IMenuScreenStateHandler {

    /**
     * Set only by showLoadingState. While it is true, setUpAddToCartButton returns early, so a
     * fresh label cannot replace the progress button.
     */
    private var addToCartClicked = false

    override fun showLoadingState(
        requireContext: Context,
        menuBottomButton: ComposeView,
        showLoading: Boolean
    ) {
        addToCartClicked = showLoading
        menuBottomButton.setContent {
            JetTheme {
                LabelValueButton(showProgress = showLoading)
            }
        }
    }

    override fun handleSaveButtonState(
        state: SaveButtonState,
        context: Context,
        recyclerView: RecyclerView,
        motionLayout: MotionLayout?,
        callback: (List<Int>?) -> Unit,
    ) {
        when {
            // A null or empty error list means nothing scrolls and the callback receives null.
            state.scrollToOnError.isNullOrEmpty() -> callback(null)
            else -> {
                // Only the first error position is scrolled to, but the whole list goes to the
                // callback. For example, [4, 9] scrolls to 4 and reports [4, 9]. Any running
                // motion transition is ended before scrolling.
                state.scrollToOnError?.firstOrNull()?.let { position ->
                    motionLayout?.endTransition()
                    scrollRecyclerViewToPosition(position, recyclerView)
                    callback(state.scrollToOnError)
                }
            }
        }
    }

    /**
     * The cast throws if the list uses any other layout manager. An offset of 0 aligns the item's
     * top with the list's top edge.
     */
    override fun scrollRecyclerViewToPosition(position: Int, recyclerView: RecyclerView) {
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    override fun addSoldOutBadge(context: Context, composeTagView: ComposeView, isSoldOut: Boolean) {
        // When the item is not sold out, the view is left as it is and is not hidden.
        if (!isSoldOut) return
        composeTagView.visibility = View.VISIBLE
        composeTagView.setContent {
            JetTheme {
                ComposePIETag(
                    null,
                    true,
                    context.getString(R.string.vrmi_sold_out),
                    PIETagVariant.SUBTLE_NEUTRAL,
                    PIETagVariantSize.SMALL
                )
            }
        }
    }

    override fun setUpAddToCartButton(
        state: SaveButtonState,
        context: Context,
        menuBottomButton: ComposeView,
        isOnNestedScreen: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        if (addToCartClicked) return
        // Start, centered and end texts come from the context's saveButtonState extension, which
        // uses the nested-screen flag.
        val (buttonStartText, buttonCenteredText, buttonEndText) = context.saveButtonState(state, isOnNestedScreen)
        menuBottomButton.setContent {
            JetTheme {
                LabelValueButton(
                    buttonStartText = buttonStartText,
                    buttonCenteredText = buttonCenteredText,
                    buttonEndText = buttonEndText,
                    onClickParams = remember(callback) { { callback(true) } }
                )
            }
        }
    }

    override fun updateCategories(
        categories: MenuCategories,
        categoryTab: PieTab,
        container: View,
        tabbedListMediator: TabbedListMediator,
    ) {
        // Tabs are added before the mediator is attached. With no tabs, the whole container is
        // hidden and the mediator is never attached.
        categories?.tabs?.let { tabs ->
            categoryTab.addTabs(tabs)
            tabbedListMediator.attach()
        } ?: run { container.visibility = View.GONE }
    }

    override fun updateMediatorWithNewIndices(
        tabbedListMediator: TabbedListMediator,
        options: List<MenuItemsAdapter>,
    ) {
        // Builds one entry per adapter item, so indices match list positions. A category header
        // gives its id and any other item gives an empty string. For example, [header a, item,
        // header b] gives ["a", "", "b"].
        tabbedListMediator.updateMediatorWithNewIndices(options.map { menu -> if (menu is MenuItemsAdapter.CategoryHeader) menu.id else "" })
    }
}
