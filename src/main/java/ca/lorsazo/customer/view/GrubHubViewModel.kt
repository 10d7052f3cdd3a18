/*
 * Abstract contract for the GrubHub web view. View events arrive through Consumer inputs. The view
 * binds to Observable outputs for the URL to load, progress, the retry button, the JavaScript
 * setting and links to open externally. Implementations also inherit AnalyticsViewModel.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

abstract class GrubHubViewModel: AnalyticsViewModel(), GrubHubViewComponent {
    abstract val urlClicked: Consumer<String>

    abstract val pageFinished: Consumer<Unit>
    abstract val triggerBackupPlan: Consumer<Unit>
    abstract val retryButtonClicked: Consumer<Unit>
    abstract val redirectCustomer: Consumer<Unit>

    abstract val openInBrowser: Observable<String>
    abstract val showRetryButton: Observable<Boolean>
    abstract val url: Observable<String>
    abstract val javascriptEnabled: Observable<Boolean>
    abstract val progress: Observable<Boolean>
}
