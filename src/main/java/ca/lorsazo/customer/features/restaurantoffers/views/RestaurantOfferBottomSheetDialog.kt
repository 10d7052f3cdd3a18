/*
 * Shows a bottom sheet that lists restaurant offers (bonus points, flat discounts and free items)
 * and reports its dismissal to analytics. When the view is created, it reads the last displayed
 * partner. If that partner carries offers, list rows are built straight from its bonuses, flat
 * discounts and free items. Otherwise a legacy path combines funded offers from the offers
 * repository with the menu held by the order manager. Both paths hand their rows to a
 * RestaurantOffersAdapter on the dialog's list, and both dismissal routes send an event built from
 * the repository's offers.
 */
package ca.lorsazo.customer.features.restaurantoffers.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.base.bottomsheet.ScrollableBottomSheetDialogFragmentUI
import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItem
import ca.lorsazo.customer.features.restaurantoffers.adapters.RestaurantOffersAdapter
import ca.lorsazo.customer.features.restaurantoffers.adapters.RestaurantOffersListItem
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOfferType
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers
import ca.lorsazo.customer.features.restaurantoffers.modules.IRestaurantOffersRepository
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.reactive.orEmpty
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.DialogRestaurantOfferBinding
import org.koin.android.ext.android.inject

class RestaurantOfferBottomSheetDialog : ScrollableBottomSheetDialogFragmentUI() {

    /**
     * Dependencies are resolved lazily through Koin, on first access rather than at construction.
     */
    private val offersRepository by inject<IRestaurantOffersRepository>()
    private val orderManager by inject<OrderManager>()
    private val partnerProvider by inject<ICurrentPartnerProvider>()
    private val analytics by inject<Analytics>()

    /**
     * Rows come out in a fixed order: bonus offers first, then flat discounts, then free items. A
     * null partner or missing offer group adds nothing, so the result may be empty.
     */
    private fun createOfferStubs(partner: Partner?): List<RestaurantOffersListItem> = getRestaurantOffers(partner) +
        getFlatDiscountOffers(partner) +
        getFreeItems(partner)

    /**
     * Concatenates bonus, flat-discount and free-item offers in that order. A null container or
     * null list adds nothing, so null input yields an empty list. Both the legacy list and the
     * dismiss event's offer ids come from here.
     */
    private fun getCombinedOffers(restaurantOffers: RestaurantFundedOffers?): List<RfoOffers> {
        val fbOffers = restaurantOffers?.fundedBonusOffers.orEmpty()
        val fdOffers = restaurantOffers?.flatDiscountOffers.orEmpty()
        val freeItem = restaurantOffers?.freeItems.orEmpty()
        return fbOffers + fdOffers + freeItem
    }

    private fun getFlatDiscountOffers(partner: Partner?): List<RestaurantOffersListItem> {
        // The elvis return leaves the whole function when the partner, its offers or this list is
        // null.
        val flatDiscountOffers = partner?.offers?.flatDiscountOffers ?: return emptyList()
        return flatDiscountOffers.map {
            // Only the offer id, partner id, type and banner text are filled; every other
            // RfoOffers slot stays null.
            RestaurantOffersListItem.FlatDiscountOffer(
                RfoOffers(
                    it.offerId,
                    partner.id,
                    RfoOfferType.FLAT_DISCOUNT,
                    null,
                    null,
                    null,
                    null,
                    null,
                    it.bannerText,
                )
            )
        }
    }

    private fun getFreeItems(partner: Partner?): List<RestaurantOffersListItem> {
        val freeItemOffers = partner?.offers?.freeItems ?: return emptyList()
        return freeItemOffers.map {
            // Name, image and price come from the partner's own menu item; the legacy path instead
            // looks them up in the menu by id.
            RestaurantOffersListItem.FreeItem(
                RfoOffers(
                    it.id,
                    partner.id,
                    RfoOfferType.FREE_ITEM,
                    it.orderMinimum,
                    it.menuItem.id,
                    it.menuItem.name,
                    null,
                    null,
                    null,
                ),
                it.menuItem.name,
                it.menuItem.imageUrl,
                it.menuItem.subtotal
            )
        }
    }

    private fun getOfferListItem(
        restaurantOffers: RestaurantFundedOffers?,
        restaurantWithMenu: RestaurantWithMenu?,
    ): List<RestaurantOffersListItem> {
        // Both inputs are required; either one missing gives an empty list rather than a partial
        // one.
        if (restaurantWithMenu == null || restaurantOffers == null) return emptyList()
        // Flattens every menu group so that the free-item lookup by id searches the whole menu.
        val menuItems = restaurantWithMenu.menu.menuGroups.flatMap { it.menuItems }
        return getCombinedOffers(restaurantOffers)
            .mapNotNull { rfoOffer -> mapRfoOfferToListItem(rfoOffer, menuItems) }
    }

