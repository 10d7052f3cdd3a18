/*
 * Builds one Moshi instance that holds the app's JSON adapters and shares it between Retrofit and
 * direct decoding. registerConverterFactory passes that instance to a Retrofit builder, so network
 * bodies and the two decode methods use the same adapters. decodeApiError uses an adapter made
 * once at construction and returns an Option, turning parse failures into None. fromJson reports
 * any failure, including a null result, on the Left of an Either.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Try
import arrow.core.toOption

import ca.lorsazo.customer.model.AcceptedPaymentTypesJsonAdapter
import ca.lorsazo.customer.features.authentication.model.AccountInfoAdapter
import ca.lorsazo.customer.model.AddReferralJsonAdapter
import ca.lorsazo.customer.model.AddressEntryJsonAdapter
import ca.lorsazo.customer.model.AddressJsonAdapter
import ca.lorsazo.customer.model.ApiError
import ca.lorsazo.customer.model.ApiErrorJsonAdapter
import ca.lorsazo.customer.model.BillingAddressJsonAdapter
import ca.lorsazo.customer.model.CartJsonAdapter
import ca.lorsazo.customer.model.CartMessageJsonAdapter
import ca.lorsazo.customer.model.CheckoutPreparationJsonAdapter
import ca.lorsazo.customer.model.CourierJsonAdapter
import ca.lorsazo.customer.model.CreateSocialAccountJsonAdapter
import ca.lorsazo.customer.model.CredentialsJsonAdapter
import ca.lorsazo.customer.model.CreditCardJsonAdapter
import ca.lorsazo.customer.model.CuisineAdapter
import ca.lorsazo.customer.model.CustomerAndAddressJsonAdapter
import ca.lorsazo.customer.model.CustomerAndTokenJsonAdapter
import ca.lorsazo.customer.model.CustomerFlagsAdapter
import ca.lorsazo.customer.model.CustomerJsonAdapter
import ca.lorsazo.customer.model.DeliveryFeeJsonAdapter
import ca.lorsazo.customer.model.DeliveryOptionsHeaderAdapter
import ca.lorsazo.customer.model.DeliverySummaryJsonAdapter
import ca.lorsazo.customer.model.DistanceJsonAdapter
import ca.lorsazo.customer.model.GeocodeJsonAdapter
import ca.lorsazo.customer.model.HoursJsonAdapter
import ca.lorsazo.customer.model.ImagesJsonAdapter
import ca.lorsazo.customer.model.JobJsonAdapter
import ca.lorsazo.customer.model.LocationJsonAdapter
import ca.lorsazo.customer.model.MarketingTileOfferJsonAdapter
import ca.lorsazo.customer.model.MenuGroupJsonAdapter
import ca.lorsazo.customer.model.MenuItemAdapter
import ca.lorsazo.customer.model.MenuItemOptionChoiceJsonAdapter
import ca.lorsazo.customer.model.MenuItemOptionJsonAdapter
import ca.lorsazo.customer.model.MenuJsonAdapter
import ca.lorsazo.customer.model.MissingItemsOrderDetailsJsonAdapter
import ca.lorsazo.customer.model.MissingItemsOrderJsonAdapter
import ca.lorsazo.customer.model.NotificationPreferencesJsonAdapter
import ca.lorsazo.customer.model.OfferJsonAdapter
import ca.lorsazo.customer.model.OrderAndCartJsonAdapter
import ca.lorsazo.customer.model.OrderAsyncJsonAdapter
import ca.lorsazo.customer.model.OrderDetailedJsonAdapter
import ca.lorsazo.customer.model.OrderDetailsJsonAdapter
import ca.lorsazo.customer.model.OrderItemJsonAdapter
import ca.lorsazo.customer.model.OrderJsonAdapter
import ca.lorsazo.customer.model.OrderRestaurantJsonAdapter
import ca.lorsazo.customer.model.OrderSummaryJsonAdapter
import ca.lorsazo.customer.model.OrderTrackerAddressJsonAdapter
import ca.lorsazo.customer.model.OrderTrackerDataJsonAdapter
import ca.lorsazo.customer.model.OrderTrackerRestaurantJsonAdapter
import ca.lorsazo.customer.model.PaymentJsonAdapter
import ca.lorsazo.customer.model.PurchaseItemJsonAdapter
import ca.lorsazo.customer.model.RestaurantSummaryJsonAdapter
import ca.lorsazo.customer.model.RestaurantWithMenuJsonAdapter
import ca.lorsazo.customer.model.ReviewDetailsJsonAdapter
import ca.lorsazo.customer.model.ReviewStatusJsonAdapter
import ca.lorsazo.customer.model.SocialAccountJsonAdapter
import ca.lorsazo.customer.model.StartupInfoJsonAdapter
import ca.lorsazo.customer.model.TopPlacementJsonAdapter
import ca.lorsazo.customer.model.TransactionInformationAdapter
import ca.lorsazo.customer.model.`in`.MissingItemsOrderPreviewJsonAdapter
import ca.lorsazo.customer.model.`in`.RestaurantSummariesJsonAdapter

import com.squareup.moshi.Moshi

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The only state is the Moshi instance and the error adapter, both set once during construction.
 */
