/*
 * Carries a menu's header as one immutable value: identity, rating, open state, offers and
 * upcoming hours, with nullable fields for optional delivery, fee, banner and disclaimer sections.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

import ca.lorsazo.customer.menu.core.models.Hours
import ca.lorsazo.customer.menu.core.models.offers.Offers

/**
 * The generated equals compares every field, the upcoming schedule list included.
 */
data class MenuInformationHeader(
    val id: String,
    val timeZone: String,
    val name: String,
    val scoreInt: Int,
    val score: String,
    val isNew: Boolean,
    val isOpen: Boolean,
    val address: String,
    val openingTime: Long?,
    val imageUrl: String?,
    val estimatedDeliveryTime: EstimatedDeliveryTime?,
    val deliveryFeeInformation: DeliveryFees?,
    val banner: Banner?,
    val disclaimerModal: DisclaimerModal?,
    val menuDisclaimer: MenuDisclaimer?,
    val offers: Offers,
    val upcomingSchedule: List<Hours>,
    val menuItemSpecialInstructions: Boolean,
    val additionalInfoText: AdditionalInformationText?
)