    /**
     * Returns null for rows that cannot be shown, and the caller's mapNotNull drops them. For
     * example, three offers where the free item's menuItemId is in no menu group yield two rows.
     */
    private fun mapRfoOfferToListItem(rfoOffers: RfoOffers, menuItems: List<MenuItem>) = when (rfoOffers.offerType) {
        RfoOfferType.RFB -> RestaurantOffersListItem.RfbOffer(rfoOffers)
        RfoOfferType.FLAT_DISCOUNT -> RestaurantOffersListItem.FlatDiscountOffer(rfoOffers)
        // The price here is the menu item's centsPrice, whereas the partner path uses the item's
        // subtotal.
        RfoOfferType.FREE_ITEM -> menuItems.firstOrNull { menuItem -> menuItem.id == rfoOffers.menuItemId }?.let { menuItem ->
            RestaurantOffersListItem.FreeItem(rfoOffers, menuItem.name, menuItem.imageUrl, menuItem.centsPrice)
        }
        RfoOfferType.UNKNOWN, null -> null
    }

    private fun getRestaurantOffers(partner: Partner?): List<RestaurantOffersListItem> {
        // Each bonus fills the minimum-subtotal and points slots, with points converted by toInt.
        val bonuses = partner?.offers?.bonuses ?: return emptyList()
        return bonuses.map { bonus ->
            RestaurantOffersListItem.RfbOffer(
                RfoOffers(
                    bonus.id,
                    partner.id,
                    RfoOfferType.RFB,
                    null,
                    null,
                    null,
                    bonus.minimumSubtotal,
                    bonus.points.toInt(),
                    null,
                )
            )
        }
    }

    private fun legacySetUpOffersList(binding: DialogRestaurantOfferBinding) {
        // Data comes from the repository's step-3 modal offers and the order manager's last
        // displayed restaurant.
        val listData = getOfferListItem(
            offersRepository.getRestaurantOffersInfoForStep3Modal(),
            orderManager.offersLastDisplayedRestaurantHack
        )
        // The adapter is given the fragment's lifecycle, not the view lifecycle used for data
        // binding.
        val adapter = RestaurantOffersAdapter(listData, lifecycle)
        binding.dialogRestaurantOffersList.adapter = adapter
    }

    private fun setUpOffers(binding: DialogRestaurantOfferBinding, currentPartner: Partner?) {
        val listData = createOfferStubs(currentPartner)
        val adapter = RestaurantOffersAdapter(listData, lifecycle)
        binding.dialogRestaurantOffersList.adapter = adapter
    }

    /**
     * Offer ids always come from the repository's funded offers, whichever path built the visible
     * list.
     */
    fun trackDismiss() {
        val restaurant = orderManager.restaurantWithMenu
        val restaurantOffers = offersRepository.getRestaurantOffersInfoForStep3Modal()

        // The restaurant id is mapped out of the order manager's value, and orEmpty covers the
        // case where none is present.
        val restaurantId = restaurant.map { it.id }.orEmpty()
        val offerIds = getCombinedOffers(restaurantOffers).map { offer -> offer.offerId }
        analytics.trackEvent(
            GoogleTagManager.Engagement.OfferModalDismissClicked(restaurantId, offerIds)
        )
    }

    override fun bottomSheetDismissed() {
        super.bottomSheetDismissed()
        // Tracking runs after the base class has finished its own dismissal handling.
        trackDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through an inflater cloned under Theme_CustomerApp, so the layout resolves that
        // theme whatever the host's theme is.
        return inflater.cloneInContext(
            ContextThemeWrapper(
                context,
                ca.lorsazo.customer.uikit.R.style.Theme_CustomerApp
            )
        )
            .inflate(R.layout.dialog_restaurant_offer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view that is already inflated; the !! throws if the layout yields no binding.
        val binding = DataBindingUtil.bind<DialogRestaurantOfferBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        val currentPartner = partnerProvider.lastDisplayedPartner
        // The legacy path is taken when there is no partner or the partner has no offers object.
        if (currentPartner?.offers == null) {
            legacySetUpOffersList(binding)
        } else {
            setUpOffers(binding, currentPartner)
        }

        binding.apply {
            // The click is debounced with an interval of 300. It tracks before dismissing, so the
            // event is sent while the fragment is still showing.
            dialogRestaurantOffersDismissButton.setOnClickListener(object : DebounceOnClickListener(300) {
                override fun doClick(view: View) {
                    trackDismiss()
                    dismiss()
                }
            })
        }
    }

    /**
     * Finds the sheet's container, forces it expanded and makes its height wrap the content.
     * Nothing happens if there is no dialog or the view is not found.
     */
    override fun patchScrollBehaviour() {
        dialog?.findViewById<View?>(com.lorretor.lorsazo_android.R.id.design_bottom_sheet)?.also { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheet.layoutParams = layoutParams
        }
    }
}
