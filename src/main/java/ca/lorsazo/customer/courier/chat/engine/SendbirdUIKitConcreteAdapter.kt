/*
 * Supplies the Sendbird UI kit with its app id, init handler, user info and access token. User
 * arguments are read from the use cases on each call, so they reflect current values rather than
 * those from construction time.
 */
package ca.lorsazo.customer.courier.chat.engine

import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatInitialArgumentsUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatUserArgumentsUseCase
import ca.lorsazo.customer.courier.chat.api.engine.CourierChatInitialArgs
import ca.lorsazo.customer.courier.chat.api.engine.CourierChatUserArgs
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter

internal class SendbirdUIKitConcreteAdapter(
    private val initialArgs: CourierChatInitialArgs,
    private val courierChatArgumentsUseCase: ICourierChatUserArgumentsUseCase,
    private val courierChatInitialArgumentsUseCase: ICourierChatInitialArgumentsUseCase,
    private val onInitialized: () -> Unit
) : SendbirdUIKitAdapter {
    /**
     * Fresh args from the use case win. The constructor's appId is used if the use case returns
     * null or its appId is null; for example, fresh args null and initial appId "a1" give "a1".
     */
    override fun getAppId(): String? {
        val freshInitialArgs: CourierChatInitialArgs? = courierChatInitialArgumentsUseCase.getCourierChatInitialArgs()
        return freshInitialArgs?.let { args: CourierChatInitialArgs ->
            args.appId
        } ?: initialArgs.appId
    }

    /**
     * Builds a new handler on each call from the constructor's args, so it reports to the delegate
     * captured at construction.
     */
    override fun getInitResultHandler(): InitResultConcreteHandler {
        return InitResultConcreteHandler(initialArgs) {
            onInitialized()
        }
    }

    override fun getUserInfo(): SendbirdUserInfo {
        // When there are no user args, placeholder args with empty fields stand in, so a user info
        // object is always returned.
        return SendbirdUserInfo(courierChatArgumentsUseCase.getCourierChatUserArgs() ?: CourierChatUserArgs("", ""))
    }

    override fun getAccessToken(): String {
        val courierChatUserArgs = courierChatArgumentsUseCase.getCourierChatUserArgs()
        // Empty when the use case returns no user args.
        return courierChatUserArgs?.token.orEmpty()
    }
}
