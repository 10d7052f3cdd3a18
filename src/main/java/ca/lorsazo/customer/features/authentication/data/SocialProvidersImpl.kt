/*
 * Runs Google, Facebook and Apple sign-in and reports each outcome as an Either of error or
 * SocialAccount on a relay per provider. Each signIn method starts that provider's UI and returns
 * its relay at once; the result arrives later through a callback. Google results come through
 * onActivityResult, which the hosting activity must call, Facebook results through the callback
 * manager registered in init, and Apple results through the callback given to the dialog fragment.
 * The relays are shared by every call and never complete, so a subscriber also sees results from
 * later attempts but misses any emitted before it subscribed.
 */
package ca.lorsazo.customer.features.authentication.data

import android.content.Context
import android.content.Intent
import android.os.Bundle
import arrow.core.Either
import arrow.core.Option
import arrow.instances.option.applicative.tupled
import arrow.core.toOption
import ca.lorsazo.customer.activities.RequestCodes
import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.authentication.model.AppleUser
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.authentication.model.SocialProvider
import ca.lorsazo.customer.features.authentication.ui.apple.AppleSignInWebViewDialogFragment
import ca.lorsazo.customer.features.authentication.usecase.ISocialLoginUseCase
import ca.lorsazo.customer.features.profile.ui.social.SocialProviderError
import ca.lorsazo.customer.location.maps.toSingle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.CancellationException

