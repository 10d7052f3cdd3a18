/*
 * Assembles one Moshi.Builder preloaded with the app's legacy JSON adapters and an enum adapter
 * for RestaurantType. The builder is filled once, when an instance is constructed, and callers
 * reach it only through the builder property. Moshi consults registered entries in the order they
 * were added, so the sequence in the apply block sets precedence: an entry near the top wins over
 * a later one that could handle the same type. NullableEnumMoshiConverter supplies the enum
 * adapter that tolerates unknown and null values.
 */
package ca.lorsazo.customer.services.network

import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartMessageJsonAdapter
import ca.lorsazo.customer.features.authentication.model.AccountInfoAdapter
import ca.lorsazo.customer.features.authentication.model.CreateSocialAccountJsonAdapter
import ca.lorsazo.customer.features.authentication.model.CredentialsJsonAdapter
import ca.lorsazo.customer.features.authentication.model.SocialAccountJsonAdapter
import ca.lorsazo.customer.features.authentication.model.StartupInfoJsonAdapter
import ca.lorsazo.customer.features.cart.model.CalculatedRestaurantOffersJsonAdapter
import ca.lorsazo.customer.features.cart.model.CartJsonAdapter
import ca.lorsazo.customer.features.cart.model.CartRfoOffersJsonAdapter
import ca.lorsazo.customer.features.cart.model.ReorderParametersJsonAdapter
import ca.lorsazo.customer.features.checkout.model.BillingAddressJsonAdapter
import ca.lorsazo.customer.features.checkout.model.CheckoutPreparationJsonAdapter
import ca.lorsazo.customer.features.checkout.model.DeliveryFeeJsonAdapter
import ca.lorsazo.customer.features.checkout.model.PurchaseItemJsonAdapter
import ca.lorsazo.customer.features.cuisine.model.CuisineAdapter
import ca.lorsazo.customer.features.order.model.CourierJsonAdapter
import ca.lorsazo.customer.features.order.model.DeliverySummaryJsonAdapter
import ca.lorsazo.customer.features.order.model.JobJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderAndCartJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderAsyncJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderDetailedJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderDetailsJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderItemJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderRestaurantJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderRewardsDetailsJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderSummaryJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderTrackerAddressJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderTrackerDataJsonAdapter
import ca.lorsazo.customer.features.order.model.OrderTrackerRestaurantJsonAdapter
import ca.lorsazo.customer.features.order.model.PointsEarnedEntryJsonAdapter
import ca.lorsazo.customer.features.order.model.ReviewDetailsJsonAdapter
import ca.lorsazo.customer.features.order.model.ReviewStatusJsonAdapter
import ca.lorsazo.customer.features.payment.model.CreditCardTokenAdapter
import ca.lorsazo.customer.features.payment.model.CreditCardTokenizeAdapter
import ca.lorsazo.customer.features.payment.model.PaymentJsonAdapter
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferencesJsonAdapter
import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationJsonAdapter
import ca.lorsazo.customer.features.profile.model.AddReferralJsonAdapter
import ca.lorsazo.customer.features.profile.model.CustomerAndAddressJsonAdapter
import ca.lorsazo.customer.features.profile.model.CustomerAndTokenJsonAdapter
import ca.lorsazo.customer.features.profile.model.CustomerConfigAdapter
import ca.lorsazo.customer.features.profile.model.CustomerJsonAdapter
import ca.lorsazo.customer.features.profile.model.CustomerNotificationJsonAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.HoursJsonAdapterLegacy
import ca.lorsazo.customer.features.restaurantdetails.model.ImagesJsonAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.ItemJsonAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.MenuGroupJsonAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemOptionChoiceJsonAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemOptionJsonAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.MenuJsonAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderDetailsJsonAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderJsonAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreviewJsonAdapter
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsSubmissionRequestJsonAdapter
import ca.lorsazo.customer.features.restaurantoffers.model.AvailableOffersJsonAdapter
import ca.lorsazo.customer.features.restaurantoffers.model.OfferJsonAdapter
import ca.lorsazo.customer.features.restaurantoffers.model.PopularItemsJsonAdapter
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffersJsonAdapter
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffersJsonAdapter
import ca.lorsazo.customer.features.restaurants.model.CarouselJsonAdapter
import ca.lorsazo.customer.features.restaurants.model.CategoriesCarouselDtoJsonAdapter
import ca.lorsazo.customer.features.restaurants.model.CategoriesCarouselItemDtoJsonAdapter
import ca.lorsazo.customer.features.restaurants.model.LocalizedNameJsonAdapter
import ca.lorsazo.customer.features.restaurants.model.MarketingTileOfferJsonAdapter
import ca.lorsazo.customer.features.restaurants.model.RestaurantCustomTaxAdapter
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummariesJsonAdapter
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenuJsonAdapter
import ca.lorsazo.customer.features.rewardsnew.data.response.model.history.RewardsHistoryEntryAdapter
import ca.lorsazo.customer.features.search.data.response.ItemSearchMenuItemAdapter
import ca.lorsazo.customer.features.search.data.response.ItemSearchParamsAdapter
import ca.lorsazo.customer.features.search.data.response.ItemSearchRestaurantAdapter
import ca.lorsazo.customer.features.search.data.response.ItemSearchResultAdapter
import ca.lorsazo.customer.features.search.data.response.TopPlacementJsonAdapter
import ca.lorsazo.customer.network.model.ApiErrorJsonAdapter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistoryAdapter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistoryEntryAdapterOld
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPointsJsonAdapter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsProfileJsonAdapter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTierJsonAdapter
import ca.lorsazo.customer.shim.restaurant.RestaurantSummaryJsonAdapter
import ca.lorsazo.customer.shim.restaurant.RestaurantType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Holds no state besides the builder. Each new instance creates and fills its own Moshi.Builder,
 * so entries added through one instance's builder do not appear in another's.
 */
