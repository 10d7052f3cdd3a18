/*
 * Links analytics cards to the signed-in customer's offers and records clicks and impressions on
 * them. Refreshing watches the stored customer id, pairs each new id with the latest referral code
 * and fetches startup info through the gateway. The offers from that info are handed to the shared
 * marketing tiles holder. Click and impression tracking run only when targeted consent is given,
 * and look the card up by id in that same holder's card map. Refresh subscriptions are added to
 * the injected composite disposable, which owns their lifetime.
 */
package ca.lorsazo.customer.services.analytics.braze.tiles

import arrow.core.orNull
import arrow.core.Either
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.restaurants.data.MarketingTiles
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.UnknownError
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.services.network.GatewayCustomer
import com.braze.models.cards.Card
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketingTilesManager(
    internal val gatewayCustomer: GatewayCustomer,
    private val preferences: Preferences,
    private val authPreferences: IAuthenticationPreferences,
    private val cookieConsentInfoUseCase: ICookieConsentInfoUseCase,
    val marketingTiles: MarketingTiles,
    private val disposable: CompositeDisposable
) : IMarketingTilesManager {

    /**
     * The getter asks the holder for its map stream on every access, so both tracking methods see
     * the same source.
     */
    private val marketingTilesMap: Observable<Map<String, Card>>
        get() = marketingTiles.brazeCardsMap

    override fun delayLoadMarketingTiles(shouldDelay: Boolean) {
        // A fresh scope is created on each call and the job is not kept, so callers cannot wait
        // for or cancel the change.
        CoroutineScope(Dispatchers.IO).launch {
            marketingTiles.delaySyncWithBraze(shouldDelay)
        }
    }

    override fun refreshRetentionTiles() {
        // Each distinct customer id starts one fetch; an id emitted before the referral code
        // stream has emitted anything is dropped by withLatestFrom.
        disposable += authPreferences.customerIdLive
            .flatten()
            .distinctUntilChanged()
            .withLatestFrom(
                preferences.getReferralCode()
            ).flatMapSingle { (customerId, referralCode) ->
                gatewayCustomer.getStartupInfo(customerId, referralCode.orNull())
                    .flatMap { result ->
                        when (result) {
                            is Either.Right -> Single.fromCallable {
                                // Only a successful result reaches the holder; a failure never
                                // changes the stored offers.
                                marketingTiles.setUserOffers(result.b.offers)
                            }
                            is Either.Left -> when (val error = result.a) {
                                is ConnectionError -> Single.error(Exception(error.message))
                                is HttpError -> Single.error(Exception("HttpError : ${error.code}"))
                                is UnknownError -> Single.error(Exception(error.message))
                            }
                        }
                    }
            }
            .onErrorReturn { error ->
                Timber.e(error, "Refresh retention tiles failed")
            }
            .subscribe()
    }

    override fun trackMarketingTileClicked(id: String) =
        if (!cookieConsentInfoUseCase.isTargetedConsentGiven()) {
            // Without consent, callers still get a disposable, but nothing is logged.
            EmptyDisposable.INSTANCE
        } else {
            // take(1) reads only the current map and then completes; an id missing from it logs
            // nothing.
            marketingTilesMap.take(1).subscribe { tileMap ->
                tileMap[id]?.logClick()
            }
        }

    override fun trackMarketingTileImpression(id: String) =
        if (!cookieConsentInfoUseCase.isTargetedConsentGiven()) {
            // Impressions follow the same consent check as clicks.
            EmptyDisposable.INSTANCE
        } else {
            marketingTilesMap.take(1).subscribe { tileMap ->
                tileMap[id]?.logImpression()
            }
        }
}
