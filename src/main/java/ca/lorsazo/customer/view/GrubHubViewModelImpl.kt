/*
 * Drives the GrubHub web view from relays that are wired together in init. The current address and
 * a remote config flag decide visibility, and a visible state fires a redirect. A redirect or a
 * retry click loads the configured redirect URL with progress shown. A finished page clears
 * progress, while the backup plan clears progress and shows the retry button instead. Inputs are
 * relays exposed only as Consumer, so callers can push but not observe. Outputs are the same
 * relays observed on scheduler.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.forceAsyncBoundary
import ca.lorsazo.customer.services.AddressUtilities
import ca.lorsazo.customer.services.GrubHubConfiguration
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.analytics.Event

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import kotlin.Unit

class GrubHubViewModelImpl(
    val preferences: Preferences,
    val remoteConfig: RemoteConfigService,
    val addressUtilities: AddressUtilities,
    val configuration: GrubHubConfiguration,
    val scheduler: Scheduler
) : GrubHubViewModel()  {

    /**
     * Starts false, so subscribers see a hidden state until the address check emits. It also feeds
     * the redirect chain in init.
     */
    private val shouldBeVisibleRelay = BehaviorRelay.createDefault(false)
    private val urlClickedRelay = PublishRelay.create<String>()
    private val retryButtonClickedRelay = PublishRelay.create<Unit>()
    private val pageFinishedRelay = PublishRelay.create<Unit>()
    private val showRetryButtonRelay = BehaviorRelay.createDefault(false)
    private val triggerBackupPlanRelay = PublishRelay.create<Unit>()
    private val openInBrowserRelay = PublishRelay.create<String>()
    /**
     * Has no default, so url subscribers get nothing until the first load and then receive the
     * latest URL when they subscribe.
     */
    private val loadUrlRelay = BehaviorRelay.create<String>()
    private val redirectCustomerRelay = PublishRelay.create<Unit>()
    private val progressRelay = BehaviorRelay.createDefault(false)

    override val shouldBeVisible = shouldBeVisibleRelay.observeOn(scheduler)
    override val progress = progressRelay.observeOn(scheduler)

    override val urlClicked: Consumer<String> = urlClickedRelay

    /**
     * A single true value, so JavaScript is always requested on.
     */
    override val javascriptEnabled = Observable.just(true)
        .observeOn(scheduler)

    override val triggerBackupPlan: Consumer<Unit> = triggerBackupPlanRelay
    override val retryButtonClicked: Consumer<Unit> = retryButtonClickedRelay
    override val redirectCustomer: Consumer<Unit> = redirectCustomerRelay
    override val pageFinished: Consumer<Unit> = pageFinishedRelay

    override val openInBrowser = openInBrowserRelay
        .observeOn(scheduler)

    override val showRetryButton = showRetryButtonRelay
        .observeOn(scheduler)

    override val url = loadUrlRelay
        .observeOn(scheduler)

    init {
        // Visible only when the address is US-based and redirection is enabled remotely. For
        // example, a US address with the flag off gives false.
        disposables += preferences.currentAddress
            .flatten()
            .map { addressUtilities.isUSBased(it) && remoteConfig.isGrubHubRedirectionEnabled() }
            .subscribe(shouldBeVisibleRelay)

        // Each true emitted sends one redirect, including repeats for later addresses, because
        // BehaviorRelay does not drop duplicates. False maps to empty, so the initial default
        // false never redirects.
        disposables += shouldBeVisibleRelay
            .forceAsyncBoundary(scheduler)
            .flatMap { show ->
                if (show) Observable.just(Unit) else Observable.empty()
            }
            .subscribe(redirectCustomerRelay)

        // The failure path: stops the spinner, offers a retry, and passes GrubHubError to
        // trackEvent.
        disposables += triggerBackupPlanRelay
            .subscribe {
                progressRelay.accept(false)
                showRetryButtonRelay.accept(true)
                trackEvent(Event.WebView.GrubHubError)
            }

        disposables += urlClickedRelay
            .subscribe(openInBrowserRelay)

        // A retry click hides the retry button, and the same click also reloads through the merge
        // below.
        disposables += retryButtonClickedRelay
            .map { false }
            .subscribe(showRetryButtonRelay)

        // An automatic redirect and a retry click both load configuration.redirectUrl, read on
        // each emission. Each turns progress on until pageFinished or triggerBackupPlan turns it
        // off.
        disposables += redirectCustomerRelay
            .mergeWith(retryButtonClickedRelay)
            .map { configuration.redirectUrl }
            .subscribe {
                progressRelay.accept(true)
                loadUrlRelay.accept(it)
            }

        trigger(redirectCustomerRelay, Event.WebView.GrubHub)
        // Each clicked URL goes to capture, whose lambda builds a GrubHubUrlOpened event carrying
        // that URL.
        capture(urlClickedRelay) { Event.WebView.GrubHubUrlOpened(it) }

        disposables += pageFinishedRelay
            .subscribe {
                progressRelay.accept(false)
            }
    }
}
