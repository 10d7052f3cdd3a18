/*
 * Registers the credit card feature's dependencies with Koin. creditCardModule only includes three
 * sub-modules, and only the presentation one defines anything. Both definitions are factories, so
 * each lookup builds a new instance.
 */
package ca.lorsazo.customer.creditcard.concrete.di

import androidx.lifecycle.SavedStateHandle

import ca.lorsazo.customer.creditcard.api.IOnAddLinkClickListener
import ca.lorsazo.customer.creditcard.api.factory.INewCreditCardSectionFactory
import ca.lorsazo.customer.creditcard.api.model.INewCreditCardUIModel
import ca.lorsazo.customer.creditcard.concrete.factory.NewCreditCardSectionFactory
import ca.lorsazo.customer.creditcard.concrete.ui.NewCreditCardUIModel

import kotlinx.coroutines.CoroutineScope

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

internal val dataModule = module {

}

internal val domainModule = module {

}

internal val presentationModule = module {
    // Koin resolves the constructor's parameters from the graph, and bind also makes the instance
    // retrievable as INewCreditCardSectionFactory.
    factoryOf(::NewCreditCardSectionFactory) { bind<INewCreditCardSectionFactory>() }
    // These three values are not taken from the graph. Callers must pass them with parametersOf in
    // exactly this order, because the destructuring is positional and a wrong order fails the
    // casts.
    factory<INewCreditCardUIModel> { (coroutineScope: CoroutineScope, savedStateHandle: SavedStateHandle, onAddLinkClickListener: IOnAddLinkClickListener) ->
        NewCreditCardUIModel(
            coroutineScope,
            savedStateHandle,
            onAddLinkClickListener
        )
    }
}

// Declared after the included modules so they are already initialized here.
val creditCardModule = module {
    includes(dataModule, domainModule, presentationModule)
}
