/*
 * Registers the web content view model with Koin: the private module binds WebContentViewModel to
 * WebContentViewModelImpl, and the public module only includes that module.
 */
package ca.lorsazo.customer.features.other.ui.webcontent.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentViewModel
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val webContentViewModelModule =
    module {
        viewModel<WebContentViewModel> {
            // The scheduler is resolved by the Names.androidMain qualifier.
            WebContentViewModelImpl(scheduler = get(Names.androidMain))
        }
    }

val webContentModule =
    module {
        includes(webContentViewModelModule)
    }
