/*
 * Contract between the Apple sign-in web screen and its logic: streams tell the view what to load,
 * open externally, enable and navigate to, while urlOverridden takes the URLs it intercepts.
 */
package ca.lorsazo.customer.features.authentication.ui.apple

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class AppleSignInViewModel : DisposableViewModel() {

    abstract val url: Observable<String>

    abstract val redirectToBrowser: Observable<String>

    abstract val navigateTo: Observable<AppleSignInNavigation>

    abstract val javascriptEnabled: Observable<Boolean>

    abstract val javaScriptCanOpenWindowsAutomatically: Observable<Boolean>

    abstract val urlOverridden: Consumer<String>
}
