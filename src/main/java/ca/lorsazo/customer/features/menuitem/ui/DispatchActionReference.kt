package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemAction

/**
 * Forwards each action unchanged to the view model's dispatchAction.
 */
internal class DispatchActionReference(private val viewModel: MenuItemDetailsViewModelImpl) : (MenuItemAction) -> Unit {
    override fun invoke(p0: MenuItemAction): Unit = viewModel.dispatchAction(p0)
}
