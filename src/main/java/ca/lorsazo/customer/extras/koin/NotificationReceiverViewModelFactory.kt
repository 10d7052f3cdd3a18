/*
 * Builds a NotificationReceiverViewModelImpl for Koin from Preferences, NotificationProcessor and
 * the scheduler named Names.androidMain, all resolved from the scope that requests the definition.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.notification.NotificationProcessor
import ca.lorsazo.customer.view.NotificationReceiverViewModelImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationReceiverViewModelFactory : (Scope, DefinitionParameters) -> NotificationReceiverViewModelImpl {
    /**
     * Definition parameters are not read, and the three services are passed in the constructor's
     * order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationReceiverViewModelImpl =
        NotificationReceiverViewModelImpl(
            scope.get<Preferences>(),
            scope.get<NotificationProcessor>(),
            scope.get<Scheduler>(Names.androidMain)
        )
}
