package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.Tuple6
import arrow.core.Tuple7
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2
import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler

/**
 * Constructor parameters are not declared as val, so they exist only while the object is being
 * built and are not kept as properties. The locale default is evaluated on each construction that
 * omits it.
 */
class RestaurantsViewModelImpl(
    resources: Resources,
    restaurantService: RestaurantService,
    tileFormatter: RestaurantTileFormatter,
    orderManager: OrderManager,
    sortingService: RestaurantSortingService,
    analytics: SkipAnalytics,
    remoteConfigService: RemoteConfigService,
    queuedActions: QueuedActions,
    rewardsService: RewardsService,
    challengesService: AndroidRewardsChallengesService,
    favouriteUtils: IFavouriteUtils,
    ioScheduler: Scheduler,
    mainScheduler: Scheduler,
    locale: SupportedLocale = SupportedLocale.getDefault(),
) : RestaurantsViewModel() {
    /**
     * Each public wrapper takes the value first and the function second, then calls its private
     * helper with the order reversed. Keep that order in mind when adding a wrapper, because both
     * positions accept a Function1 value.
     */
    companion object {
        // Static adapters that apply a Kotlin function to a value for the Rx operators of this view model.
        @JvmStatic
        fun wrapInitLambda53(value: Any?, function: Function1<Any?, Any?>): Boolean = initLambda53(function, value)

        /**
         * A non-null Boolean cast. A null result throws NullPointerException, and any other type
         * throws ClassCastException, so the function must always return true or false.
         */
        @JvmStatic
        private fun initLambda53(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        fun wrapInitLambda22(value: Any?, function: Function1<Any?, Any?>): List<RestaurantViewItemV2>? = initLambda22(function, value)

        /**
         * Only List is checked at runtime, because the element type is erased. A wrong element
         * type fails later, with ClassCastException, where an item is read as
         * RestaurantViewItemV2.
         */
        @JvmStatic
        private fun initLambda22(function: Function1<Any?, Any?>, value: Any?): List<RestaurantViewItemV2>? = function.invoke(value) as List<RestaurantViewItemV2>?

        @JvmStatic
        fun wrapInitLambda86(value: Any?, function: Function1<Any?, Any?>): Boolean = initLambda86(function, value)

        @JvmStatic
        fun wrapInitLambda39(value: Any?, function: Function1<Any?, Any?>): Boolean = initLambda39(function, value)

        @JvmStatic
        private fun initLambda39(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        fun wrapInitLambda37(value: Any?, function: Function1<Any?, Any?>): OrderType? = initLambda37(function, value)

        @JvmStatic
        private fun initLambda37(function: Function1<Any?, Any?>, value: Any?): OrderType? = function.invoke(value) as OrderType?

        @JvmStatic
        fun wrapIsNotReloadingLambda114(value: Any?, function: Function1<Any?, Any?>): ObservableSource<*>? = isNotReloadingLambda114(function, value)

        /**
         * No declared return type, so this static signature follows setUpAnalyticsLambda111.
         * Changing that function's return type changes what callers receive here.
         */
        @JvmStatic
        fun wrapSetUpAnalyticsLambda111(value: Any?, function: Function1<Any?, Any?>) =
            setUpAnalyticsLambda111(function, value)

        @JvmStatic
        fun wrapInitLambda84(value: Any?, function: Function1<Any?, Any?>): Int? = initLambda84(function, value)

        @JvmStatic
        fun wrapSetupChallengeBannerSubscriptionsLambda106(value: Any?, function: Function1<Any?, Any?>): Boolean? =
            setupChallengeBannerSubscriptionsLambda106(function, value)

        /**
         * The return type is inferred from initLambda87, the same as in the wrapper above.
         */
        @JvmStatic
        fun wrapInitLambda87(value: Any?, function: Function1<Any?, Any?>) =
            initLambda87(function, value)

        @JvmStatic
        fun wrapInitLambda75(value: Any?, function: Function1<Any?, Any?>): Boolean? = initLambda75(function, value)

        @JvmStatic
        fun wrapInitLambda8(value: Any?, function: Function1<Any?, Any?>): ScrollState? = initLambda8(function, value)

        @JvmStatic
        fun wrapInitLambda14(value: Any?, function: Function1<Any?, Any?>): Boolean? = initLambda14(function, value)

        /**
         * The nullable cast lets a null result through, but any non-Boolean value still throws
         * ClassCastException.
         */
        @JvmStatic
        private fun initLambda14(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        fun wrapInitLambda48(value: Any?, function: Function1<Any?, Any?>): ObservableSource<*>? = initLambda48(function, value)

        @JvmStatic
        private fun initLambda48(function: Function1<Any?, Any?>, value: Any?): ObservableSource<*>? = function.invoke(value) as ObservableSource<*>?

        @JvmStatic
        fun wrapInitLambda36(value: Any?, function: Function1<Any?, Any?>): Int? = initLambda36(function, value)

        @JvmStatic
        private fun initLambda36(function: Function1<Any?, Any?>, value: Any?): Int? = function.invoke(value) as Int?

        @JvmStatic
        fun wrapInitLambda3(value: Any?, function: Function1<Any?, Any?>): Heights? = initLambda3(function, value)

        @JvmStatic
        private fun initLambda3(function: Function1<Any?, Any?>, value: Any?): Heights? = function.invoke(value) as Heights?

        @JvmStatic
        fun wrapInitLambda62(value: Any?, function: Function1<Any?, Any?>) =
            initLambda62(function, value)

        /**
         * The two arguments go to the function in the order given, so first and second must not be
         * swapped.
         */
        @JvmStatic
        fun wrapSetupChallengeBannerSubscriptionsLambda105(
            function: Function2<Any?, Any?, Any?>,
            first: Any?,
            second: Any?,
        ): Boolean? = setupChallengeBannerSubscriptionsLambda105(function, first, second)

        /**
         * Unlike the other wrappers, this takes no function. It passes the view model and item
         * straight through, and may return null.
         */
        @JvmStatic
        fun wrapFinishFormattingItemLambda98(
            viewModel: RestaurantsViewModelImpl,
            item: RestaurantViewItemV2,
        ): RestaurantViewItemV2? = finishFormattingItemLambda98(viewModel, item)

        @JvmStatic
        fun wrapInitLambda69(value: Any?, function: Function1<Any?, Any?>): Boolean = initLambda69(function, value)

        @JvmStatic
        fun wrapInitLambda67(value: Any?, function: Function1<Any?, Any?>): Boolean = initLambda67(function, value)

        @JvmStatic
        fun wrapInitLambda78(value: Any?, function: Function1<Any?, Any?>): Boolean? = initLambda78(function, value)

        @JvmStatic
        fun wrapIsReloadingObsLambda0(value: Any?, function: Function1<Any?, Any?>): Boolean? = isReloadingObsLambda0(function, value)

        /**
         * Here the function comes first and the argument is typed Observable, so a null observable
         * is rejected at the call.
         */
        @JvmStatic
        fun wrapInitLambda6(function: Function1<Any?, Any?>, observable: Observable<*>): ObservableSource<*>? = initLambda6(function, observable)

        @JvmStatic
        private fun initLambda6(function: Function1<Any?, Any?>, observable: Observable<*>): ObservableSource<*>? = function.invoke(observable) as ObservableSource<*>?

        @JvmStatic
        fun wrapInitLambda5(value: Any?, function: Function1<Any?, Any?>): Tuple6<*, *, *, *, *, *>? = initLambda5(function, value)

        /**
         * Only the Tuple6 class is checked, not its six component types.
         */
        @JvmStatic
        private fun initLambda5(function: Function1<Any?, Any?>, value: Any?): Tuple6<*, *, *, *, *, *>? = function.invoke(value) as Tuple6<*, *, *, *, *, *>?

        @JvmStatic
        fun wrapInitLambda59(value: Any?, function: Function1<Any?, Any?>): RestaurantsNavigation.FilterDialog? = initLambda59(function, value)

        @JvmStatic
        private fun initLambda59(function: Function1<Any?, Any?>, value: Any?): RestaurantsNavigation.FilterDialog? = function.invoke(value) as RestaurantsNavigation.FilterDialog?

        @JvmStatic
        fun wrapIsReloadingObsLambda1(value: Any?, function: Function1<Any?, Any?>): Boolean? = isReloadingObsLambda1(function, value)

        @JvmStatic
        fun wrapInitLambda40(value: Any?, function: Function1<Any?, Any?>): Boolean? = initLambda40(function, value)

        @JvmStatic
        private fun initLambda40(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        fun wrapInitLambda12(value: Any?, function: Function1<Any?, Any?>): Boolean? = initLambda12(function, value)

        @JvmStatic
        private fun initLambda12(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        fun wrapInitLambda60(value: Any?, function: Function1<Any?, Any?>): Unit =
            initLambda60(function, value)

        /**
         * The function must return the Unit object. A null result, which a Java implementation can
         * produce, throws NullPointerException.
         */
        @JvmStatic
        private fun initLambda60(function: Function1<Any?, Any?>, value: Any?): Unit = function.invoke(value) as Unit

        @JvmStatic
        private fun initLambda2(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda10(function: Function1<Any?, Any?>, value: Any?): List<*>? = function.invoke(value) as List<*>?

        @JvmStatic
        private fun initLambda11(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda13(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda15(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda16(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda17(function: Function1<Any?, Any?>, value: Any?): Option<*>? = function.invoke(value) as Option<*>?

        @JvmStatic
        private fun initLambda18(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        /**
         * The result is discarded, so any return type is accepted here. initLambda60 and
         * initLambda50 instead require Unit.
         */
        @JvmStatic
        private fun initLambda19(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        /**
         * An unchecked cast. A list holding non-String elements passes this line and fails only
         * when an element is used as a String.
         */
        @JvmStatic
        private fun initLambda21(function: Function1<Any?, Any?>, value: Any?): List<String>? = function.invoke(value) as List<String>?

        @JvmStatic
        private fun initLambda23(function: Function1<Any?, Any?>, value: Any?): Tuple7<*, *, *, *, *, *, *>? = function.invoke(value) as Tuple7<*, *, *, *, *, *, *>?

        @JvmStatic
        private fun initLambda24(function: Function1<Any?, Any?>, value: Any?): Tuple2<*, *>? = function.invoke(value) as Tuple2<*, *>?

        @JvmStatic
        private fun initLambda25(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda26(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda29(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda30(function: Function1<Any?, Any?>, value: Any?): List<Any?>? = function.invoke(value) as List<Any?>?

        @JvmStatic
        private fun initLambda32(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda34(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda35(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda41(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda42(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda43(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda44(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        /**
         * Both components are declared nullable, but neither is checked. Only the Tuple2 class is
         * verified.
         */
        @JvmStatic
        private fun initLambda46(function: Function1<Any?, Any?>, value: Any?): Tuple2<String?, String?>? = function.invoke(value) as Tuple2<String?, String?>?

        @JvmStatic
        private fun initLambda49(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda50(function: Function1<Any?, Any?>, value: Any?): Unit = function.invoke(value) as Unit

        /**
         * Returned boxed, so null passes through. Any other numeric type, such as Double, throws
         * ClassCastException, because no conversion happens.
         */
        @JvmStatic
        private fun initLambda54(function: Function1<Any?, Any?>, value: Any?): Float? = function.invoke(value) as Float?

        @JvmStatic
        private fun initLambda55(function: Function1<Any?, Any?>, value: Any?): RestaurantViewItemCommon? = function.invoke(value) as RestaurantViewItemCommon?

        @JvmStatic
        private fun initLambda56(function: Function1<Any?, Any?>, value: Any?): RestaurantSummary? = function.invoke(value) as RestaurantSummary?

        @JvmStatic
        private fun initLambda57(function: Function1<Any?, Any?>, value: Any?): RestaurantsNavigation.RestaurantDetails? = function.invoke(value) as RestaurantsNavigation.RestaurantDetails?

        @JvmStatic
        private fun initLambda58(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?
    }
}
