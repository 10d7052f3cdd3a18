/*
 * Handles errors from the Facebook flow by pushing a dialog type to showErrorDialogRelay and then
 * logging the throwable.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.extras.extensions.FragmentErrorStateDialog
import ca.lorsazo.customer.features.profile.ui.social.SocialProviderError
import ca.lorsazo.customer.logging.logs.Timber

internal class YourAccountViewModelImplFacebookErrorHandler(
    private val impl: YourAccountViewModelImpl,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // a Facebook login without an email gets the try-again dialog
        if (throwable is SocialProviderError.FacebookLoginFailedNoEmail) {
            impl.showErrorDialogRelay.accept(FragmentErrorStateDialog.TRY_AGAIN)
        } else {
            // Every other throwable, including other SocialProviderError cases, gets the generic
            // error dialog.
            impl.showErrorDialogRelay.accept(FragmentErrorStateDialog.GENERIC_ERROR)
        }

        // Both branches reach this line, so the error is logged after the dialog event is sent.
        Timber.e(throwable)
    }
}
