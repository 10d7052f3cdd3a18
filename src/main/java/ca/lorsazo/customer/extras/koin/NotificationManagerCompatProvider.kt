/*
 * Provides a NotificationManagerCompat to Koin, wrapping the Context found in the scope.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object NotificationManagerCompatProvider :
    Function2<Scope, DefinitionParameters, NotificationManagerCompat> {
    /**
     * Only the scope's Context is used and the parameters are ignored.
     * NotificationManagerCompat.from builds its wrapper around that Context.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): NotificationManagerCompat =
        NotificationManagerCompat.from(scope.get<Context>())
}
