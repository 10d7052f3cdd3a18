/*
 * Wires the Sendbird UI Kit into the courier chat feature. initSDK registers the fragment factory,
 * stores the initial arguments and initializes the kit; connect applies the theme and then opens
 * the connection. The connect result goes to the delegate held in the stored initial arguments, so
 * initSDK must run first for onConnected or onError to reach anyone.
 */
package ca.lorsazo.customer.courier.chat.engine

import android.content.Context
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatInitialArgumentsUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatThemeUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatUserArgumentsUseCase
import ca.lorsazo.customer.courier.chat.api.engine.CourierChatInitialArgs
import ca.lorsazo.customer.courier.chat.api.engine.ICourierChatEngine
import ca.lorsazo.customer.logging.logs.Timber
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.fragments.UIKitFragmentFactory

class CourierChatEngine(
    private val courierChatUserArgumentsUseCase: ICourierChatUserArgumentsUseCase,
    private val courierChatInitialArgumentsUseCase: ICourierChatInitialArgumentsUseCase,
    private val courierChatThemeUseCase: ICourierChatThemeUseCase,
    private val sendbirdUiKitFragmentFactory: UIKitFragmentFactory,
    private val context: Context
) : ICourierChatEngine {

    override fun initSDK(
        args: CourierChatInitialArgs,
        isDebug: Boolean
    ) {
        SendbirdUIKit.setUIKitFragmentFactory(sendbirdUiKitFragmentFactory)
        // Stored before init because the adapter gets this use case, and onConnectResult later
        // reads the delegate back from it.
        courierChatInitialArgumentsUseCase.setCourierChatInitialArgs(args)
        SendbirdUIKit.init(
            SendbirdUIKitConcreteAdapter(
                args,
                courierChatUserArgumentsUseCase,
                courierChatInitialArgumentsUseCase,
                {},
            ), context
        )
        if (isDebug) {
            SendbirdUIKit.setLogLevel(SendbirdUIKit.LogLevel.ALL)
        }
    }

    override fun connect() {
        // The theme is chosen again on each connect: dark only when the use case reports true,
        // otherwise light.
        if(courierChatThemeUseCase.getIsThemeDarkMode()) {
            SendbirdUIKit.setDefaultThemeMode(SendbirdUIKit.ThemeMode.Dark)
        }else SendbirdUIKit.setDefaultThemeMode(SendbirdUIKit.ThemeMode.Light)
        SendbirdUIKit.connect { user, e ->
            onConnectResult(user, e)
        }
    }
    /**
     * A non-null exception counts as failure, and the user may then be null, hence the fallback
     * text. If no args were stored or they carry no delegate, either outcome reaches no delegate,
     * and only a failure is logged.
     */
    private fun onConnectResult(user: User?, e: SendbirdException?) {
        if (e != null) {
            val userDetails = user?.toString() ?: "Unknown user details"
            val errorMessage = "Connect has some error for $userDetails"
            val courierChatInitialArgs = courierChatInitialArgumentsUseCase.getCourierChatInitialArgs()
            courierChatInitialArgs?.delegate?.onError(e.message)
            Timber.e(errorMessage)
        } else {
            val courierChatInitialArgs = courierChatInitialArgumentsUseCase.getCourierChatInitialArgs()
            courierChatInitialArgs?.delegate?.onConnected()
        }
    }
}
