package ca.lorsazo.customer.extras.koin

import com.lorretor.lorsazo_android.managers.OrderManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// Non-null return type makes the shared manager from Java checked against null
internal val ServiceModuleOrderManager: (Scope, DefinitionParameters) -> OrderManager =
    { _: Scope, _: DefinitionParameters ->
        OrderManager.getSharedManager()
    }
