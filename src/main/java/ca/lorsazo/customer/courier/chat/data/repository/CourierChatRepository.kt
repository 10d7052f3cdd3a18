/*
 * Holds the courier chat session state in memory and turns chat network calls into Either results
 * that carry typed errors. Setters store the theme flag, the initial arguments, the user arguments
 * and the courier name. The channel status and channel creation calls also record the channel id
 * whenever the server reports an available channel that already exists. invalidateCache resets
 * this state, notifies a delegate and clears Sendbird channel subscriptions. Every network call
 * runs on Dispatchers.IO, and every error response passes through one helper that logs it and maps
 * the server's error type.
 */
package ca.lorsazo.customer.courier.chat.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatAuthorization
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatChannelStatusTypes
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError.ChatUserNotFoundError
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError.EntityNotFoundError
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError.InvalidOrderStateError
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError.ServerError
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError.UnauthorizedError
import ca.lorsazo.customer.courier.chat.api.engine.CourierChatInitialArgs
import ca.lorsazo.customer.courier.chat.api.engine.CourierChatUserArgs
import ca.lorsazo.customer.courier.chat.api.engine.ICourierChatDelegate
import ca.lorsazo.customer.courier.chat.core.taggedError
import ca.lorsazo.customer.courier.chat.data.mapper.toModel
import ca.lorsazo.customer.courier.chat.data.model.CourierChatAuthenticationResponse
import ca.lorsazo.customer.courier.chat.data.model.CourierChatChannelStatusResponse
import ca.lorsazo.customer.courier.chat.data.model.CourierChatCreateUserRequest
import ca.lorsazo.customer.courier.chat.data.model.CourierChatErrorResponse
import ca.lorsazo.customer.courier.chat.data.model.CourierChatErrorTypeResponse
import ca.lorsazo.customer.courier.chat.data.network.ICourierChatNetwork
import ca.lorsazo.customer.courier.chat.domain.repository.ICourierChatRepository
import ca.lorsazo.customer.logging.logs.Timber
import com.haroldadmin.cnradapter.NetworkResponse
import com.sendbird.android.SendbirdChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CourierChatRepository(
    private val network: ICourierChatNetwork,
    private val courierChatDelegate: ICourierChatDelegate,
) : ICourierChatRepository {

    /**
     * Null until setCourierChatInitialArguments is called. invalidateCache never clears it, and
     * when it is set its delegate is notified instead of the constructor's delegate.
     */
    private var courierChatInitialArgs: CourierChatInitialArgs? = null
    private var isDarkMode: Boolean = false
    /**
     * Empty user and token-like fields stand for "no user"; invalidateCache restores exactly this
     * value.
     */
    private var courierChatUserArgs: CourierChatUserArgs = CourierChatUserArgs("", "")

    /**
     * Written only by getChatChannelStatus and createChatChannel when the result is
     * AvailableChannelAlreadyExists. Any other result leaves the previous id in place, so only
     * invalidateCache empties it.
     */
    private var channelId: String = ""
    private var courierName: String = ""

    override fun getIsChatThemeDarkMode(): Boolean {
        return isDarkMode
    }

    override fun getCourierChatInitialArguments(): CourierChatInitialArgs? {
        return courierChatInitialArgs
    }

    override fun getCourierChatUserArguments(): CourierChatUserArgs {
        return courierChatUserArgs
    }

    override fun getCourierChatChannelId(): String {
        return channelId
    }

    override fun getCourierName(): String {
        return courierName
    }

    override fun setIsChatThemeDarkMode(isDarkMode: Boolean) {
        this.isDarkMode = isDarkMode
    }

    override fun setCourierChatInitialArguments(args: CourierChatInitialArgs) {
        courierChatInitialArgs = args
    }

    override fun setCourierChatUserArguments(args: CourierChatUserArgs) {
        this.courierChatUserArgs = args
    }

    override fun setCourierName(courierName: String) {
        this.courierName = courierName
    }

    /**
     * Invalidates cached chat data:
     * The delegate is notified of the disconnect
     * Courier name is set to empty string
     * Chat channel id is set to empty string
     * Chat user arguments are reset
     * All Sendbird channel subscriptions are cleared.
     */
    override fun invalidateCache() {
        (courierChatInitialArgs?.delegate ?: courierChatDelegate).onDisconnect()
        // The theme flag and the initial arguments are deliberately left untouched here; only
        // per-conversation values are reset.
        this.courierName = ""
        this.channelId = ""
        this.courierChatUserArgs = CourierChatUserArgs("", "")
        // Each of the open, group and feed channel broadcasters drops its subscriptions, so no
        // listener registered during the previous session stays attached.
        SendbirdChat.sendbirdChatMain(true).apply {
            channelManager.apply {
                openChannelBroadcaster.clearAllSubscription(false)
                groupChannelBroadcaster.clearAllSubscription(false)
                feedChannelBroadcaster.clearAllSubscription(false)
            }
        }
    }

    /**
     * The type parameter M lets any caller return this error with its own success type. A missing
     * body, or a body whose error field is null, becomes ServerError wrapping the underlying
     * throwable. Each known server error type maps one-to-one to a domain error. Because the when
     * covers the enum exhaustively, adding an enum value forces a new branch here.
     */
    private fun <R, M> handleErrorResponse(response: NetworkResponse.Error<R, CourierChatErrorResponse>): Either<CourierChatError, M> {
        Timber.e(taggedError(response.error.toString()))
        return when (response.body?.error) {
            null -> ServerError(response.error).left()
            CourierChatErrorTypeResponse.INVALID_ORDER_STATE -> InvalidOrderStateError.left()
            CourierChatErrorTypeResponse.CHAT_USER_NOT_FOUND -> ChatUserNotFoundError.left()
            CourierChatErrorTypeResponse.ENTITY_NOT_FOUND -> EntityNotFoundError.left()
            CourierChatErrorTypeResponse.UNAUTHORIZED -> UnauthorizedError.left()
        }
    }

    /**
     * A successful body is converted with toModel; nothing is cached.
     */
    override suspend fun authenticateUser(): Either<CourierChatError, CourierChatAuthorization> = withContext(Dispatchers.IO) {
        when (val response = network.getChatAuthentication()) {
            is NetworkResponse.Success -> response.body.toModel().right()
            is NetworkResponse.Error ->  handleErrorResponse(response)
        }
    }

    /**
     * The ServerError branch must come before the general Error branch, which would otherwise
     * match it first. A 204 reply that the adapter reports as ServerError counts as success. For
     * example, 204 gives Unit.right(), while 404 goes to handleErrorResponse.
     */
    override suspend fun createUser(): Either<CourierChatError, Unit> = withContext(Dispatchers.IO) {
        when (val response = network.createChatUser(CourierChatCreateUserRequest())) {
            is NetworkResponse.Success -> Unit.right()
            is NetworkResponse.ServerError -> if(response.code == 204) {
                Unit.right()
            } else {
                handleErrorResponse(response)
            }
            is NetworkResponse.Error -> handleErrorResponse(response)
        }
    }

    override suspend fun getChatChannelStatus(orderNumber: Int): Either<CourierChatError, CourierChatChannelStatusTypes> = withContext(Dispatchers.IO) {
        when (val response = network.getChatChannelStatus(orderNumber)) {
            is NetworkResponse.Success -> {
                val mappedResponse = response.body.toModel()
                // Only an existing, available channel carries an id worth caching; other statuses
                // are returned without touching channelId.
                if (mappedResponse is CourierChatChannelStatusTypes.AvailableChannelAlreadyExists) {
                    channelId = mappedResponse.channelId
                }
                mappedResponse.right()
            }
            is NetworkResponse.Error -> handleErrorResponse(response)
        }
    }

    /**
     * Caches the channel id exactly as getChatChannelStatus does, so whichever of the two calls
     * last returns an existing channel decides the value of getCourierChatChannelId.
     */
    override suspend fun createChatChannel(orderNumber: Int): Either<CourierChatError, CourierChatChannelStatusTypes> = withContext(Dispatchers.IO) {
        when (val response = network.createChatChannel(orderNumber)) {
            is NetworkResponse.Success -> {
                val mappedResponse = response.body.toModel()
                if (mappedResponse is CourierChatChannelStatusTypes.AvailableChannelAlreadyExists) {
                    channelId = mappedResponse.channelId
                }
                mappedResponse.right()
            }
            is NetworkResponse.Error -> handleErrorResponse(response)
        }
    }
}
