/*
 * Builds the error message as two styled text parts, where the second is a clickable link. A click
 * on that link becomes an email navigation event. Both streams are delivered on the injected
 * scheduler.
 */
package ca.lorsazo.customer.features.chat.ui.error

import arrow.core.toOption
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.utils.Resources
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import ca.lorsazo.customer.uikit.R as UikitR

class ChatErrorViewModelImpl(
    private val resources: Resources,
    val scheduler: Scheduler
) : ChatErrorViewModel() {
    /**
     * The default value means every subscriber gets the message at once. The click lambda reads
     * navigateToRelay only when it runs, after construction, so the later declaration is fine. It
     * passes the link's own string as the email address.
     */
    private val chatErrorMessageRelay: BehaviorRelay<List<TextPart>> =
        BehaviorRelay.createDefault(
            listOf(
                TextPart.TextResource(
                    resourceId = R.string.chat_error_message_1,
                    attrId = UikitR.attr.content_subdued.toOption(),
                ),
                TextPart.TextResource(
                    resourceId = R.string.chat_error_message_2,
                    attrId = UikitR.attr.content_link.toOption(),
                    clickListener = {
                        navigateToRelay.accept(
                            ChatErrorNavigation.EmailSupport(
                                resources.getString(R.string.chat_error_message_2)
                            )
                        )
                    }.toOption()
                )
            )
        )
    /**
     * Events go only to current subscribers, with nothing replayed.
     */
    private val navigateToRelay: PublishRelay<ChatErrorNavigation> = PublishRelay.create()

    /**
     * observeOn moves delivery onto the scheduler, not the thread that called accept.
     */
    override val chatErrorMessage: Observable<List<TextPart>> =
        chatErrorMessageRelay.observeOn(scheduler)

    override val navigateTo: Observable<ChatErrorNavigation> =
        navigateToRelay.observeOn(scheduler)
}
