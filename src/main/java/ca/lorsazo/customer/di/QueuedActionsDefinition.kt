/*
 * Each invocation returns a new QueuedActionsImpl as the QueuedActions implementation, built with
 * no dependencies, scope lookups or parameters.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.services.deeplink.QueuedActionsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val QueuedActionsDefinition: (Scope, ParametersHolder) -> QueuedActions = { _: Scope, _: ParametersHolder -> QueuedActionsImpl() }
