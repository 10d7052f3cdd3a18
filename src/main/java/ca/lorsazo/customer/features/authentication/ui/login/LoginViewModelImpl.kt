/*
 * Login screen view model that turns view inputs (email and password validity, button clicks,
 * keyboard actions, phone-verification results) into button state, error dialogs and navigation
 * events. Inputs arrive through relays exposed as Consumers, and outputs leave through relays
 * exposed as Observables. All streams are wired once in init, and each subscription is added to
 * disposables. The combined credentials decide both whether the login button is enabled and what
 * gets signed in. A credential sign-in or an authenticated phone verification both put a Customer
 * on an internal relay, and one subscriber on that relay picks the next screen.
 */
package ca.lorsazo.customer.features.authentication.ui.login

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.instances.option.applicative.tupled
import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.model.SignInWithCredentialsError
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationResult
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.services.analytics.payloads.AuthType
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.skippay.api.data.provider.ISkipPaySharedPreferenceProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlin.Pair
import kotlin.Unit

class LoginViewModelImpl(
  val resources: Resources,
  val authentication: Authentication,
  val scheduler: Scheduler,
  val startedForResult: Boolean,
  private val skipPaySharedPreferenceProvider: ISkipPaySharedPreferenceProvider,
  private val queuedActions: QueuedActions,
  cookieConsentPendingUseCase: ICookieConsentPendingUseCase,
) : LoginViewModel() {

  private val isCheckoutRelay = PublishRelay.create<Boolean>()
  /**
   * This is a BehaviorRelay that starts as Left(""), so the email always has a value, including
   * for forgot password. The password relay is a PublishRelay, so credentials stay silent until
   * the view sends a password state.
   */
  private val emailStateRelay = BehaviorRelay.createDefault<Either<String, String>>(Either.Left(""))
  private val passwordStateRelay = PublishRelay.create<Either<String, String>>()
  private val loginButtonClickedRelay = PublishRelay.create<Unit>()
  private val forgotPasswordButtonClickedRelay = PublishRelay.create<Unit>()
  private val imeActionPressedRelay = PublishRelay.create<ImeAction>()
  private val phoneNumberVerificationResultRelay = PublishRelay.create<PhoneNumberVerificationResult>()
  private val backButtonClickedRelay = PublishRelay.create<Unit>()

  /**
   * These start at false, so the button begins disabled and the progress indicator hidden for any
   * subscriber, even before the first credentials arrive.
   */
  private val loginButtonEnabledRelay = BehaviorRelay.createDefault(false)
  private val loginButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)
  private val showInvalidCredentialsDialogRelay = PublishRelay.create<Unit>()
  private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
  private val showAccountDisabledLoginErrorRelay = PublishRelay.create<Unit>()
  private val navigateToRelay = PublishRelay.create<LoginViewNavigation>()
  private val signUpButtonClickedRelay = PublishRelay.create<Unit>()

  override val isCheckout: Consumer<Boolean> = isCheckoutRelay
  override val emailState: Consumer<Either<String, String>> = emailStateRelay
  override val passwordState: Consumer<Either<String, String>> = passwordStateRelay
  override val phoneNumberVerificationResult: Consumer<PhoneNumberVerificationResult> = phoneNumberVerificationResultRelay
  override val loginButtonClicked: Consumer<Unit> = loginButtonClickedRelay
  override val forgotPasswordButtonClicked: Consumer<Unit> = forgotPasswordButtonClickedRelay
  override val imeActionPressed: Consumer<ImeAction> = imeActionPressedRelay
  override val loginButtonProgressVisible: Observable<Boolean> = loginButtonProgressVisibleRelay
  override val loginButtonEnabled: Observable<Boolean> = loginButtonEnabledRelay
  override val showInvalidCredentialsDialog: Observable<Unit> = showInvalidCredentialsDialogRelay
  override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay
  override val showAccountDisabledLoginError: Observable<Unit> = showAccountDisabledLoginErrorRelay
  override val navigateTo: Observable<LoginViewNavigation> = navigateToRelay
  override val signUpButtonClicked: Consumer<Unit> = signUpButtonClickedRelay
  override val backButtonPressed: Consumer<Unit> = backButtonClickedRelay

  init {
    // Email and password pair, defined only when both are valid and the password is not empty
    val credentials = Observable.combineLatest(
      emailStateRelay,
      passwordStateRelay,
    ) { emailState, passwordState ->
      tupled(
        emailState.toOption(),
        passwordState.toOption().flatMap {
          // Even a valid password that is empty becomes None. tupled gives Some only when both the
          // email and the password are Some.
          if (it.isNotEmpty()) {
            Some(it)
          } else {
            None
          }
        }
      )
    }

    disposables += credentials.map { option ->
      option.isDefined()
    }.observeOn(scheduler).subscribe(loginButtonEnabledRelay)

    // Pressing Done on the keyboard submits like a login click, and other IME actions are ignored.
    val submitClicked = Observable.merge(
      loginButtonClickedRelay,
      imeActionPressedRelay.filter { it == ImeAction.Done },
    )

    // Both the credential sign-in and the phone-verification flow deliver the signed-in Customer
    // here, so navigation after login is decided in one place.
    val modelRelay = PublishRelay.create<Customer>()

    // withLatestFrom drops submits made before its sources have emitted. The enabled filter then
    // drops submits made while the inputs are invalid. The progress indicator is shown before the
    // request. switchMap makes a newer submit replace an in-flight sign-in, so only the latest
    // result is handled.
    disposables += submitClicked
      .withLatestFrom(credentials.flatten(), loginButtonEnabledRelay) { _, emailAndPassword, enabled ->
        Pair(emailAndPassword, enabled)
      }
      .filter { (_, enabled) -> enabled }
      .map { (emailAndPassword, _) -> emailAndPassword }
      .doOnNext { loginButtonProgressVisibleRelay.accept(true) }
      .switchMap { (email, password) ->
        authentication.credentialsSignIn(email, password)
      }
      .observeOn(scheduler)
      .subscribe { login ->
        loginButtonProgressVisibleRelay.accept(false)
        // The progress indicator is hidden on every result. Success forwards the Customer. Known
        // errors open a dialog or start phone verification, and any other error is ignored.
        when (login) {
          is Either.Right -> modelRelay.accept(login.b)
          is Either.Left -> when (val error = login.a) {
            is SignInWithCredentialsError.InvalidCredentials -> showInvalidCredentialsDialogRelay.accept(Unit)
            is SignInWithCredentialsError.ConnectivityProblem -> showConnectionErrorDialogRelay.accept(Unit)
            is SignInWithCredentialsError.PhoneNumberVerificationRequired -> {
              val phoneNumberError = error.data
              // The verification screen gets a pair with SIGN_IN_2FA first and the second element
              // of the error's authSource as the original auth type.
              val authType = error.authSource.second
              navigateToRelay.accept(
                LoginViewNavigation.PhoneNumberVerification(
                  phoneNumberError.customerId,
                  phoneNumberError.lastTwoPhoneDigits,
                  phoneNumberError.country,
                  phoneNumberError.pnvToken,
                  Pair(AuthType.SIGN_IN_2FA, authType)
                )
              )
            }
            is SignInWithCredentialsError.DisabledAccount -> showAccountDisabledLoginErrorRelay.accept(Unit)
            else -> {}
          }
        }
      }

    // Forgot password passes the current email only when it is valid, and an empty string
    // otherwise.
    disposables += forgotPasswordButtonClickedRelay
      .withLatestFrom(emailStateRelay)
      .map { (_, email) ->
        when (email) {
          is Either.Right -> email.b
          is Either.Left -> ""
        }
      }
      .observeOn(scheduler)
      .subscribe { email ->
        navigateToRelay.accept(
          LoginViewNavigation.ForgotPassword(email)
        )
      }

    // The cookie-consent check runs once, when the view model is built, and every later sign-up
    // click reuses that choice.
    val activeNavigation = if (cookieConsentPendingUseCase.shouldShowCookieConsent()) {
      LoginViewNavigation.CookieConsent
    } else {
      LoginViewNavigation.SignUp
    }

    disposables += signUpButtonClickedRelay
      .map { activeNavigation }
      .observeOn(scheduler)
      .subscribe(navigateToRelay)

    // The order of the cases matters. A screen started for a result always returns, even for a
    // customer with no addresses. Otherwise, a customer with no addresses goes to address entry
    // and any other customer goes to restaurants.
    disposables += modelRelay.subscribe { customer ->
      val navigation = when {
        startedForResult -> LoginViewNavigation.Return
        customer.addresses.isEmpty() -> LoginViewNavigation.AddressEntry
        else -> LoginViewNavigation.Restaurants
      }

      navigateToRelay.accept(navigation)
    }

    // Only Authenticated verification results continue. Their customer and token are exchanged for
    // a Customer through authentication. flatMap, unlike switchMap above, lets every such request
    // finish.
    disposables += phoneNumberVerificationResultRelay
      .filterMap(
        { it is PhoneNumberVerificationResult.Authenticated },
        { it as PhoneNumberVerificationResult.Authenticated },
      )
      .flatMap {
        authentication.phoneNumberVerified(it.customerAndToken, it.authSource)
      }
      .subscribe(modelRelay)

    // Each back press clears the skip-pay activation info and the queued deep-link actions before
    // Back is emitted. These side effects run inside map, once per press.
    disposables += backButtonClickedRelay
      .map {
        skipPaySharedPreferenceProvider.clearSkipPayActivationInfo()
        queuedActions.clearDeepLinkActions()
        LoginViewNavigation.Back
      }
      .subscribe(navigateToRelay)

    // Analytics: each isCheckout value becomes a Login view event, and each Customer on modelRelay
    // becomes a logs-in event carrying its id.
    isCheckoutRelay.capture { GoogleTagManager.View.Login(it) }
    modelRelay.map { it.id }.capture { GoogleTagManager.Verification.UserLogsIn(it) }
    // Login-button and forgot-password clicks each trigger a fixed analytics event.
    loginButtonClickedRelay.trigger(
      GoogleTagManager.Engagement.EmailLoginClicked,
    )

    forgotPasswordButtonClickedRelay.trigger(
      Event.Click.LoginForgotPassword,
    )
  }
}
