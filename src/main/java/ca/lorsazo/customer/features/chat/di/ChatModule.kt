/*
 * Registers the chat service and the chat view models with Koin, grouped into one exported module.
 */
package ca.lorsazo.customer.features.chat.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.chat.data.ChatInfoService
import ca.lorsazo.customer.features.chat.data.ChatInfoServiceImpl
import ca.lorsazo.customer.features.chat.ui.PreChatViewModel
import ca.lorsazo.customer.features.chat.ui.PreChatViewModelImpl
import ca.lorsazo.customer.features.chat.ui.error.ChatErrorViewModel
import ca.lorsazo.customer.features.chat.ui.error.ChatErrorViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val chatDataModule = module {
    // One shared instance, with both constructor arguments resolved by type from the container.
    single<ChatInfoService> { ChatInfoServiceImpl(get(), get()) }
}

private val chatViewModelModule = module {
    // Both view models take their second argument from the Names.androidMain qualifier.
    viewModel<ChatErrorViewModel> { ChatErrorViewModelImpl(get(), get(Names.androidMain)) }
    viewModel<PreChatViewModel> { PreChatViewModelImpl(get(), get(Names.androidMain)) }
}

/**
 * Only this module is public, and including it brings in both private ones.
 */
val chatModule = module(moduleDeclaration = {
    includes(chatDataModule, chatViewModelModule)
})
