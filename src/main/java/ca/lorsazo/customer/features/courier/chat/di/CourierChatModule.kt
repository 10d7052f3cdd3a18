/*
 * Wires the courier chat feature into Koin as three private modules, merged by one public module.
 * The data module builds one repository from the shared Retrofit provider and the chat delegate.
 * The domain module supplies the chat engine and the use cases, most of which wrap that
 * repository. The view module supplies navigation, the Sendbird UIKit fragment factory, fragments
 * and components, and the view model. The repository and delegate are singles and nearly all other
 * definitions are factories, so every new use case instance still works on the same repository
 * state.
 */
package ca.lorsazo.customer.features.courier.chat.di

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
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

private val courierChatDataModule =
  module {
    single<ICourierChatRepository> {
      // This runs only on the first request for the repository, so provideRetrofit and create are
      // called once for the life of the Koin container.
      val retrofit = get<IRetrofitNetworkProvider>().provideRetrofit()
      val metaNetwork = retrofit.create(ICourierChatNetwork::class.java)

      // The delegate is also a single, so the repository and anything else that requests
      // ICourierChatDelegate share one CourierChatSendbirdInitDelegate.
      CourierChatRepository(
        metaNetwork,
        get<ICourierChatDelegate>()
      )
    }
  }

private val courierChatDomainModule =
  module {
    // Each get() builds a new engine with new use case instances, but they all reach the same
    // repository. The context argument needs an Android Context definition in the Koin graph.
    factory<ICourierChatEngine> {
      CourierChatEngine(
        courierChatUserArgumentsUseCase = get(),
        courierChatInitialArgumentsUseCase = get(),
        courierChatThemeUseCase = get(),
        sendbirdUiKitFragmentFactory = get(),
        context = get()
      )
    }

    // Being a single, whatever state this delegate keeps is shared by the repository and every
    // engine instance.
    single<ICourierChatDelegate> { CourierChatSendbirdInitDelegate() }

    factory<ICourierChatUnreadMessageUseCase> {
      CourierChatUnreadMessageUseCase(
        repository = get()
      )
    }

    // Each GetChatChannelStatus gets its own new AuthenticateChatUser, and both of them wrap the
    // same single repository.
    factory<GetChatChannelStatusUseCase> {
      GetChatChannelStatus(
        authenticateChatUserUseCase = get(),
        repository = get()
      )
    }

    factory<ShouldOpenChatChannelUseCase> {
      ShouldOpenChatChannel(
        repository = get()
      )
    }

    factory<IAuthenticateChatUserUseCase> {
      AuthenticateChatUser(
        repository = get()
      )
    }

    factory<InvalidateChatCacheUseCase> {
      // The repository is resolved when the factory runs and is passed as a bound method
      // reference, so the use case calls invalidateCache on the shared single repository.
      val repository = get<ICourierChatRepository>()
      InvalidateChatCacheUseCase(repository::invalidateCache)
    }

    factory<ICourierChatUserArgumentsUseCase> {
      CourierChatUserArgumentsUseCase(
        repository = get()
      )
    }

    factory<ICourierChatInitialArgumentsUseCase> {
      CourierChatInitialArgumentsUseCase(
        repository = get()
      )
    }

    factory<ICourierChatThemeUseCase> {
      CourierChatThemeUseCase(
        repository = get()
      )
    }

    factory<IGetCourierChatChannelIdUseCase> {
      GetCourierChatChannelIdUseCase(
        repository = get()
      )
    }

    factory<ICourierNameUseCase> {
      CourierNameUseCase(
        repository = get()
      )
    }
  }

private val courierChatView =
  module {

    factory<ICourierChatNavigator> {
      CourierChatNavigator(
        get()
      )
    }

    // A single, which resolves a new ChannelFragment for each channel fragment it builds.
    single<UIKitFragmentFactory> {
      CustomFragmentFactory(
        channelFragment = { get() }
      )
    }

    // This must stay a factory. If it were a single, the fragment factory's channelFragment lambda
    // would return the same fragment instance every time.
    factory<ChannelFragment> { CustomChannelFragment() }

    // Each header component is new and gets its own CourierNameUseCase over the shared repository.
    factory<ChannelHeaderComponent> {
      CustomHeaderComponent(
        courierNameUseCase = get()
      )
    }

    factory<MessageInputComponent> { CustomMessageInputComponent() }

    // viewModelOf resolves each constructor parameter of CourierChatViewModel from the graph by
    // type. bind also lets callers request the view model as ICourierChatViewModel.
    viewModelOf(::CourierChatViewModel) bind ICourierChatViewModel::class
  }

val courierChatModule =
  module {
    // This is the only public entry point, so loading courierChatModule registers all three
    // modules. Definitions resolve on get(), so a module may use definitions from one listed after
    // it.
    includes(
      courierChatDataModule,
      courierChatDomainModule,
      courierChatView
    )
  }
