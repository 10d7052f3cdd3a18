/*
 * Keeps the current address by reading it from skipApi, writing it to orderManager and announcing
 * each change on a shared PublishSubject. Subscribers to getCurrentAddress get the stored value
 * when they subscribe and then each address set afterwards. restorePreviousAddress reads the
 * previous address and passes it through setCurrentAddress, so a restored address is saved and
 * announced the same way.
 */
package ca.lorsazo.customer.features.address.data.preferences

import arrow.core.Either
import common.extensions.catch
import arrow.core.Option
import arrow.core.Some
import arrow.core.flatten

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.toOption
import ca.lorsazo.customer.reactive.toSingle

import com.lorretor.lorsazo_android.managers.OrderManager

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class AddressPreferences(
    private val orderManager: OrderManager,
    private val scheduler: Scheduler,
    private val skipApi: SkipApi
) : IAddressPreferences {

    /**
     * A PublishSubject replays nothing, so it only delivers addresses set after subscription;
     * getCurrentAddress loads the stored address first to cover that gap.
     */
    override val currentAddressSubject: PublishSubject<Option<Address>> = PublishSubject.create()

    override fun getCurrentAddress(): Observable<Option<Address>> {
        return Observable.fromCallable {
            skipApi.loadAddress().toOption().map { it.toAddress() }
        }.mergeWith(currentAddressSubject)
    }

    /**
     * Nothing runs until subscription; the previous address is then read, converted and saved
     * through setCurrentAddress.
     */
    override fun restorePreviousAddress(): Single<Unit> {
        return Observable.fromCallable {
            skipApi
                .getPreviousAddress()
                .toOption()
        }.flatten()
            .map { it.toAddress() }
            .flatMap { setCurrentAddress(it) }
            .toSingle(Unit)
    }

    /**
     * Because of subscribeOn, the save and the onNext both run on the injected scheduler.
     */
    override fun setCurrentAddress(address: Address): Observable<Unit> {
        return Observable.fromCallable {
            orderManager.setCurrentUserAddress(address.toUserAddress())
            // The manager is updated first, so observers reacting to this emission already find
            // the new address stored there.
            currentAddressSubject.onNext(Some(address))
            Unit
        }.subscribeOn(scheduler)
    }

    /**
     * Runs on the calling thread at once, unlike the Observable-returning methods.
     */
    override fun unsafeGetCurrentAddress(): Option<Address> {
        // Any failure while loading the stored address yields an empty option
        return Either.catch { skipApi.loadAddress().toOption() }
            .toOption()
            .flatMap { it }
            .map { it.toAddress() }
    }
}
