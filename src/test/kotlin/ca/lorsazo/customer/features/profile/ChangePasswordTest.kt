package ca.lorsazo.customer.features.profile

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.authentication.data.AuthenticationImpl
import ca.lorsazo.customer.features.authentication.ui.forgotpassword.ForgotPasswordFragment
import ca.lorsazo.customer.features.profile.ui.ProfileFragmentDirections
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentYourAccountBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * The account screen's "change password": the current app (YourAccountViewModelImpl) sends a logged-in customer to the
 * password screen that mails a reset link to the account's email.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangePasswordTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a logged-in customer's change password on the account screen asks the server for a reset link to the account's email`() {
        server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        // the app keeps the customer it cached at its start (the startup call's guest; signing in caches none) for
        // CUSTOMER_CACHE_EXPIRES of its clock, then fetches the account's profile: let that time pass
        repeat(AuthenticationImpl.CUSTOMER_CACHE_EXPIRES / 1000) { AccountAppHost.settle() }
        // as the profile screen opens the account settings (ProfileNavigation.Settings)
        AccountAppHost.nav(main).navigate(ProfileFragmentDirections.profileToYourAccount())
        val account = AccountAppHost.screen<Fragment>(server, main, R.id.yourAccountFragment)
        DataBindingUtil.getBinding<FragmentYourAccountBinding>(account.requireView())!!.changePasswordButton.yaButtonSmallContainer.performClick()

        val reset = AccountAppHost.screen<ForgotPasswordFragment>(server, main, R.id.forgotPasswordFragment)
        assertEquals(main.getString(R.string.afps_toolbar_title), AccountAppHost.views(reset.requireView()).filterIsInstance<Toolbar>().first().title)
        // the screen fills in the account's email, which the customer cannot change
        val field = AccountAppHost.views(reset.requireView()).filterIsInstance<TextInputEditText>().single()
        AppHost.waitFor(server) { field.takeIf { it.text.toString() == "ann@example.com" && !it.isEnabled } }
        AppHost.waitFor(server) { AccountAppHost.views(reset.requireView()).filterIsInstance<MaterialButton>().single().takeIf { it.isEnabled } }.performClick()

        AppHost.waitFor(server) { server.state.passwordResets.takeIf { "ann@example.com" in it } }
    }
}
