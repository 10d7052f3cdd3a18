/*
 * Prepares the courier chat at startup. One argument object is built from the app id string
 * resource and a delegate taken from Koin; it is stored in the use case and then passed to the
 * chat engine's SDK initialisation.
 */
package ca.lorsazo.customer.application.initializers

import ca.lorsazo.customer.kotlin.result.Result
import android.app.Application

import ca.lorsazo.customer.application.base.IMainThreadInitializer
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatInitialArgumentsUseCase
import ca.lorsazo.customer.courier.chat.api.engine.CourierChatInitialArgs
import ca.lorsazo.customer.courier.chat.api.engine.ICourierChatDelegate
import ca.lorsazo.customer.courier.chat.api.engine.ICourierChatEngine

import com.lorretor.lorsazo_android.R

import org.koin.core.component.get

internal class SendBirdInitializer : IMainThreadInitializer {
    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {
        // Everything here is resolved through Koin get(), so Koin must already be started.
        val courierChatEngine: ICourierChatEngine = get()
        val getCourierChatInitUseCase: ICourierChatInitialArgumentsUseCase = get()

        val courierChatInitialArgs = CourierChatInitialArgs(
            appId = context.resources.getString(R.string.sendbird_app_id),
            delegate = get<ICourierChatDelegate>()
        )

        // The arguments are stored first, before the engine is initialised, so the use case holds
        // the same object the engine was started with.
        getCourierChatInitUseCase.setCourierChatInitialArgs(courierChatInitialArgs)
        courierChatEngine.initSDK(courierChatInitialArgs, false)

    }
}
