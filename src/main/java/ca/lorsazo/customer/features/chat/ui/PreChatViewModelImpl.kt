/*
 * Drives a pre-chat form. Input relays hold name, email, phone and message text, and phone and
 * email validation states set the formatted values. The latest name, formatted email, formatted
 * phone and message are combined into a PreChatForm; its validity enables starting the chat, and
 * each click emits the current form once. A signed-in customer's details prefill the fields, and
 * received chat information replaces the message.
 */
package ca.lorsazo.customer.features.chat.ui

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.services.zendesk.ZendeskChatInformation
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class PreChatViewModelImpl(
  authentication: Authentication,
  mainScheduler: Scheduler
) : PreChatViewModel() {

  /**
   * Each behavior relay starts with an empty string, so combineLatest can emit a form before the
   * user types anything.
   */
  private val nameRelay = BehaviorRelay.createDefault("")
  private val emailRelay = BehaviorRelay.createDefault("")
  private val phoneRelay = BehaviorRelay.createDefault("")
  private val messageRelay = BehaviorRelay.createDefault("")
  /**
   * The form reads these formatted values, not the raw phone and email, so they stay empty until a
   * Right state arrives.
   */
  private val formattedPhoneRelay = BehaviorRelay.createDefault("")
  private val formattedEmailRelay = BehaviorRelay.createDefault("")

  private val phoneStateRelay = PublishRelay.create<Either<String, String>>()
  private val emailStateRelay = PublishRelay.create<Either<String, String>>()
  private val startChatRelay = PublishRelay.create<Unit>()
  private val chatInformationReceivedRelay = PublishRelay.create<ZendeskChatInformation>()

  private val preChatForm: Observable<PreChatForm>

  override val name: Relay<String> = nameRelay
  override val email: Relay<String> = emailRelay
  override val phone: Relay<String> = phoneRelay
  override val message: Relay<String> = messageRelay
  override val formattedEmail: Relay<String> = formattedEmailRelay
  override val formattedPhone: Relay<String> = formattedPhoneRelay
  override val phoneState: Consumer<Either<String, String>> = phoneStateRelay
  override val emailState: Consumer<Either<String, String>> = emailStateRelay
  override val startChatEnabled: Observable<Boolean>
  override val startChatClicked: Consumer<Unit> = startChatRelay
  override val startChat: Observable<PreChatForm>

  init {
    preChatForm = Observables.combineLatest(nameRelay, formattedEmailRelay, formattedPhoneRelay, messageRelay) { name, email, phone, message -> PreChatForm(name, email, phone, message) }
    startChatEnabled = preChatForm.map { it.isValid() }.observeOn(mainScheduler)
    // combineLatest over behavior relays emits at once on subscribe, so firstElement takes the
    // current form and completes; each click yields one snapshot.
    startChat = (startChatClicked as Observable<Unit>).switchMapMaybe { preChatForm.firstElement() }

    when (val currentCustomer = authentication.currentCustomer) {
      None -> { /* do nothing */ }
      is Some -> {
        nameRelay.accept(currentCustomer.t.name)
        // Prefill fills only the raw email and phone; the form sees them after validation sends a
        // state to emailState or phoneState.
        emailRelay.accept(currentCustomer.t.email)
        phoneRelay.accept(currentCustomer.t.phone)
      }
    }

    // A valid state carries the formatted text; an invalid one clears it
    disposables += phoneStateRelay.map { state ->
      when (state) {
        is Either.Right -> state.b
        is Either.Left -> ""
      }
    }.subscribe(formattedPhoneRelay)
    disposables += emailStateRelay.map { state ->
      when (state) {
        is Either.Right -> state.b
        is Either.Left -> ""
      }
    }.subscribe(formattedEmailRelay)
    // Null messages clear the message field instead of leaving the old text.
    disposables += chatInformationReceivedRelay.map { it.messages ?: "" }.subscribe(messageRelay)
  }

  override fun chatInformationReceived(chatInformation: ZendeskChatInformation) {
    // Goes through the relay so the subscription set up in init writes the message.
    chatInformationReceivedRelay.accept(chatInformation)
  }
}
