package ca.lorsazo.account.delete

import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.profile.ui.ProfileFragmentDirections
import ca.lorsazo.customer.features.profile.ui.youraccount.DialogDeleteAccount
import java.io.File
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentYourAccountBinding
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** Deleting the account from the account screen: confirmed in its dialog, deleted on the server, the customer logged out. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountDeleteTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `a customer confirms the deletion, the server deletes the account and the app starts over logged out`() {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = confirmDeletion(server, "ann@example.com")

        AppHost.waitFor(server) { server.state.customers.takeIf { !it.containsKey(customer["id"]) } }
        val next = AppHost.waitFor(server) { shadowOf(main).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(MainActivity.Destination.START.ordinal, next.getIntExtra(MainActivity.PARAM_DESTINATION, -1))
        assertNull(GlobalContext.get().get<IAuthenticationPreferences>().getCustomerId())
        assertTrue(server.state.tokens.values.none { it == customer["id"] })
    }

    companion object {
        /** Logs [email] in, opens the account screen as the profile screen does and confirms the deletion in its dialog. */
        fun confirmDeletion(server: ApiStandInServer, email: String, beforeDeleting: () -> Unit = {}): MainActivity {
            val main = AccountAppHost.startMain(server)
            AccountAppHost.logIn(server, main, email, "Secret-pass1")
            AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
            beforeDeleting()
            // as the profile screen opens the account settings (ProfileNavigation.Settings)
            AccountAppHost.nav(main).navigate(ProfileFragmentDirections.profileToYourAccount())
            val account = AccountAppHost.screen<Fragment>(server, main, R.id.yourAccountFragment)
            // the screen refreshes the customer 500 ms after it opens (fetched once the cached one is 3 s old, as on a slow
            // machine): its answer comes in first, else it finds the customer deleted (401) and logs out a second time
            AccountAppHost.settle()
            AppHost.waitFor(server) { server.served.takeIf { it.size == server.answered.size } }
            fun dialog(): View {
                DataBindingUtil.getBinding<FragmentYourAccountBinding>(account.requireView())!!.deleteAccount.container.performClick()
                return AppHost.waitFor(server) {
                    AccountAppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<DialogDeleteAccount>().firstOrNull()?.view
                }
            }
            // the customer reads the dialog and first steps back from it, then deletes
            val first = dialog()
            AppHost.screenshot(main, File("target/delete-account-dialog.png"), first.rootView)
            for (button in listOf(R.id.negativeButton, R.id.positiveButton).map { first.findViewById<MaterialButton>(it) }) {
                val colour = button.backgroundTintList!!.getColorForState(button.drawableState, 0)
                assertTrue(ColorUtils.calculateContrast(button.currentTextColor, colour) >= 4.5) // its words read on its colour
            }
            AppHost.tap(first, "delete account cancel")
            AccountAppHost.screen<Fragment>(server, main, R.id.yourAccountFragment)
            AppHost.tap(dialog(), "delete account delete")
            return main
        }
    }
}
