/*
 * Hosts the app's main navigation screen and wires up its long-lived listeners in onCreate: Play
 * in-app review requests, view-model navigation to order history, favourite result snackbars and
 * window insets. Favourite states from the favourites view model go through
 * matchFavouriteToastState to showSnackBar, and a successful add can also open the one-time
 * favourites onboarding. onSaveInstanceState records whether a cart and a customer existed.
 * onRestoreInstanceState compares those flags with the current services and restarts from the
 * splash screen when either has been lost. Intents built by newIntent carry Source and Destination
 * as enum ordinals.
 */
package ca.lorsazo.customer.activities

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import arrow.core.Either
import common.extensions.catch
import arrow.core.Some
import arrow.instances.either.applicativeError.handleError
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.AppReviewDialog
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.devoptions.DeveloperNotification
import ca.lorsazo.customer.favourites.api.preferences.IFavoritesPreferences
import ca.lorsazo.customer.favourites.api.ui.FavouritesState
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.favourites.concrete.R as FavouritesR
import ca.lorsazo.customer.favourites.concrete.databinding.ViewFavouritesToastBinding
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.home.ui.home.ActiveFragment
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.home.ui.mainview.MainViewNavigation
import ca.lorsazo.customer.features.home.ui.mainview.MainViewViewModel
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.other.ui.TrampolineFragmentDirections
import ca.lorsazo.customer.features.playstorereview.IPlayStoreReviewService
import ca.lorsazo.customer.features.playstorereview.preferences.IPlayStorePreferences
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.uikit.R as UikitR
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.lorretor.lorsazo_android.WelcomeNavDirections
import com.lorretor.lorsazo_android.databinding.ActivityMainBinding
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.ZonedDateTime

class MainActivity : NavigationHostActivity() {
  /**
   * Exposed without private, unlike the other injected dependencies, and fed the current fragment
   * kind on every resume.
   */
  val vm: MainViewViewModel by inject()
  private val orderManager by inject<OrderManager>()
  private val authentication by inject<Authentication>()
  private val preferences by inject<IAuthenticationPreferences>()
  private val playStorePreferences by inject<IPlayStorePreferences>()
  private val favoritesPreference by inject<IFavoritesPreferences>()
  private val favouriteViewModel: IFavouritesViewModel by viewModel()
  private val playStoreReviewService by inject<IPlayStoreReviewService>()
  private val analytics by inject<Analytics>()

  private val IN_APP_REVIEW_TAG = "IN APP REVIEW"

  /**
   * Looks only at the last fragment in the navigation host's child manager. A HomeFragment maps to
   * Home, no fragment maps to None, and any other fragment maps to Other.
   */
  private val activeFragment: ActiveFragment
    get() = navigationFragment.childFragmentManager.fragments
        .lastOrNull()
        .let {
          when (it) {
            is HomeFragment -> ActiveFragment.Home
            null -> ActiveFragment.None
            else -> ActiveFragment.Other
          }
        }

  private fun checkIfFavouritesOnboarded() {
    // blockingGet waits on the calling thread for the stored id. A missing id falls back to one
    // shared value, so every user without an id shares a single onboarded entry.
    val customerId = when (val cusId = preferences.singleCustomerId.blockingGet()) {
      is Some -> cusId.t
      else -> ""
    }

    // The id is recorded before navigating, so onboarding opens at most once per id, even if
    // navigationController is null and the navigation is skipped.
    if (customerId !in favoritesPreference.getFavouritesOnboardedUsers()) {
      favoritesPreference.addToFavouritesOnboardedUsers(customerId)

      navigationController?.navigate(
        WelcomeNavDirections.toFavouritesOnBoarding()
      )
    }
  }

