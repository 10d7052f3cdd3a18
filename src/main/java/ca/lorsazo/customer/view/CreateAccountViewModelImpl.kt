/*
 * Turns login and sign-up button clicks into navigation events. Each click relay is mapped to a
 * CreateAccountViewNavigation value, moved onto the given scheduler, and pushed into the
 * navigateTo relay that the view observes.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.GoogleTagManager

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class CreateAccountViewModelImpl(scheduler: Scheduler) : CreateAccountViewModel() {

  /**
   * A BehaviorRelay keeps the latest click, so a subscriber that attaches later still receives the
   * last one.
   */
  private val loginButtonClickedRelay = BehaviorRelay.create<Unit>()
  private val signUpButtonClickedRelay = BehaviorRelay.create<Unit>()

  /**
   * A PublishRelay replays nothing, so a navigation fired before the view subscribes is lost.
   */
  private val navigateToRelay = PublishRelay.create<CreateAccountViewNavigation>()

  override val loginButtonClicked: Consumer<Unit> = loginButtonClickedRelay
  override val signUpButtonClicked: Consumer<Unit> = signUpButtonClickedRelay

  override val navigateTo: Observable<CreateAccountViewNavigation> = navigateToRelay

  init {
    // Adding each subscription to disposables lets it be disposed together with the rest of the
    // view model's subscriptions.
    disposables += loginButtonClickedRelay
        .map { CreateAccountViewNavigation.Login }
        .observeOn(scheduler)
        .subscribe(navigateToRelay)

    disposables += signUpButtonClickedRelay
        .map { CreateAccountViewNavigation.SignUpWithEmail }
        .observeOn(scheduler)
        .subscribe(navigateToRelay)

    // Each click relay gets its own engagement event: one for login and one for sign-up.
    loginButtonClickedRelay.trigger(GoogleTagManager.Engagement.LoginClicked)
    signUpButtonClickedRelay.trigger(GoogleTagManager.Engagement.SignUpClicked)
  }
}
