/*
 * Supplies an EnumerateCases object for each of several order-tracker, deep-link and rewards
 * types, and each object's enumerate returns one instance of every case listed for that type.
 * Class hierarchies are listed by hand with fixed arguments such as zero coordinates. Enum types
 * delegate to values(), so every constant appears automatically. Each enumerate call builds its
 * list anew. The formatter objects inside the rewards cases throw NotImplementedError if any of
 * their methods is called.
 */
package common.supporting

import common.feature.orderTracker.model.CameraMovement
import common.feature.orderTracker.model.CustomerMarker
import common.feature.orderTracker.model.Finished
import common.feature.orderTracker.model.MovementType
import common.feature.orderTracker.model.OrderCancellationError
import common.feature.orderTracker.model.OrderTrackerNavigation
import common.feature.orderTracker.model.RestaurantMarker
import common.feature.orderTracker.model.TileItem
import common.model.Coordinates
import common.model.DeepLink
import common.model.OrderType
import common.model.RejectedReason
import common.model.RewardsRedeemOption
import common.model.RewardsRedeemOptionStatus
import common.model.RewardsTierInfo
import common.model.RfoOfferType
import common.model.rewards.ChallengeReadStatus
import common.services.rewards.DisabledReason
import common.services.rewards.NotAvailableReason
import common.services.rewards.RewardsAvailability
import common.services.rewards.RewardsAvailableChallengesError
import common.services.rewards.RewardsCheckoutAvailability
import common.services.rewards.RewardsCheckoutFormatter
import common.services.rewards.RewardsFormatter
import common.services.rewards.RewardsOptionLevel

/**
 * Each property is an anonymous EnumerateCases subclass; a hand-written list holds only the cases
 * written here, so a newly added subtype has to be added to its list by hand.
 */
object Enumerations {

    /**
     * Lists three camera movements, all at latitude and longitude 0.0 and sharing one movement
     * value.
     */
    val cameraMovement: EnumerateCases<CameraMovement> = object : EnumerateCases<CameraMovement>() {
        override fun enumerate(): List<CameraMovement> {
            // This value is read once per call and reused for all three entries, so they hold the
            // same MovementType reference.
            val movement = MovementType.Instant
            return listOf(
                CameraMovement.MoveToCoordinates(coordinates = Coordinates(latitude = 0.0, longitude = 0.0), movement = movement),
                CameraMovement.MoveToCoordinatesWithZoom(coordinates = Coordinates(latitude = 0.0, longitude = 0.0), zoom = 0.0f, movement = movement),
                CameraMovement.MoveToBoundaries(corner1 = Coordinates(latitude = 0.0, longitude = 0.0), corner2 = Coordinates(latitude = 0.0, longitude = 0.0), movementType = movement)
            )
        }
    }

    /**
     * Instant is used without a constructor call, while Animated is built with its default
     * arguments.
     */
    val movementType: EnumerateCases<MovementType> = object : EnumerateCases<MovementType>() {
        override fun enumerate(): List<MovementType> {
            return listOf(
                MovementType.Instant,
                MovementType.Animated()
            )
        }
    }

    /**
     * Lists one Normal and one Progress customer marker; only Progress takes an image URL.
     */
    val customerMarker: EnumerateCases<CustomerMarker> = object : EnumerateCases<CustomerMarker>() {
        override fun enumerate(): List<CustomerMarker> {
            return listOf(
                CustomerMarker.Normal(Coordinates(latitude = 0.0, longitude = 0.0)),
                CustomerMarker.Progress(coordinates = Coordinates(latitude = 0.0, longitude = 0.0), imageURL = "")
            )
        }
    }

    /**
     * Lists three restaurant marker states, each with isOpen false; Progress also takes an image
     * URL.
     */
    val restaurantMarker: EnumerateCases<RestaurantMarker> = object : EnumerateCases<RestaurantMarker>() {
        override fun enumerate(): List<RestaurantMarker> {
            return listOf(
                RestaurantMarker.Normal(coordinates = Coordinates(latitude = 0.0, longitude = 0.0), isOpen = false),
                RestaurantMarker.Disabled(coordinates = Coordinates(latitude = 0.0, longitude = 0.0), isOpen = false),
                RestaurantMarker.Progress(coordinates = Coordinates(latitude = 0.0, longitude = 0.0), imageURL = "", isOpen = false)
            )
        }
    }

    /**
     * Each tile is built with empty lists, and with showSpinner false where that flag exists.
     */
    val tileItems: EnumerateCases<TileItem> = object : EnumerateCases<TileItem>() {
        override fun enumerate(): List<TileItem> {
            return listOf(
                TileItem.RestaurantConfirmingOrder(text = listOf(), showSpinner = false),
                TileItem.InProgressTile(recipientSignature = listOf()),
                TileItem.CompletedTile(instructions = listOf(), notes = listOf())
            )
        }
    }

    /**
     * Cancelled carries RejectedReason.UNKNOWN and Completed carries OrderType.PICKUP, both with
     * order id "0".
     */
    val finished: EnumerateCases<Finished> = object : EnumerateCases<Finished>() {
        override fun enumerate(): List<Finished> {
            return listOf(
                Finished.Cancelled(orderId = "0", reason = RejectedReason.UNKNOWN),
                Finished.Completed(orderId = "0", orderType = OrderType.PICKUP)
            )
        }
    }