  /**
   * Only FAV_ADD_SUCCEEDED triggers the onboarding check. Every state not listed here is ignored
   * without a snackbar.
   */
  internal fun matchFavouriteToastState(toastState: FavouritesState, parentView: View) {
    when(toastState) {
      FavouritesState.FAV_ADD_SUCCEEDED -> {
        // The onboarding check runs after the snackbar has been shown, so both can appear for the
        // same add.
        showSnackBar(getString(FavouritesR.string.favourites_setFavourite_success_msg), false, parentView)
          .also { checkIfFavouritesOnboarded() }
      }
      FavouritesState.FAV_REMOVE_SUCCEEDED ->
        showSnackBar(getString(FavouritesR.string.favourites_removeFavourite_success_msg), false, parentView)
      FavouritesState.FAV_ADD_FAILED ->
        showSnackBar(getString(FavouritesR.string.favourites_setFavourite_failed_msg), true, parentView)
      FavouritesState.FAV_REMOVE_FAILED ->
        showSnackBar(getString(FavouritesR.string.favourites_removeFavourite_failed_msg), true, parentView)
      else -> { }
    }
  }

  private fun showSnackBar(message: String, isError: Boolean, parentView: View) {
    // The custom toast layout is added inside the Snackbar's own layout, and the Snackbar
    // background is made transparent so only the custom view shows. The cast assumes the Snackbar
    // view is a SnackbarLayout.
    ViewFavouritesToastBinding.inflate(layoutInflater).apply binding@{
      Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT).apply {
        (view as Snackbar.SnackbarLayout).addView(this@binding.root)
        view.setBackgroundColor(Color.TRANSPARENT)
        // The error flag is shown only for the two failure states and hidden for successes.
        favouritesToastErrorFlag.setVisible(isError)
        favouritesToastMessage.text = message
        show()
      }
    }
  }

  /**
   * Both branches send an AppReviewDialog.Error event. A ReviewException contributes its numeric
   * error code as text, and any other exception is labelled "Unknown". A null message becomes the
   * fixed fallback text.
   */
  internal fun trackReviewDialogException(exception: Exception) {
    val message = exception.message ?: "An Unknown error occurred"
    if(exception is ReviewException) {
      val reviewCode = exception.errorCode.toString()
      analytics.trackEvent(AppReviewDialog.Error(reviewCode, message))
      Timber.tag(IN_APP_REVIEW_TAG).w(reviewCode)
    } else {
      analytics.trackEvent(AppReviewDialog.Error("Unknown", message))
      Timber.tag(IN_APP_REVIEW_TAG).w(exception)
    }
  }

  companion object {
    const val PARAM_SOURCE = "PARAM_SOURCE"
    const val PARAM_DESTINATION = "PARAM_DESTINATION"
    const val PARAM_STARTED_FOR_RESULT = "STARTED_FOR_RESULT"
    const val PARAM_TRANSITION_ANIMATION = "TRANSITION_ANIMATION"

    const val ORDER_TRACKER_EXTRA_V2 = "ORDER_TRACKER_EXTRA_V2"
    const val ORDER_TRACKER_CONTROLLER_EXTRA = "ORDER_TRACKER_CONTROLLER_EXTRA"
    const val ORDER_CANCELLED_EXTRA = "ORDER_CANCELLED_EXTRA"
    const val SAVED_ADDRESSES_EXTRA = "SAVED_ADDRESSES_EXTRA"
    const val CHECKOUT_EXTRA = "CHECKOUT_EXTRA"
    const val HELP_EXTRA = "HELP_EXTRA"
    /**
     * Extras hold enum ordinals, not names, so reordering Source or Destination entries changes
     * what an existing intent means to whatever reads it.
     */
    @JvmStatic
    fun newIntent(context: Context, source: Source, destination: Destination) =
        Intent(context, MainActivity::class.java).apply {
          putExtra(PARAM_SOURCE, source.ordinal)
          putExtra(PARAM_DESTINATION, destination.ordinal)
        }

    /**
     * Keys used only by onSaveInstanceState and onRestoreInstanceState.
     */
    private const val SERVICE_WITH_CART = "service_with_cart"
    private const val SERVICE_WITH_CUSTOMER = "service_with_customer"
  }

  override fun finish() {
    super.finish()
    intent.extras?.let {
      // Plays the slide-out animation only when the activity was started for a result (flag
      // written in onCreate) and TRANSITION_ANIMATION is not false; that extra defaults to true
      // when absent.
      if(it.getBoolean(PARAM_STARTED_FOR_RESULT) && it.getBoolean(PARAM_TRANSITION_ANIMATION, true)){
        overridePendingTransition(
            UikitR.anim.enter_from_left,
            UikitR.anim.exit_to_right)
      }
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ActivityMainBinding.inflate(layoutInflater)
    val root = binding.root
    setContentView(root)

    //Adding attribute, checking if the callingActivity is set or just started
    intent.putExtra(PARAM_STARTED_FOR_RESULT, this.callingActivity != null)

    // A review attempt starts only when the event's unhandled content is true. A false or
    // already-handled event does nothing.
    playStoreReviewService.playStoreReviewEvent.observe(this) { event: Event<Boolean> ->
      event.getContentIfNotHandled()?.let { isActive ->
        if(isActive) {
          // Falls back to the activity itself if applicationContext is null.
          val manager = ReviewManagerFactory.create(this.applicationContext ?: this)
          // Two steps are needed: first obtain a ReviewInfo, then launch the flow with it. If the
          // first request fails, no dialog is launched.
          manager.requestReviewFlow()
            .addOnCompleteListener { task ->
              if (task.isSuccessful) {
                val reviewInfo = task.result
                reviewInfo?.let {
                  manager.launchReviewFlow(this, it)
                    .addOnCompleteListener {
                      // The complete listener fires on both success and failure, so Completed is
                      // tracked for every launched flow, alongside either Submitted or an Error.
                      analytics.trackEvent(AppReviewDialog.Completed)
                      Timber.tag(IN_APP_REVIEW_TAG).w("Completed Requested Review")
                    }
                    .addOnSuccessListener { Void ->
                      playStorePreferences.inAppReviewLastDate = ZonedDateTime.now().toEpochSecond()
                      // The last review date is saved, in epoch seconds, only on success, so
                      // failed launches do not reset it.
                      analytics.trackEvent(AppReviewDialog.Submitted)
                      Timber.tag(IN_APP_REVIEW_TAG).w("Successfully Requested Review")
                    }
                    // Play Core 1.9's Task has no cancelled state (no addOnCanceledListener), so
                    // AppReviewDialog.Cancelled is not tracked.
                    .addOnFailureListener { exception ->
                      Timber.tag(IN_APP_REVIEW_TAG).w("An Error Has Occurred Requested Review")
                      Timber.tag(IN_APP_REVIEW_TAG).w(exception)
                      trackReviewDialogException(exception)
                    }
                }
              } else {
                // A failed request with a null exception is logged but not tracked.
                Timber.w("Error Occurred Requesting ReviewInfo Object")
                val exception = task.exception
                exception?.let {
                  trackReviewDialogException(it)
                }
              }
            }
        }
      }
    }

    // The subscription joins disposables. Either.catch turns any exception thrown during
    // navigation into a logged error instead of letting it escape the subscriber.
    disposables += vm.navigateTo.subscribe { navigation ->
      Do.exhaustive(
        when (navigation) {
          is MainViewNavigation.OrderTracker -> Either.catch {
            // When Home is already showing, its tab is switched in place; if no HomeFragment is
            // found, nothing happens. Otherwise the app navigates to Home with the OrderHistory
            // tab selected.
            if (navigation.isHomeCurrent) {
              navigationFragment.childFragmentManager.fragments
                .filterIsInstance<HomeFragment>()
                .firstOrNull()
                ?.setSelectedTab(HomeTab.OrderHistory)
            } else {
              navigationController?.navigate(
                TrampolineFragmentDirections.toHome(HomeViewArgs(HomeTab.OrderHistory, false))
              )
            }
          }.handleError { Timber.e(it, "Order tracker navigation failed for $navigation") }
        }
      )
    }

    // Snackbars are anchored to the root view and collected under the STARTED lifecycle state
    // through repeatOnLifecycle.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        favouriteViewModel.getFavouriteToastFlow().collect { state ->
          matchFavouriteToastState(state, root)
        }
      }
    }

    // Hands the insets to every child and consumes them if any child did
    ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout.children.first()) { view, insets ->
      val group = view as ViewGroup
      var consumed = false
      // Each child gets the same original insets rather than what a sibling left behind. For
      // example, with three children where only the second consumes them, consumed becomes true
      // and the consumed insets are returned.
      for (index in 0 until group.childCount) {
        val childInsets = ViewCompat.dispatchApplyWindowInsets(group.getChildAt(index), insets)
        if (childInsets.isConsumed) {
          consumed = true
        }
      }
      if (consumed) insets.consumeSystemWindowInsets() else insets
    }

    // Paired with the stop call in onDestroy, which runs before super.onDestroy.
    DeveloperNotification.start(this)
  }

  override fun onDestroy() {
    DeveloperNotification.stop(this)

    super.onDestroy()
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)

    // A missing key reads as false, and onSaveInstanceState writes a key only when the value was
    // present. A flag is therefore true only if a cart or customer existed at save time.
    val hasCartBeforeDestroy = savedInstanceState.getBoolean(SERVICE_WITH_CART)
    val hasCustomerBeforeDestroy = savedInstanceState.getBoolean(SERVICE_WITH_CUSTOMER)

    // Example: hadCart is true but currentCart is now empty, so cartIsMissing is true and the app
    // restarts. If hadCart is false, an empty cart is ignored.
    val cartIsMissing = hasCartBeforeDestroy && orderManager.currentCart.isEmpty()
    val customerIsMissing = hasCustomerBeforeDestroy && authentication.currentCustomer.isEmpty()

    if (cartIsMissing || customerIsMissing) {
      Timber.e("App restarted due to Services been destroyed. hadCart=$hasCartBeforeDestroy::hadCustomer=$hasCustomerBeforeDestroy")
      startActivity(
          Intent(this, SplashActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK clears the existing back stack, so the splash screen starts
            // a fresh task.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
          },
          ActivityOptions.makeCustomAnimation(this, UikitR.anim.fade_in, UikitR.anim.fade_out).toBundle()
      )

      // Closes this instance too, so the stale screen is not left behind.
      finish()
    }
  }


  override fun onResume() {
    // The view model is told which fragment kind is active before super.onResume runs.
    vm.viewResumed.accept(activeFragment)
    super.onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Only Some counts as having a cart; anything else leaves the key unset.
    if (orderManager.currentCart is Some) {
      outState.putBoolean(SERVICE_WITH_CART, true)
    }

    if (authentication.currentCustomer is Some) {
      outState.putBoolean(SERVICE_WITH_CUSTOMER, true)
    }

    super.onSaveInstanceState(outState)
  }

  /**
   * Passed through intents by ordinal in newIntent, so entry order matters.
   */
  enum class Source {
    SPLASH,
    RESTAURANT,
    ORDER_TRACKER,
    ORDER_REVIEW,
    CHECKOUT,
    OTHER
  }

  /**
   * Passed by ordinal like Source, so new entries belong at the end to keep existing values
   * stable.
   */
  enum class Destination {
    START,
    LOGIN,
    HELP,
    GIFT_CARDS,
    FORGOT_PASSWORD,
    CHANGE_PASSWORD,
    INVITE_FRIENDS,
    YOUR_ACCOUNT,
    ADDRESS_SELECTION,
    CHECKOUT,
    ORDER_HISTORY,
    RESTAURANTS,
    SAVED_ADDRESSES,
    SHARE_LOCATION_OPT_IN,
    SELF_SERVE,
    SEARCH,
    ORDER_CANCELLED,
    ORDER_TRACKER_CONTROLLER,
    ORDER_REVIEW,
    ORDER_TRACKER_V2,
    ORDER_DETAILS,
    MAINTENANCE,
    REWARDS,
    ACCOUNT_SETTINGS,
    PARTNERSHIPS,
  }

}
