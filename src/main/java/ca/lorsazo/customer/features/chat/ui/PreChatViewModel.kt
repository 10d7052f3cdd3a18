/*
 * Declares the contract a pre-chat screen binds to. It exposes text relays for name, email, phone,
 * message and their formatted forms, and Either consumers for email and phone state. Observables
 * report whether starting a chat is enabled and emit a PreChatForm. chatInformationReceived hands
 * in a ZendeskChatInformation.
 */
package ca.lorsazo.customer.features.chat.ui

import arrow.core.Either
import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.services.zendesk.ZendeskChatInformation
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class PreChatViewModel : DisposableViewModel() {
  abstract val name: Relay<String>
  abstract val email: Relay<String>
  abstract val emailState: Consumer<Either<String, String>>
  abstract val message: Relay<String>
  abstract val phone: Relay<String>
  abstract val phoneState: Consumer<Either<String, String>>
  abstract val startChat: Observable<PreChatForm>
  abstract val startChatClicked: Consumer<Unit>
  abstract val startChatEnabled: Observable<Boolean>
  abstract val formattedEmail: Relay<String>
  abstract val formattedPhone: Relay<String>
  abstract fun chatInformationReceived(chatInformation: ZendeskChatInformation)
}
