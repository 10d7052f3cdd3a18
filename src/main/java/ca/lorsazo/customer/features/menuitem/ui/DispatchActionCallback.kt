package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemAction

/**
 * Same forwarding as DispatchActionReference: passes each action to dispatchAction.
 */
internal class DispatchActionCallback(private val viewModel: MenuItemDetailsViewModelImpl) : (MenuItemAction) -> Unit {
    override fun invoke(p0: MenuItemAction): Unit = viewModel.dispatchAction(p0)
}
