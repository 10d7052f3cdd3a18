/*
 * Reads the stored customer id and then calls the customer gateway to list or acknowledge that
 * customer's notifications. Both public methods share one gate: a missing id short-circuits to a
 * UserNotLoggedIn error without any network call, while a present id goes to a private helper that
 * wraps gateway failures as RequestFailed. Fetching is also gated by the rewards visibility
 * stream. Every outcome is delivered as an Either inside a Single rather than as a stream error.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.profile.model.CustomerNotificationAction
import ca.lorsazo.customer.notification.CustomerNotification
import ca.lorsazo.customer.notification.CustomerNotificationError
import ca.lorsazo.customer.notification.CustomerNotificationService
import ca.lorsazo.customer.notification.CustomerNotificationStatus
import ca.lorsazo.customer.reactive.toSingle
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.services.network.GatewayCustomer
import io.reactivex.Single

public class CustomerNotificationServiceImpl(
    private val preferences: IAuthenticationPreferences,
    private val rewardsService: RewardsService,
    private val gatewayCustomer: GatewayCustomer
) : CustomerNotificationService {
    /**
     * The optional status is unwrapped with orNull, so None reaches the action as a null status.
     */
    public override fun acknowledge(notificationId: String, status: Option<CustomerNotificationStatus>): Single<Either<CustomerNotificationError, Unit>> {
        // The customer id is read again on each call, so a logout between calls yields
        // UserNotLoggedIn on the next one.
        return preferences.singleCustomerId.flatMap {
            when(it) {
                is None -> getUserNotLoggedInError<Unit>()
                is Some -> acknowledgeNotification(it.t, notificationId, CustomerNotificationAction(status.orNull()))
            }
        }
    }

    public override fun getNotifications(): Single<Either<CustomerNotificationError, List<CustomerNotification>>> {
        return preferences.singleCustomerId.flatMap { optionalCustomerId ->
            when(optionalCustomerId) {
                is None -> getUserNotLoggedInError()
                is Some -> getCustomerNotifications(optionalCustomerId.t)
            }
        }
    }

    /**
     * Generic in T so the same not-logged-in result serves both the Unit acknowledgement and the
     * notification list.
     */
    private fun <T> getUserNotLoggedInError(): Single<Either<CustomerNotificationError, T>> {
        return Single.just(CustomerNotificationError.UserNotLoggedIn.left())
    }

    private fun acknowledgeNotification(customerId: String, notificationId: String, action: CustomerNotificationAction): Single<Either<CustomerNotificationError, Unit>> {
        return gatewayCustomer
            .acknowledgeCustomerNotification(customerId, notificationId, action)
            .map { either ->
                when(either) {
                    is Either.Left -> {
                        // The gateway's left value is wrapped rather than discarded, so callers
                        // can still inspect the underlying failure.
                        CustomerNotificationError.RequestFailed(either.a).left()
                    }
                    is Either.Right -> {
                        either.b.right()
                    }
                }
            }
    }

    // Notifications are only fetched while rewards are visible; otherwise an empty list is returned.
    private fun getCustomerNotifications(customerId: String): Single<Either<CustomerNotificationError, List<CustomerNotification>>> {
        // switchMapSingle drops any in-flight fetch when visibility emits a new value, so only the
        // request for the latest visibility state can deliver a result.
        return rewardsService
            .isRewardsVisible
            .switchMapSingle<Either<CustomerNotificationError, List<CustomerNotification>>> {
                if (it) {
                    // The first map turns gateway failures into RequestFailed; the second passes
                    // that error through unchanged and unwraps the response entries, with null
                    // entries becoming an empty list.
                    gatewayCustomer
                        .getCustomerNotifications(customerId)
                        .map { networkResponse ->
                            when(networkResponse) {
                                is Either.Left -> {
                                    CustomerNotificationError.RequestFailed(networkResponse.a).left()
                                }
                                is Either.Right -> {
                                    networkResponse.b.right()
                                }
                            }
                        }
                        .map { notificationResponseEither ->
                            when(notificationResponseEither) {
                                is Either.Left -> {
                                    notificationResponseEither.a.left()
                                }
                                is Either.Right -> {
                                    (notificationResponseEither.b.entries ?: emptyList()).right()
                                }
                            }
                        }
                } else {
                    // Hidden rewards produce a successful empty list, so callers cannot tell this
                    // case apart from a customer who has no notifications.
                    Single.just(Either.Right(emptyList()))
                }
            }
            .toSingle(emptyList<CustomerNotification>().right())
    }
}
