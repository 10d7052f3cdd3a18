package ca.lorsazo.customer.extras.koin

import android.content.SharedPreferences
import ca.lorsazo.customer.services.PreferencesImpl
import com.lorretor.lorsazo_android.api.SkipApi
import com.lorretor.lorsazo_android.managers.OrderManager
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition to create a new [PreferencesImpl] instance.
 */
internal object PreferencesDefinition : (Scope, DefinitionParameters) -> PreferencesImpl {
    /**
     * Builds a PreferencesImpl for Koin from the scope's SharedPreferences, SkipApi and
     * OrderManager and the scheduler qualified as Names.IO, passed to the constructor in that
     * order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreferencesImpl {
        val sharedPreferences : SharedPreferences = scope.get()
        val api : SkipApi = scope.get()
        val orderManager : OrderManager = scope.get()
        // Only the scheduler needs a qualifier; the other three dependencies are resolved by type
        // alone.
        val scheduler : Scheduler = scope.get(Names.IO)
        return PreferencesImpl(sharedPreferences, api, orderManager, scheduler)
    }
}
