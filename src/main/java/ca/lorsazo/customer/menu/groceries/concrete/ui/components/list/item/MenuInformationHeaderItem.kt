/*
 * Holds, as one immutable value, the header data for a partner's grocery menu (name, score, open
 * state, delivery fees, schedule, banner and disclaimer) and is usable wherever a
 * GroceriesStep3Item is expected.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item

import ca.lorsazo.customer.menu.core.models.Hours
import ca.lorsazo.customer.menu.core.ui.OfferItem
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.BannerType
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.DeliveryFees
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.DisclaimerModal
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuDisclaimer

/**
 * Data-class equality and copy cover every constructor property, so headers differing only in
 * bannerText compare unequal. The last five properties default to null and may be omitted. Score
 * and opening time each come in two forms: scoreInt with score, and nullable openingTimeLong with
 * openingTime.
 */
public data class MenuInformationHeaderItem(
    val partnerId: String,
    val name: String,
    val timeZone: String,
    val scoreInt: Int,
    val score: String,
    val isNew: Boolean,
    val isOpen: Boolean,
    val address: String,
    val openingTimeLong: Long?,
    val openingTime: String,
    val estimatedDeliveryTime: String,
    val deliveryFees: DeliveryFees?,
    val deliveryFeeInformation: String,
    val offerItem: OfferItem?,
    val acceptsPickup: Boolean,
    val upcomingSchedule: List<Hours>,
    val disclaimerModal: DisclaimerModal? = null,
    val bannerType: BannerType? = null,
    val bannerText: String? = null,
    val menuDisclaimer: MenuDisclaimer? = null,
    val additionalInformation: String? = null,
) : GroceriesStep3Item()
