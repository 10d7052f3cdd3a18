/*
 * Covers Google sign-in from the login screen's social buttons, in the started app against a local
 * API server. signInWithGoogle opens login and taps the Google button. It then waits for the
 * activity started for a result and hands back a GoogleSignInAccount built in the test through the
 * shadow activity. One test links the Google id to an existing customer and expects a stored token
 * for that customer. The other uses an id the server lacks and expects the social sign-up screen
 * to carry the account's email.
 */
package ca.lorsazo.customer.features.authentication

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.authentication.ui.social.SocialCreateAccountFragmentArgs
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.button.MaterialButton
import com.lorretor.lorsazo_android.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * Sign-in with Google from the login screen's social buttons: Google's sign-in screen (which the app starts for a
 * result) hands back the account, and the app signs in with the provider's token at the server.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialSignInTest {

    /**
     * A fresh server per test instance, stopped after each test.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a customer linked to a Google account signs in with Google and the app keeps the token the server issued`() {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        // Links this customer to "google-ann", the id that signInWithGoogle puts in the token's
        // sub and in the account.
        server.state.customers[customer["id"]]!!["googleplusId"] = "google-ann"
        val main = AccountAppHost.startMain(server)
        signInWithGoogle(main, "google-ann", "ann@example.com")

        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        // The app's stored token must map back to the linked customer.
        assertEquals(customer["id"], server.state.customerIdFor(GlobalContext.get().get<IAuthenticationPreferences>().unsafeGetUserToken()))
    }

    @Test
    fun `a Google account the server does not know goes on to the social sign-up with its email`() {
        val main = AccountAppHost.startMain(server)
        // No customer carries "google-bob", so the server does not know this account.
        signInWithGoogle(main, "google-bob", "bob@example.com")

        val create = AccountAppHost.screen<Fragment>(server, main, R.id.socialCreateAccountFragment)
        // The email reaches the sign-up screen inside its navigation arguments, from the account
        // handed back.
        assertEquals("bob@example.com", SocialCreateAccountFragmentArgs.fromBundle(create.requireArguments()).account.email)
    }

    /** Taps Google on the login screen and hands back, as Play services' sign-in screen does, the account it signed in. */
    private fun signInWithGoogle(main: MainActivity, googleId: String, email: String) {
        val login = AccountAppHost.openLogin(server, main)
        // The social buttons sit in their own child fragment of the login screen.
        val social = login.childFragmentManager.findFragmentById(R.id.loginSocialButtonsComponent)!!
        // Apple, Facebook, Google (the binding's order)
        AccountAppHost.views(social.requireView()).filterIsInstance<MaterialButton>()[2].performClick()
        // nextStartedActivityForResult stays null until the tap starts the sign-in activity; its
        // intent is needed to route the result back.
        val started = AppHost.waitFor(server) { shadowOf(main).nextStartedActivityForResult }
        // Three base64url parts joined by dots: a header with alg none, a payload with sub and
        // email, and an empty signature; padding and wrapping are off, so nothing else is added
        // between them.
        val idToken = listOf("""{"alg":"none"}""", """{"sub":"$googleId","email":"$email"}""", "")
            .joinToString(".") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        // Built with GoogleSignInAccount.zab from a JSON string of the account's fields;
        // expirationTime is Long.MAX_VALUE / 1000, which still fits in a Long after being
        // multiplied by 1000.
        val account = GoogleSignInAccount.zab(JSONObject().put("id", googleId).put("tokenId", idToken).put("email", email)
            .put("displayName", "Example Person").put("serverAuthCode", "auth-code").put("expirationTime", Long.MAX_VALUE / 1000)
            .put("obfuscatedIdentifier", googleId).put("grantedScopes", org.json.JSONArray()).toString())
        // Delivers RESULT_OK with the account under the googleSignInAccount extra to the
        // activity's result path, matched to the intent it started.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }
}