    /**
     * Nine destinations take no arguments and are referenced directly; the other eight are
     * constructed, GiftCards with its default arguments and the rest with empty strings.
     */
    val deepLinks: EnumerateCases<DeepLink> = object : EnumerateCases<DeepLink>() {
        override fun enumerate(): List<DeepLink> {
            return listOf(
                DeepLink.Home,
                DeepLink.Refer,
                DeepLink.FreeDelivery,
                DeepLink.Cuisines,
                DeepLink.Profile,
                DeepLink.Orders,
                DeepLink.Rewards,
                DeepLink.Pickup,
                DeepLink.Settings,
                DeepLink.GiftCards(),
                DeepLink.SkipPayActivation(code = "", token = ""),
                DeepLink.CuisineDetail(cuisine = ""),
                DeepLink.Referral(""),
                DeepLink.Search(""),
                DeepLink.RestaurantSearch(""),
                DeepLink.ItemSearch(""),
                DeepLink.Partnerships("")
            )
        }
    }

    /**
     * Contains a single navigation case, SupportChat.
     */
    val orderTrackerNavigation : EnumerateCases<OrderTrackerNavigation> = object : EnumerateCases<OrderTrackerNavigation>() {
        override fun enumerate(): List<OrderTrackerNavigation> {
            return listOf(OrderTrackerNavigation.SupportChat)
        }
    }

    /**
     * Available wraps a RewardsFormatter whose three methods all throw NotImplementedError, so
     * code that receives this case must not call the formatter; NotAvailable uses NOT_VISIBLE.
     */
    val rewardsAvailability : EnumerateCases<RewardsAvailability> = object : EnumerateCases<RewardsAvailability>() {
        override fun enumerate(): List<RewardsAvailability> {
            return listOf(
                RewardsAvailability.Available(formatter = object : RewardsFormatter {
                    override fun getRedeemOptionByLevel(optionLevel: RewardsOptionLevel): RewardsRedeemOption =
                        throw NotImplementedError()

                    override fun getTierInfo(ordinal: Int): RewardsTierInfo = throw NotImplementedError()

                    override fun optionLevelToSmartDollar(optionLevel: RewardsOptionLevel): String =
                        throw NotImplementedError()
                }),
                RewardsAvailability.NotAvailable(reason = NotAvailableReason.NOT_VISIBLE)
            )
        }
    }

    /**
     * Lists three checkout states: Available and Disabled each get their own formatter object that
     * throws on use, Disabled also carries ALCOHOL_ORDER, and NotAvailable uses NOT_VISIBLE.
     */
    val rewardsCheckoutAvailability : EnumerateCases<RewardsCheckoutAvailability> = object : EnumerateCases<RewardsCheckoutAvailability>() {
        override fun enumerate(): List<RewardsCheckoutAvailability> {
            return listOf(
                RewardsCheckoutAvailability.Available(formatter = object : RewardsCheckoutFormatter {
                    override fun getRedeemOptionStatusByLevel(optionLevel: RewardsOptionLevel): RewardsRedeemOptionStatus =
                        throw NotImplementedError()
                }),
                RewardsCheckoutAvailability.NotAvailable(reason = NotAvailableReason.NOT_VISIBLE),
                RewardsCheckoutAvailability.Disabled(
                    formatter = object : RewardsCheckoutFormatter {
                        // Disabled needs both a formatter and a reason, unlike NotAvailable, which
                        // takes only a reason.
                        override fun getRedeemOptionStatusByLevel(optionLevel: RewardsOptionLevel): RewardsRedeemOptionStatus =
                            throw NotImplementedError()
                    },
                    reason = DisabledReason.ALCOHOL_ORDER
                )
            )
        }
    }

    /**
     * Lists None plus one Option with zero savings, given as a Long, and ordinal 0.
     */
    val rewardsRedeemOption : EnumerateCases<RewardsRedeemOption> = object : EnumerateCases<RewardsRedeemOption>() {
        override fun enumerate(): List<RewardsRedeemOption> {
            return listOf(
                RewardsRedeemOption.None,
                RewardsRedeemOption.Option(savings = 0L, optionOrdinal = 0)
            )
        }
    }

    /**
     * values() returns every enum constant in declaration order, so this list follows the enum
     * without manual upkeep.
     */
    val challengeReadStatus : EnumerateCases<ChallengeReadStatus> = object : EnumerateCases<ChallengeReadStatus>() {
        override fun enumerate(): List<ChallengeReadStatus> = ChallengeReadStatus.values().toList()
    }

    /**
     * Uses the same values()-based listing as challengeReadStatus, applied to RfoOfferType.
     */
    val rfoOfferType: EnumerateCases<RfoOfferType> = object : EnumerateCases<RfoOfferType>() {
        override fun enumerate(): List<RfoOfferType> = RfoOfferType.values().toList()
    }

    /**
     * Contains only UnknownError.
     */
    val rewardsAvailableChallengesError : EnumerateCases<RewardsAvailableChallengesError> = object : EnumerateCases<RewardsAvailableChallengesError>() {
        override fun enumerate(): List<RewardsAvailableChallengesError> {
            return listOf(RewardsAvailableChallengesError.UnknownError)
        }
    }

    /**
     * Is enum-backed like challengeReadStatus; values() gives a new array on each call, and toList
     * copies it into the returned list.
     */
    val orderCancellationError : EnumerateCases<OrderCancellationError> = object : EnumerateCases<OrderCancellationError>() {
        override fun enumerate(): List<OrderCancellationError> = OrderCancellationError.values().toList()
    }
}
