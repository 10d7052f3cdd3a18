/*
 * Turns each sample MenuItemButtonState in the companion list into a freshly rendered
 * MenuItemButton, paired with its title, so that PreviewLayout can show every button variant side
 * by side.
 */
package ca.lorsazo.customer.ui.features.menuitem.previews

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.lorsazo.customer.ui.components.PreviewLayout
import ca.lorsazo.customer.ui.features.menuitem.MenuItemButton

import common.feature.menuitem.state.MenuItemButtonState

class MenuItemButtonPreview(
    context: Context,
    attrs: AttributeSet? = null
): PreviewLayout(context, attrs) {

    override fun getPreview(context: Context): List<Pair<String, View>> {
        // Each call builds new button views from the shared state list, and the titles pass
        // through unchanged as labels.
        return MenuItemButtonPreview.previews
            .map { (title, state) -> title to MenuItemButton(context).apply { render(state) } }
    }

    companion object {
        /**
         * Covers idle text at three lengths to check wrapping, plus locked, loading and sold-out
         * states; the order here is the order the previews appear in.
         */
        val previews: List<Pair<String, MenuItemButtonState>> = listOf(
            "Add Item" to MenuItemButtonState.Idle("Add To Order", "$ 0.0"),
            "Add Item Medium text" to MenuItemButtonState.Idle("Just some medium long text", "$ 0.0"),
            "Add Item Long text" to MenuItemButtonState.Idle("Very very very very very very very very very long text", "$ 0.0"),
            "Locked" to MenuItemButtonState.Locked("Add To Order"),
            "Loading" to MenuItemButtonState.Loading,
            "Sold out" to MenuItemButtonState.Unavailable("Go back")
        )
    }
}