class JsonParserImpl : JsonParser {

  /**
   * Property initializers run at construction, so moshi is ready here even though it is declared
   * below this method.
   */
  override fun registerConverterFactory(retrofitBuilder: Retrofit.Builder) {
    // The lenient mode accepts JSON that strict parsing would reject, and null serialization
    // writes null-valued properties into encoded request bodies instead of leaving them out.
    retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi).asLenient().withNullSerialization())
  }

  /**
   * Moshi tries adapters in the order they are added, before its built-in ones. This means
   * OptionJsonAdapterFactory is consulted first, and an earlier entry wins for any type that two
   * entries both handle.
   */
  private val moshi = Moshi.Builder()
    .add(OptionJsonAdapterFactory)
    .add(CustomerAndTokenJsonAdapter)
    .add(CustomerAndAddressJsonAdapter)
    .add(NotificationPreferencesJsonAdapter)
    .add(ApiErrorJsonAdapter)
    .add(AddressEntryJsonAdapter)
    .add(CredentialsJsonAdapter)
    .add(SocialAccountJsonAdapter)
    .add(CustomerJsonAdapter)
    .add(AddressJsonAdapter)
    .add(GeocodeJsonAdapter)
    .add(AccountInfoAdapter)
    .add(CreateSocialAccountJsonAdapter)
    .add(CreditCardJsonAdapter)
    .add(BillingAddressJsonAdapter)
    .add(OrderJsonAdapter)
    .add(OrderSummaryJsonAdapter)
    .add(OrderDetailsJsonAdapter)
    .add(OrderRestaurantJsonAdapter)
    .add(AddReferralJsonAdapter)
    .add(CartJsonAdapter)
    .add(CartMessageJsonAdapter)
    .add(OrderItemJsonAdapter)
    .add(MissingItemsOrderJsonAdapter)
    .add(MissingItemsOrderDetailsJsonAdapter)
    .add(MissingItemsOrderPreviewJsonAdapter)
    .add(StartupInfoJsonAdapter)
    .add(CuisineAdapter)
    .add(RestaurantWithMenuJsonAdapter)
    .add(CheckoutPreparationJsonAdapter)
    .add(DeliveryFeeJsonAdapter)
    .add(CartMessageJsonAdapter)
    .add(ImagesJsonAdapter)
    .add(MenuItemAdapter)
    .add(RestaurantSummaryJsonAdapter)
    .add(RestaurantSummariesJsonAdapter)
    .add(TopPlacementJsonAdapter)
    .add(DistanceJsonAdapter)
    .add(PurchaseItemJsonAdapter)
    .add(OrderDetailedJsonAdapter)
    .add(PaymentJsonAdapter)
    .add(TransactionInformationAdapter)
    .add(OrderAsyncJsonAdapter)
    .add(OrderAndCartJsonAdapter)
    .add(MarketingTileOfferJsonAdapter)
    .add(OfferJsonAdapter)
    .add(OrderTrackerDataJsonAdapter)
    .add(OrderTrackerRestaurantJsonAdapter)
    .add(DeliverySummaryJsonAdapter)
    .add(ReviewStatusJsonAdapter)
    .add(ReviewDetailsJsonAdapter)
    .add(CourierJsonAdapter)
    .add(JobJsonAdapter)
    .add(OrderTrackerAddressJsonAdapter)
    .add(LocationJsonAdapter)
    .add(HoursJsonAdapter)
    .add(AcceptedPaymentTypesJsonAdapter)
    .add(MenuJsonAdapter)
    .add(MenuGroupJsonAdapter)
    .add(MenuItemOptionJsonAdapter)
    .add(MenuItemOptionChoiceJsonAdapter)
    .add(DeliveryOptionsHeaderAdapter)
    .add(CustomerFlagsAdapter)
    .build()


  /**
   * This must be declared after moshi, because initializers run top to bottom and moshi would
   * still be null here if the order were reversed.
   */
  private val errorJsonAdapter = moshi.adapter(ApiError::class.java)

  /**
   * Three cases are possible. A well-formed error body gives Some(error). Malformed text throws
   * inside Try, which becomes None. The JSON literal null parses to Some(null), which the second
   * step flattens to None.
   */
  override fun decodeApiError(json: String): Option<ApiError> {
    // A null result from the adapter is treated as no error
    val option = Try { errorJsonAdapter.fromJson(json) }.toOption()
    // This step unwraps the Try result and rewraps its nullable content, so a parsed null does not
    // come back as Some(null).
    return when (option) {
      is None -> None
      is Some -> option.t.toOption()
    }
  }

  /**
   * The adapter lookup runs inside Try, so a class Moshi cannot handle also ends up on the Left.
   */
  override
  fun <T : Any> fromJson(clazz: Class<T>, json: String): Either<Throwable, T> {
    // The !! turns a null parse result into an exception that Try catches. For example, decoding
    // the text null gives Left(NullPointerException) rather than Right(null).
    return Try { moshi.adapter(clazz).fromJson(json)!! }.toEither()
  }

}
