/*
 * Supplies the groceries-enabled check, creating a new GroceriesEnabledEnabledUseCaseImpl backed
 * by the shared config service on each call.
 */
package common.feature.groceries

import common.di.SharedScope
import common.feature.groceries.usecase.GroceriesEnabledEnabledUseCaseImpl
import common.feature.groceries.usecase.GroceriesEnabledUseCase

public object GroceriesScope {

    public fun groceriesEnabledUseCase(): GroceriesEnabledUseCase =
        GroceriesEnabledEnabledUseCaseImpl(
            SharedScope.configService()
        )
}
