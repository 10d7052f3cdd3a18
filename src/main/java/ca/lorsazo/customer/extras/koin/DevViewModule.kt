/*
 * Declares an empty Koin module, so it registers no definitions.
 */
package ca.lorsazo.customer.extras.koin

import org.koin.core.module.Module
import org.koin.dsl.module

val devViewModule: Module = module {}
