/*
 * Drives the Apple sign-in web view by sorting each URL the view reports into one of three
 * outcomes. Parameters are fetched from the service once at construction, and the authentication
 * URI is pushed first so the view loads it. Apple-hosted URLs are reloaded in the view, URLs on
 * the redirect URI are parsed into a success or failure navigation, and all other URLs go to the
 * browser stream. Every output stream is delivered on the given scheduler.
 */
package ca.lorsazo.customer.features.authentication.ui.apple

import android.net.Uri
import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.features.authentication.data.AppleParams
import ca.lorsazo.customer.features.authentication.data.SignInWithAppleService
import ca.lorsazo.customer.features.authentication.model.AppleUser
import ca.lorsazo.customer.reactive.flatten
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

class AppleSignInViewModelImpl(
    val scheduler: Scheduler,
    appleService: SignInWithAppleService,
) : AppleSignInViewModel() {

    private val loadUrlRelay: BehaviorRelay<String> = BehaviorRelay.create()
    private val redirectToBrowserRelay: PublishRelay<String> = PublishRelay.create()
    private val urlOverriddenRelay: PublishRelay<String> = PublishRelay.create()
    private val navigateToRelay: PublishRelay<AppleSignInNavigation> = PublishRelay.create()

    /**
     * Fetched once; its redirectUri and state are compared against every later URL, so they must
     * stay the same for the life of this object.
     */
    private val appleParams: AppleParams = appleService.getAppleParams()

    init {
        loadUrlRelay.accept(appleParams.authenticationUri)
        disposables.add(urlOverriddenRelay
            .map { url ->
                when {
                    url.contains("appleid.apple.com") -> {
                        loadUrlRelay.accept(url)
                        None
                    }
                    url.contains(appleParams.redirectUri) -> {
                        val uri = Uri.parse(url)
                        Some(getAppleSignInInfo(uri))
                    }
                    else -> {
                        redirectToBrowserRelay.accept(url)
                        None
                    }
                }
            }
            .flatten()
            .subscribe(navigateToRelay))
    }

    private fun getAppleSignInInfo(uri: Uri): AppleSignInNavigation {
        val code = uri.getQueryParameter("code")
        val state = uri.getQueryParameter("state")
        val idToken = uri.getQueryParameter("id_token")
        // The user parameter is JSON parsed with Gson; if it is absent, the result is None.
        val user = uri.getQueryParameter("user")?.let {
            Some(Gson().fromJson(it, AppleUser::class.java))
        } ?: None

        // Success needs both code and id_token and a state equal to the one sent; for example, a
        // valid code and token with a different or missing state give AppleSignInFail.
        return if (null != code && null != idToken && state == appleParams.state) {
            AppleSignInNavigation.AppleSignInSuccess(code, idToken, user)
        } else {
            AppleSignInNavigation.AppleSignInFail
        }
    }

    /**
     * BehaviorRelay replays the latest URL, so a view that subscribes late still gets the
     * authentication URI or the most recent Apple URL.
     */
    override val url: Observable<String> = loadUrlRelay.observeOn(scheduler)

    override val urlOverridden: Consumer<String> = urlOverriddenRelay

    override val javascriptEnabled: Observable<Boolean> = Observable.just(true)
        .observeOn(scheduler)

    override val javaScriptCanOpenWindowsAutomatically: Observable<Boolean> = Observable.just(true)
        .observeOn(scheduler)

    /**
     * PublishRelay keeps nothing, so URLs emitted before the view subscribes are not delivered to
     * it; navigateTo below behaves the same way.
     */
    override val redirectToBrowser: Observable<String> = redirectToBrowserRelay.observeOn(scheduler)

    override val navigateTo: Observable<AppleSignInNavigation> = navigateToRelay.observeOn(scheduler)
}
