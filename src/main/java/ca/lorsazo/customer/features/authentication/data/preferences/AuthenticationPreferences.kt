package ca.lorsazo.customer.features.authentication.data.preferences

import android.content.SharedPreferences
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.features.address.provider.IAddressPreferencesProvider
import ca.lorsazo.customer.features.authentication.data.SignInProvider
import ca.lorsazo.customer.services.preferences.Listener
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

class AuthenticationPreferences(
    private val addressPreferences: IAddressPreferencesProvider,
    private val sharedPreferences: SharedPreferences,
    private val scheduler: Scheduler,
    internal val listener: Listener,
    private val skipApi: SkipApi
) : IAuthenticationPreferences {

    override fun getCustomerId(): String? =
        sharedPreferences.getString(Key.ID.get(), null)

    override fun unsafeGetUserToken(): String? =
        sharedPreferences.getString(Key.TOKEN.get(), null)

    override fun getCityId(): String? =
        addressPreferences.getCurrentAddress().blockingFirst(None).orNull()?.city

    override fun getSignInProvider(): Observable<Option<SignInProvider>> = Observable
        .fromCallable { sharedPreferences.getString(Key.SocialProvider.get(), null).toOption() }
        .mergeWith(listener.observeString(Key.SocialProvider.get()))
        .map { option ->
            when (option) {
                is Some -> Some(SignInProvider.valueOf(option.t))
                is None -> None
            }
        }
        .subscribeOn(scheduler)

    override fun saveLoginInfo(
        id: String,
        token: String
    ): Observable<Unit> = Observable
        .fromCallable {
            // Logging in drops any stored referral code. apply() updates memory at once and writes
            // to disk in the background.
            sharedPreferences.edit()
                .putString(Key.ID.get(), id)
                .putString(Key.TOKEN.get(), token)
                .remove(Key.ReferralCode.get())
                .apply()
        }
        .subscribeOn(scheduler)

    override fun saveLoginInfo(
        id: String,
        token: String,
        signInProvider: SignInProvider
    ): Observable<Unit> {
        // The provider is written only after the id and token writes have run.
        return saveLoginInfo(id, token).flatMap {
            Observable.fromCallable {
                sharedPreferences.edit().putString(
                    Key.SocialProvider.get(),
                    signInProvider.name
                ).apply()
            }
        }
            .subscribeOn(scheduler)
    }

    /**
     * Any error from either step is swallowed and Unit is emitted, so callers never see a failure.
     * If the first step throws, the address is not reset.
     */
    override fun clearLoginInfo(): Observable<Unit> = Observable
        .fromCallable {
            skipApi.removeLoginCredentials()
            addressPreferences.currentAddressSubject.onNext(None)
        }
        .onErrorReturn {}
        .subscribeOn(scheduler)

    /**
     * Retrieve the user's id and emit when the state changes from log in to log out and vice versa
     *
     * [this.observeCustomerId] will re-emit the id every time that entry in the shared preferences is changed.
     * However, to make sure that we always emit the entry when the caller subscribes, we also load
     * the customer ID every time the caller subscribes.
     *
     * We concatenate the two behaviors together to satisfy both concerns.
     */
    override val customerIdLive: Observable<Option<String>>
        get() = Observable.concat(
            this.singleCustomerId.toObservable(),
            this.observeCustomerId()
        )
            .subscribeOn(scheduler)

    /**
     * This reads when subscribed, on the subscriber's thread, because no scheduler is applied.
     */
    override val singleCustomerId: Single<Option<String>>
        get() = Single.fromCallable { sharedPreferences.getString(Key.ID.get(), null).toOption() }

    /**
     * combineLatest emits only after both sources have emitted once. An address alone counts as
     * logged in.
     */
    override fun isUserLoggedIn(): Observable<Boolean> = Observables.combineLatest(
        this.loginId,
        addressPreferences.getCurrentAddress()
    ).map { (loginId, address) -> loginId.isDefined() || address.isDefined() }

    /**
     * Emits the stored customer id on subscription and again whenever it changes.
     */
    override val loginId: Observable<Option<String>>
        get() = this.customerIdLive

    private fun observeCustomerId(): Observable<Option<String>> {
        return listener.observeString(Key.ID.get())
    }

    /**
     * These strings are the keys already stored on the device, so renaming one orphans the saved
     * value.
     */
    enum class Key(private val value: String) {
        ID("id"), TOKEN("token"), SocialProvider("social_provider"), ReferralCode("referral_code");

        fun get(): String {
            return this.value
        }
    }
}
