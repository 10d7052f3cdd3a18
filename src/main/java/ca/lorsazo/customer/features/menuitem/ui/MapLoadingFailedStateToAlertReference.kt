package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemState

/**
 * Forwards each loading error to the view model's mapLoadingFailedStateToAlert.
 */
internal class MapLoadingFailedStateToAlertReference(private val viewModel: MenuItemDetailsViewModelImpl) : (MenuItemState.LoadingError) -> MenuItemDetailsAlert {
    override fun invoke(error: MenuItemState.LoadingError): MenuItemDetailsAlert = viewModel.mapLoadingFailedStateToAlert(error)
}
