/*
 * Koin modules that wire the courier chat feature: one binds the chat engine interface, one binds
 * the navigator, a Sendbird UIKit fragment factory and custom channel, header and input
 * components, and a public module includes both. Factory bindings build a new instance on each
 * get, while the fragment factory is a single instance shared for the Koin application's lifetime.
 */
package ca.lorsazo.customer.courierchat.di

import ca.lorsazo.customer.courierchat.api.engine.ICourierChatEngine
import ca.lorsazo.customer.courierchat.api.navigation.ICourierChatNavigator
import ca.lorsazo.customer.courierchat.components.CustomChannelFragment
import ca.lorsazo.customer.courierchat.components.CustomFragmentFactory
import ca.lorsazo.customer.courierchat.components.CustomHeaderComponent
import ca.lorsazo.customer.courierchat.components.CustomMessageInputComponent
import ca.lorsazo.customer.courierchat.engine.CourierChatEngine
import ca.lorsazo.customer.courierchat.navigation.CourierChatNavigator
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.fragments.UIKitFragmentFactory
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.sendbird.uikit.modules.components.MessageInputComponent
import org.koin.dsl.module

internal val courierChatServiceModule = module {
    factory<ICourierChatEngine> { CourierChatEngine() }
}

internal val courierChatView = module {
    factory<ICourierChatNavigator> { CourierChatNavigator() }
    // The single factory runs get<ChannelFragment>() for each channel fragment it builds, so each
    // gets a new fragment from the factory declared below.
    single<UIKitFragmentFactory> { CustomFragmentFactory { get<ChannelFragment>() } }
    factory<ChannelFragment> { CustomChannelFragment() }
    factory<ChannelHeaderComponent> { CustomHeaderComponent() }
    factory<MessageInputComponent> { CustomMessageInputComponent() }
}

/**
 * Only this module is public, and loading it registers both internal modules' definitions through
 * includes.
 */
val courierChatModule = module {
    includes(courierChatServiceModule, courierChatView)
}
