package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.menu.groceries.api.navigation.PartnerInformationParams
import ca.lorsazo.customer.menu.groceries.concrete.navigation.IGroceriesMenuNavigator
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.MenuInformationHeaderItem

class CreateAdapterSkipScoreLambda(
    private val fragment: GroceriesMenuFragment, private val groceriesCategorizedListItem: MenuInformationHeaderItem) {
    suspend operator fun invoke() {
        var latitude: Double
        var longitude: Double
        val coordinates: Coordinates? = fragment.viewModel.getCustomerQueryCoordinates()
        val navigator: IGroceriesMenuNavigator = fragment.navigationDelegate
        val partnerId = groceriesCategorizedListItem.partnerId
        // With no customer query coordinates, latitude and longitude both fall back to 0.0, so the
        // dialog still opens with location (0.0, 0.0).
        if (coordinates != null) {
            latitude = coordinates.latitude
        } else {
            latitude = 0.0
        }
        if (coordinates != null) {
            longitude = coordinates.longitude
        } else {
            longitude = 0.0
        }
        // Order type and requested time are read from the view model when this runs.
        navigator.onSkipScoreDialogClick(PartnerInformationParams(partnerId, latitude, longitude, fragment.viewModel.getCustomerQueryOrderType(), fragment.viewModel.customerQueryRequestedTime))
    }
}
