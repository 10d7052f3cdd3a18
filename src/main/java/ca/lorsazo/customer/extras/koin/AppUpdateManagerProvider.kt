/*
 * Creates the Play Core AppUpdateManager for Koin from the Context registered in the scope.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object AppUpdateManagerProvider :
    Function2<Scope, DefinitionParameters, AppUpdateManager> {
    /**
     * The Context comes from the scope, not the parameters, so a Context definition must be
     * resolvable before this runs.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AppUpdateManager =
        AppUpdateManagerFactory.create(scope.get<Context>())
}
