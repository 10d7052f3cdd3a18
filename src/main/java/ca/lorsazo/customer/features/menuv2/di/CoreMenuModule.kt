/*
 * Gathers the Moshi adapters for menu hours and offer models into one Moshi.Builder extension, so
 * any Moshi setup can register them all by invoking it on its builder.
 */
package ca.lorsazo.customer.features.menuv2.di

import ca.lorsazo.customer.menu.core.models.HoursJsonAdapter
import ca.lorsazo.customer.menu.core.models.offers.FlatDiscountItemJsonAdapter
import ca.lorsazo.customer.menu.core.models.offers.FreeItemJsonAdapter
import ca.lorsazo.customer.menu.core.models.offers.FreeMenuItemJsonAdapter
import ca.lorsazo.customer.menu.core.models.offers.FundedBonusJsonAdapter
import ca.lorsazo.customer.menu.core.models.offers.OffersJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Adapters added to a Moshi.Builder are consulted in the order they were added, and all before the
 * built-in ones, so this order only matters where two adapters could handle the same type.
 */
val coreMenuAdapters: Moshi.Builder.() -> Unit = {
    add(HoursJsonAdapter)

    add(OffersJsonAdapter)
    add(FundedBonusJsonAdapter)
    add(FreeItemJsonAdapter)
    add(FreeMenuItemJsonAdapter)
    add(FlatDiscountItemJsonAdapter)
}
