/*
 * Defines the missing-items something-went-wrong screen: a chat-in click goes in and navigation
 * events come out.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Unit

abstract class SomethingWentWrongViewModel :
    ScreenViewModel(Screen.MISSING_ITEMS_SOMETHING_WENT_WRONG) {
    abstract val chatInButtonClicked: Consumer<Unit>
    abstract val navigateTo: Observable<SomethingWentWrongNavigation>
}
