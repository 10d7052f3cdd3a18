/*
 * Declares a Koin module that registers the email, password, phone and name component view models
 * under their interface types. Callers ask for the interface and get the Impl class. Each factory
 * resolves its dependencies by type with get(). The last argument of each is the dependency
 * qualified by Names.androidMain. Koin's viewModel definition ties each instance to the
 * ViewModelStoreOwner that asks for it.
 */
@file:JvmName("ComponentsModuleKt")

package ca.lorsazo.customer.components

import ca.lorsazo.customer.components.email.EmailComponentViewModel
import ca.lorsazo.customer.components.email.EmailComponentViewModelImpl
import ca.lorsazo.customer.components.name.NameComponentViewModel
import ca.lorsazo.customer.components.name.NameComponentViewModelImpl
import ca.lorsazo.customer.components.password.PasswordComponentViewModel
import ca.lorsazo.customer.components.password.PasswordComponentViewModelImpl
import ca.lorsazo.customer.components.phone.PhoneComponentViewModel
import ca.lorsazo.customer.components.phone.PhoneComponentViewModelImpl
import ca.lorsazo.customer.core_android.di.Names

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val componentsViewModelModule: Module = module {
    viewModel<EmailComponentViewModel> {
        EmailComponentViewModelImpl(
            get(),
            get(Names.androidMain)
        )
    }
    viewModel<PasswordComponentViewModel> {
        PasswordComponentViewModelImpl(
            get(),
            get(Names.androidMain)
        )
    }
    viewModel<PhoneComponentViewModel> {
        // Phone takes two unqualified dependencies before the qualified one, and their order must
        // match the Impl constructor.
        PhoneComponentViewModelImpl(
            get(),
            get(),
            get(Names.androidMain)
        )
    }
    viewModel<NameComponentViewModel> {
        NameComponentViewModelImpl(
            get(),
            get(Names.androidMain)
        )
    }
}
