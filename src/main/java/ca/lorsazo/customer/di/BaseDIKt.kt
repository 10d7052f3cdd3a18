/*
 * Public Koin module built by running the declarations in BaseDIModuleBlock.
 */
package ca.lorsazo.customer.di

import org.koin.core.module.Module
import org.koin.dsl.module

val baseDIModule: Module = module(moduleDeclaration = BaseDIModuleBlock)
