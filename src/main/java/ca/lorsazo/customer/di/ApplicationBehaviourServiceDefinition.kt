/*
 * Assembles ApplicationBehaviourServiceImpl from four scope lookups: the Preferences binding, the
 * CompositeDisposable qualified as Names.applicationDisposable, a java.time Clock and the
 * Scheduler qualified as Names.androidMain.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.application.ApplicationBehaviourService
import ca.lorsazo.customer.application.ApplicationBehaviourServiceImpl
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.preferences.Preferences
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so their order must match the constructor; the two qualified lookups
 * resolve only if bindings exist under exactly those names.
 */
internal val ApplicationBehaviourServiceDefinition: (Scope, ParametersHolder) -> ApplicationBehaviourService = { s: Scope, _: ParametersHolder ->
    ApplicationBehaviourServiceImpl(
        s.get<Preferences>(),
        s.get<CompositeDisposable>(Names.applicationDisposable),
        s.get<Clock>(),
        s.get<Scheduler>(Names.androidMain)
    )
}
