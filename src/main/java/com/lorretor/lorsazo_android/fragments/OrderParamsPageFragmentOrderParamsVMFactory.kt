/*
 * Builds a Koin ViewModelProvider.Factory for OrderParamsViewModel. The qualifier, parameters and
 * scope are passed straight through.
 */
package com.lorretor.lorsazo_android.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ca.lorsazo.customer.features.order.ui.param.OrderParamsViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class OrderParamsPageFragmentOrderParamsVMFactory(private val owner: () -> ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?, private val scope: Scope) : () -> ViewModelProvider.Factory {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // The owner lambda runs only here, so the owner is read when a factory is requested, not
        // when this object is built.
        return getViewModelFactory(owner(), OrderParamsViewModel::class, qualifier, parameters, null, scope)
    }
}