class LegacyMoshiBuilderImpl {
    /**
     * Filled inside apply at construction, in a fixed order that Moshi treats as priority order
     * when it looks up an adapter for a type. Because the property keeps the same Builder object,
     * anything added later through builder is appended after these entries and ranks below them.
     * Reordering lines here can change which adapter serializes a type when two entries cover it.
     */
    private val moshiBuilder: Moshi.Builder = Moshi.Builder().apply {

        // Registered first, so it takes precedence over every entry below for any type it produces
        // an adapter for.
        add(OptionJsonAdapterFactory)
        add(CustomerAndTokenJsonAdapter)
        add(CustomerAndAddressJsonAdapter)
        add(NotificationPreferencesJsonAdapter)
        add(ApiErrorJsonAdapter)
        add(CredentialsJsonAdapter)
        add(SocialAccountJsonAdapter)
        add(CustomerJsonAdapter)
        add(AccountInfoAdapter)
        add(CreateSocialAccountJsonAdapter)
        add(BillingAddressJsonAdapter)
        add(OrderJsonAdapter)
        add(OrderSummaryJsonAdapter)
        add(OrderDetailsJsonAdapter)
        add(OrderRestaurantJsonAdapter)
        add(AddReferralJsonAdapter)
        add(CartJsonAdapter)
        add(CartMessageJsonAdapter)
        add(OrderItemJsonAdapter)
        add(MissingItemsOrderJsonAdapter)
        add(MissingItemsOrderDetailsJsonAdapter)
        add(MissingItemsOrderPreviewJsonAdapter)
        add(StartupInfoJsonAdapter)
        add(CuisineAdapter)
        add(RestaurantWithMenuJsonAdapter)
        add(CheckoutPreparationJsonAdapter)
        add(DeliveryFeeJsonAdapter)
        add(CartMessageJsonAdapter)
        add(ImagesJsonAdapter)
        add(MenuItemAdapter)
        add(LocalizedNameJsonAdapter)
        // Registered for the exact RestaurantType class with no default, so a JSON string that
        // names no constant decodes to null rather than failing, and JSON null stays null. Only
        // string tokens get the fallback: EnumJsonAdapter still rejects a number or object in this
        // position with a JsonDataException.
        add(RestaurantType::class.java, NullableEnumMoshiConverter.create(RestaurantType::class.java))
        add(CategoriesCarouselItemDtoJsonAdapter)
        add(CategoriesCarouselDtoJsonAdapter)
        add(RestaurantSummaryJsonAdapter)
        add(RestaurantSummariesJsonAdapter)
        add(TopPlacementJsonAdapter)
        add(PurchaseItemJsonAdapter)
        add(OrderDetailedJsonAdapter)
        add(PaymentJsonAdapter)
        add(CreditCardTokenizeAdapter)
        add(CreditCardTokenAdapter)
        add(OrderAsyncJsonAdapter)
        add(OrderAndCartJsonAdapter)
        add(MarketingTileOfferJsonAdapter)
        add(OfferJsonAdapter)
        add(AvailableOffersJsonAdapter)
        add(OrderTrackerDataJsonAdapter)
        add(OrderTrackerRestaurantJsonAdapter)
        add(DeliverySummaryJsonAdapter)
        add(ReviewStatusJsonAdapter)
        add(ReviewDetailsJsonAdapter)
        add(CourierJsonAdapter)
        add(JobJsonAdapter)
        add(OrderTrackerAddressJsonAdapter)
        add(RewardsProfileJsonAdapter)
        add(RewardsTierJsonAdapter)
        add(RewardsHistoryAdapter)
        add(RewardsHistoryEntryAdapterOld)
        add(RewardsPointsJsonAdapter)
        add(OrderRewardsDetailsJsonAdapter)
        add(PointsEarnedEntryJsonAdapter)
        add(HoursJsonAdapterLegacy)
        add(MenuJsonAdapter)
        add(MenuGroupJsonAdapter)
        add(MenuItemOptionJsonAdapter)
        add(MenuItemOptionChoiceJsonAdapter)
        add(CustomerNotificationJsonAdapter)
        add(RestaurantCustomTaxAdapter)
        add(CustomerConfigAdapter)
        add(ItemSearchParamsAdapter)
        add(ItemSearchResultAdapter)
        add(ItemSearchRestaurantAdapter)
        add(ItemSearchMenuItemAdapter)
        add(CartRfoOffersJsonAdapter)
        add(CalculatedRestaurantOffersJsonAdapter)
        add(RfoOffersJsonAdapter)
        add(CalculatedRestaurantOffersJsonAdapter)
        add(ReorderParametersJsonAdapter)
        add(RestaurantFundedOffersJsonAdapter)
        add(MissingItemsSubmissionRequestJsonAdapter)
        add(PopularItemsJsonAdapter)
        add(ItemJsonAdapter)
        add(PhoneNumberVerificationJsonAdapter)
        add(CarouselJsonAdapter)
        add(RewardsHistoryEntryAdapter)
    }

    /**
     * Returns the same Builder instance on every read, not a copy, so adapters added by one caller
     * are seen by every later caller of this instance. Each build() takes the entries present at
     * that moment, and later additions do not reach a Moshi that was already built.
     */
    val builder: Moshi.Builder get() = moshiBuilder

    object NullableEnumMoshiConverter {
        // Unknown enum values map to defaultValue; JSON nulls pass through as null
        fun <T: Enum<T>> create(enumType: Class<T>, defaultValue: T? = null) : JsonAdapter<T> =
            EnumJsonAdapter.create(enumType)
                .withUnknownFallback(defaultValue)
                .nullSafe()
    }
}