class SocialProvidersImpl(
    private val resources: Resources,
    private val context: Context,
    private val activityProvider: ActivityProvider,
    private val socialLoginUseCase: ISocialLoginUseCase
) : SocialProviders {
    
    /**
     * PublishRelay emits no terminal events, so a Left here reports a failed attempt without
     * ending the stream.
     */
    private val signInWithGoogleSubject: PublishRelay<Either<Throwable, SocialAccount>> = PublishRelay.create()
    private val signInWithFacebookSubject: PublishRelay<Either<Throwable, SocialAccount>> = PublishRelay.create()
    private val signInWithAppleSubject: PublishRelay<Either<Throwable, SocialAccount>> = PublishRelay.create()
    private val googleSignInClient: GoogleSignInClient
    private val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Built in init so it can call the private handlers; a Cancel becomes a CancellationException
     * and reaches subscribers as a Left.
     */
    private val appleCallback: (SignInWithAppleResult) -> Unit
    
    init {
        val serverClientId = resources.getString(R.string.server_client_id)
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(context, signInOptions)
        
        // Registered once, so every Facebook login outcome routed through facebookCallbackManager
        // lands in one of the two handleFacebookSignInResult overloads.
        LoginManager.getInstance().registerCallback(
                facebookCallbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        handleFacebookSignInResult(result)
                    }
                    
                    override fun onCancel() {
                        handleFacebookSignInResult(CancellationException())
                    }
                    
                    override fun onError(error: FacebookException) {
                        handleFacebookSignInResult(error)
                    }
                })
        
        appleCallback = { result ->
            when (result) {
                is SignInWithAppleResult.Success -> handleAppleSignInSuccess(result.idToken, result.authorizationCode, result.user)
                is SignInWithAppleResult.Failure -> handleAppleSignInError(result.error)
                is SignInWithAppleResult.Cancel -> handleAppleSignInError(CancellationException())
            }
        }
    }
    
    override fun signInWithGoogle(): Observable<Either<Throwable, SocialAccount>> {
        // Clears the previously chosen Google account so the sign-in intent asks the user again.
        googleSignInClient.signOut()
        // The result returns to the activity, which must pass this request code and its data to
        // onActivityResult below.
        activityProvider.get().startActivityForResult(googleSignInClient.signInIntent, RequestCodes.SIGN_IN_WITH_GOOGLE.code)
        return signInWithGoogleSubject
    }
    
    override fun signInWithFacebook(): Observable<Either<Throwable, SocialAccount>> {
        val loginManager = LoginManager.getInstance()
        val fragmentActivity = activityProvider.get()
        val callbackManager: CallbackManager = facebookCallbackManager
        val permissions: Collection<String> = listOf(FACEBOOK_PERMISSION_PUBLIC_PROFILE, FACEBOOK_PERMISSION_EMAIL)
        
        // The login outcome reaches the callback registered in init through
        // facebookCallbackManager, not through this return value.
        loginManager.logInWithReadPermissions(fragmentActivity, callbackManager, permissions)
        return signInWithFacebookSubject
    }
    
    override fun signInWithApple(): Observable<Either<Throwable, SocialAccount>> {
        // The dialog is added by tag without a container; commitAllowingStateLoss lets the add go
        // through even after the activity has saved its state.
        AppleSignInWebViewDialogFragment.newInstance().apply {
            configure(appleCallback)
        }.apply {
            activityProvider.get().supportFragmentManager.beginTransaction()
                    .add(this, "SignInWithAppleService")
                    .commitAllowingStateLoss()
        }
        
        return signInWithAppleSubject
    }
    
    override fun mapErrorToSocialProviderError(error: Throwable): SocialProviderError {
        return socialLoginUseCase.mapErrorToSocialProviderError(error)
    }
    
    /**
     * Request codes other than the Google one are ignored. A null or failed intent gives a failed
     * task, which ends up as a Left on the Google relay.
     */
    fun onActivityResult(requestCode: Int, data: Intent?) {
        when (requestCode) {
            RequestCodes.SIGN_IN_WITH_GOOGLE.code -> GoogleSignIn.getSignedInAccountFromIntent(data).handleGoogleSignInResult()
        }
    }
    
    private fun handleAppleSignInError(result: Exception) {
        signInWithAppleSubject.accept(Either.Left(result))
    }
    
    /**
     * If user is None, name and email are both null. If a user is present but has no email, the
     * email becomes an empty string.
     */
    private fun handleAppleSignInSuccess(token: String, code: String, user: Option<AppleUser>) {
        signInWithAppleSubject.accept(
            Either.Right(
                SocialAccount(
                    SocialProvider.APPLE,
                    token,
                    code,
                    user.map { it.getFullName() }.orNull(),
                    user.map { it.email ?: "" }.orNull()
                )
            )
        )
    }
    
    /**
     * Turns the task into a single Either and pushes the mapped result into the Google relay,
     * which acts as the consumer.
     */
    private fun Task<GoogleSignInAccount>.handleGoogleSignInResult(): Disposable =
        toSingle()
                .map {
                    when (it) {
                        // All four values are required; a missing one yields a NullPointerException failure
                        is Either.Right -> with(it.b) {
                            // tupled gives Some only when all four Options are Some. Note that
                            // SocialAccount takes idToken before serverAuthCode, the same
                            // token-then-code order as the Apple case.
                            tupled(serverAuthCode.toOption(), idToken.toOption(), displayName.toOption(), email.toOption())
                                    .map { (serverAuthCode, idToken, displayName, email) -> SocialAccount(SocialProvider.GOOGLE, idToken, serverAuthCode, displayName, email) }
                                    .toEither { NullPointerException() }
                        }
                        is Either.Left -> it
                    }
                }
                .subscribe(signInWithGoogleSubject)
    
    /**
     * Cancel arrives here as a CancellationException. The use case maps each failure to the Either
     * that is emitted.
     */
    private fun handleFacebookSignInResult(result: Exception) {
        // Drop the current Facebook session after an authorization failure
        if (result is FacebookAuthorizationException) {
            // Logging out is skipped when there is no current token.
            AccessToken.getCurrentAccessToken()?.let {
                LoginManager.getInstance().logOut()
            }
        }
        signInWithFacebookSubject.accept(socialLoginUseCase.mapFacebookFailuresToSocialProviderError(result))
    }
    
    private fun handleFacebookSignInResult(result: LoginResult) {
        // Fetches the user's profile with the token from this login. The relay gets a value only
        // when the async response callback runs.
        val request = GraphRequest.newMeRequest(result.accessToken) { jsonObject, _ ->
            signInWithFacebookSubject.accept(socialLoginUseCase.mapFacebookJsonToSocialAccount(jsonObject))
        }
        val parameters = Bundle()
        // Limits the Graph response to the fields the use case reads.
        parameters.putString("fields", "id,name,email")
        request.parameters = parameters
        request.executeAsync()
    }
    
    /**
     * Read permissions requested in signInWithFacebook.
     */
    companion object {
        const val FACEBOOK_PERMISSION_PUBLIC_PROFILE = "public_profile"
        const val FACEBOOK_PERMISSION_EMAIL = "email"
    }
}
