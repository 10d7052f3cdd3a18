/*
 * Contract for turning chat parameters into a stream that emits the information handed to the
 * Zendesk chat.
 */
package ca.lorsazo.customer.features.chat.data

import ca.lorsazo.customer.features.chat.ChatParameters
import ca.lorsazo.customer.services.zendesk.ZendeskChatInformation
import io.reactivex.Observable

interface ChatInfoService {
    fun buildChatInfo(parameters: ChatParameters): Observable<ZendeskChatInformation>
}
