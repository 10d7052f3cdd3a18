/*
 * Gives the menu data manager a single shared Koin scope, looked up by a fixed id or created on
 * first use. Both helpers return that same scope.
 */
package ca.lorsazo.customer.concrete.menuItem.di

import org.koin.core.Koin
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

const val MENU_DATA_MANAGER = "MENU_DATA_MANAGER"
const val MENU_DATA_MANAGER_SCOPE_ID = "MENU_DATA_MANAGER_SCOPE_ID"

/**
 * Synchronized so that two threads calling at once cannot both try to create the scope.
 */
@Synchronized
fun Koin.getDataManagerScope(): Scope {
    return getOrCreateScope(MENU_DATA_MANAGER_SCOPE_ID, StringQualifier(MENU_DATA_MANAGER))
}
fun Scope.getMenuDataScope(): Scope = getKoin().getDataManagerScope()
