/*
 * Wires the courier chat feature into Koin. The data module builds the repository from a
 * Retrofit-created network interface and a shared delegate. The domain module builds the chat
 * engine and the use cases on top of that repository. The view module supplies the navigator, the
 * Sendbird UI Kit fragment and component overrides, and the view model. Bindings reach across
 * modules: the repository needs the delegate from the domain module, and the engine needs the
 * fragment factory from the view module, so all three must be loaded together through
 * courierChatModule.
 */
package ca.lorsazo.customer.courier.chat.di

import ca.lorsazo.customer.courier.chat.CourierChatViewModel
import ca.lorsazo.customer.courier.chat.ICourierChatViewModel
import ca.lorsazo.customer.courier.chat.api.domain.usecase.GetChatChannelStatusUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.IAuthenticateChatUserUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatInitialArgumentsUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatThemeUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatUnreadMessageUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatUserArgumentsUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierNameUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.IGetCourierChatChannelIdUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.InvalidateChatCacheUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ShouldOpenChatChannelUseCase
import ca.lorsazo.customer.courier.chat.api.engine.ICourierChatDelegate
import ca.lorsazo.customer.courier.chat.api.engine.ICourierChatEngine
import ca.lorsazo.customer.courier.chat.api.navigation.ICourierChatNavigator
import ca.lorsazo.customer.courier.chat.components.CustomChannelFragment
import ca.lorsazo.customer.courier.chat.components.CustomFragmentFactory
import ca.lorsazo.customer.courier.chat.components.CustomHeaderComponent
import ca.lorsazo.customer.courier.chat.components.CustomMessageInputComponent
import ca.lorsazo.customer.courier.chat.data.network.ICourierChatNetwork
import ca.lorsazo.customer.courier.chat.data.repository.CourierChatRepository
import ca.lorsazo.customer.courier.chat.domain.repository.ICourierChatRepository
import ca.lorsazo.customer.courier.chat.domain.usecase.AuthenticateChatUser
import ca.lorsazo.customer.courier.chat.domain.usecase.CourierChatInitialArgumentsUseCase
import ca.lorsazo.customer.courier.chat.domain.usecase.CourierChatThemeUseCase
import ca.lorsazo.customer.courier.chat.domain.usecase.CourierChatUnreadMessageUseCase
import ca.lorsazo.customer.courier.chat.domain.usecase.CourierChatUserArgumentsUseCase
import ca.lorsazo.customer.courier.chat.domain.usecase.CourierNameUseCase
import ca.lorsazo.customer.courier.chat.domain.usecase.GetChatChannelStatus
import ca.lorsazo.customer.courier.chat.domain.usecase.GetCourierChatChannelIdUseCase
import ca.lorsazo.customer.courier.chat.domain.usecase.ShouldOpenChatChannel
import ca.lorsazo.customer.courier.chat.engine.CourierChatEngine
import ca.lorsazo.customer.courier.chat.engine.CourierChatSendbirdInitDelegate
import ca.lorsazo.customer.courier.chat.navigation.CourierChatNavigator
import ca.lorsazo.customer.network.providers.IRetrofitNetworkProvider
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.fragments.UIKitFragmentFactory
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.sendbird.uikit.modules.components.MessageInputComponent
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

// region Data modules
private val courierChatDataModule = module {
    // A single, so every use case that asks for the repository gets the same instance and the same
    // Retrofit service. The ICourierChatNetwork implementation is generated from whatever Retrofit
    // the provider returns, so base URL and client settings come from that provider.
    single<ICourierChatRepository> {
        CourierChatRepository(
            networkService = get<IRetrofitNetworkProvider>().let { networkProvider ->
                networkProvider
                    .provideRetrofit()
                    .create(ICourierChatNetwork::class.java)
            },
            delegate = get<ICourierChatDelegate>()
        )
    }
}
// endregion


// region Domain modules
private val courierChatDomainModule = module {
    // A factory, so each resolution builds a new engine. The final untyped get() takes its type
    // from the constructor's fifth parameter.
    factory<ICourierChatEngine> {
        CourierChatEngine(
            get<ICourierChatUserArgumentsUseCase>(),
            get<ICourierChatInitialArgumentsUseCase>(),
            get<ICourierChatThemeUseCase>(),
            get<UIKitFragmentFactory>(),
            get()
        )
    }

    // A single, so the repository and any other consumer of ICourierChatDelegate share one
    // delegate instance.
    single<ICourierChatDelegate> { CourierChatSendbirdInitDelegate() }

    factory<ICourierChatUnreadMessageUseCase> {
        CourierChatUnreadMessageUseCase(
            chatRepository = get<ICourierChatRepository>()
        )
    }

    // The untyped get() calls resolve by GetChatChannelStatus's constructor parameter types, so
    // matching bindings must exist in the loaded modules or resolution fails when this factory
    // runs.
    factory<GetChatChannelStatusUseCase> {
        GetChatChannelStatus(
            authenticateChatUserUseCase = get(),
            repository = get()
        )
    }

    factory<ShouldOpenChatChannelUseCase> {
        ShouldOpenChatChannel(
            chatRepository = get()
        )
    }

    factory<IAuthenticateChatUserUseCase> {
        AuthenticateChatUser(
            chatRepository = get()
        )
    }

    // Passes a function reference bound to the repository resolved at creation time, so the use
    // case can call invalidateCache on it and no other repository member.
    factory<InvalidateChatCacheUseCase> {
        InvalidateChatCacheUseCase(
            get<ICourierChatRepository>()::invalidateCache
        )
    }

    factory<ICourierChatUserArgumentsUseCase> {
        CourierChatUserArgumentsUseCase(get<ICourierChatRepository>())
    }

    factory<ICourierChatInitialArgumentsUseCase> {
        CourierChatInitialArgumentsUseCase(get<ICourierChatRepository>())
    }

    factory<ICourierChatThemeUseCase> {
        CourierChatThemeUseCase(get<ICourierChatRepository>())
    }

    factory<IGetCourierChatChannelIdUseCase> {
        GetCourierChatChannelIdUseCase(get<ICourierChatRepository>())
    }

    factory<ICourierNameUseCase> {
        // The argument's type is inferred from CourierNameUseCase's constructor.
        CourierNameUseCase(get())
    }
}
// endregion

private val courierChatView = module {
    factory<ICourierChatNavigator> {
        CourierChatNavigator(get<ICourierChatEngine>())
    }

    // One factory is shared app-wide. The lambda holds the Koin scope and runs get() each time it
    // is invoked rather than once here, so when the resolved type has a factory binding, every
    // call yields a new object.
    single<UIKitFragmentFactory> {
        CustomFragmentFactory { get() }
    }
    // A factory, so each resolution creates a new fragment instance instead of reusing one.
    factory<ChannelFragment> {
        CustomChannelFragment()
    }

    factory<ChannelHeaderComponent> {
        // The constructor argument is resolved by its parameter type.
        CustomHeaderComponent(get())
    }

    factory<MessageInputComponent> {
        CustomMessageInputComponent()
    }

    // bind makes this view model resolvable through ICourierChatViewModel as well as its concrete
    // class.
    viewModel {
        CourierChatViewModel(get<ShouldOpenChatChannelUseCase>())
    } bind ICourierChatViewModel::class
}

/**
 * The only public module; loading it loads all three private modules.
 */
val courierChatModule = module {
    includes(
        courierChatDataModule,
        courierChatDomainModule,
        courierChatView,
    )
}
