/*
 * This is the contract the fragment binds to: the styled error text as parts, plus a stream of
 * navigation events.
 */
package ca.lorsazo.customer.features.chat.ui.error

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.core_android.extras.TextPart
import io.reactivex.Observable

abstract class ChatErrorViewModel : AnalyticsViewModel() {
    abstract val chatErrorMessage: Observable<List<TextPart>>
    abstract val navigateTo: Observable<ChatErrorNavigation>
}
