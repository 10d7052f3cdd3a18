/*
 * Connects Google and Facebook sign-in to a host FragmentActivity and reports each attempt as an
 * Either on a separate PublishSubject for each provider. The sign-in methods start the provider's
 * flow and return that provider's subject. The host must pass its activity results to
 * onActivityResult, which sends the Google request code to the Google parser and every other code
 * to the Facebook callback manager. It must also call onActivityDestroyed when the activity ends.
 * Because the subjects are PublishSubjects, only subscribers present when a result is emitted
 * receive it.
 */
package ca.lorsazo.customer.services

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import arrow.core.Either
import arrow.core.Left
import arrow.core.Option
import arrow.core.Try
import arrow.core.fix
import arrow.core.toOption
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.activities.RequestCodes
import ca.lorsazo.customer.model.SocialAccount
import ca.lorsazo.customer.model.SocialProvider

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

class SocialProvidersImpl(
  val resources: Resources,
  val activity: FragmentActivity
) : SocialProviders {

  private val facebookCallbackManager: CallbackManager
  private val googleApiClient: GoogleApiClient
  private val signInWithGoogleSubject = PublishSubject.create<Either<Exception, SocialAccount>>()
  private val signInWithFacebookSubject = PublishSubject.create<Either<Exception, SocialAccount>>()

  companion object {
    // Shared by every instance in the process, so successive instances pass auto-manage client ids
    // 0, 1, 2 and so on.
    private var nextClientId = AtomicInteger(0)
  }

  init {
    val signInOptions = GoogleSignInOptions
      .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestIdToken(resources.getString(R.string.server_client_id))
      .requestEmail()
      .build()

    googleApiClient = GoogleApiClient.Builder(activity)
      .enableAutoManage(activity, nextClientId.getAndIncrement(), GoogleApiClient.OnConnectionFailedListener {  })
      .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
      .build()

    facebookCallbackManager = CallbackManager.Factory.create()
    // Registered once at construction, so Facebook results fed through facebookCallbackManager
    // reach the matching handleFacebookSignInResult overload, and a cancel is routed down the
    // error path as a CancellationException.
    LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
      override fun onSuccess(loginResult: LoginResult) {
        handleFacebookSignInResult(loginResult)
      }

      override fun onError(error: FacebookException) {
        handleFacebookSignInResult(error)
      }

      override fun onCancel() {
        handleFacebookSignInResult(CancellationException())
      }
    })
  }

  override fun signInWithGoogle(): Observable<Either<Exception, SocialAccount>> {
    // Signing out a connected client first means the new sign-in intent does not reuse the
    // previously signed-in account.
    if (googleApiClient.isConnected) {
      Auth.GoogleSignInApi.signOut(googleApiClient)
    }

    val intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
    activity.startActivityForResult(intent, RequestCodes.SIGN_IN_WITH_GOOGLE.code)
    // The same subject is returned on every call and does not replay, so the caller must subscribe
    // before the activity result arrives.
    return signInWithGoogleSubject
  }

  override fun signInWithFacebook(): Observable<Either<Exception, SocialAccount>> {
    LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
    return signInWithFacebookSubject
  }

  /**
   * Any request code other than the Google one goes to the Facebook manager, and a Google result
   * is expected to carry non-null data.
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == RequestCodes.SIGN_IN_WITH_GOOGLE.code) {
      val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
      handleGoogleSignInResult(result!!)
    } else {
      facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }
  }

  fun onActivityDestroyed() {
    googleApiClient.stopAutoManage(activity)
    googleApiClient.disconnect()
  }

  private fun handleGoogleSignInResult(result: GoogleSignInResult) {
    // Emits Right only when the result succeeded and the account's id, idToken, displayName and
    // email are all non-null. For example, a null email makes tupled yield None, which is emitted
    // as Left(Exception("Unknown")).
    val account = Option.fromNullable(result.signInAccount).filter {
      result.isSuccess
    }.flatMap {
      tupled(it.id.toOption(), it.idToken.toOption(), it.displayName.toOption(), it.email.toOption()).fix()
    }.map { (id, idToken, displayName, email) ->
      SocialAccount(SocialProvider.GOOGLE, idToken, id, displayName, email)
    }

    signInWithGoogleSubject.onNext(account.toEither { Exception("Unknown") })
  }

  private fun handleFacebookSignInResult(error: Exception) {
    // Logs out only for an authorization error while a token exists; every error, including
    // cancellation, is then emitted as Left.
    if (error is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
      LoginManager.getInstance().logOut()
    }

    signInWithFacebookSubject.onNext(Left(error))
  }

  private fun handleFacebookSignInResult(loginResult: LoginResult) {
    // Try turns a missing current token, a null response or JSON, or an absent key into Left,
    // carrying the throwable's localized message.
    val request = GraphRequest.newMeRequest(loginResult.accessToken) { _, response ->
      signInWithFacebookSubject.onNext(Try {
        val token = AccessToken.getCurrentAccessToken()!!.token
        val id = response!!.jsonObject!!.getString("id")
        val name = response!!.jsonObject!!.getString("name")
        val email = response!!.jsonObject!!.getString("email")
        SocialAccount(SocialProvider.FACEBOOK, token, id, name, email)
      }.toEither {
        Exception(it.localizedMessage)
      })
    }
    // Requests exactly the three fields the callback reads.
    request.parameters = Bundle().apply { putString("fields", "id, name, email") }
    request.executeAsync()
  }
}
