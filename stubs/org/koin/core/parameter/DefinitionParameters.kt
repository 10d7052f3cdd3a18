// Stand-in for Koin 2's org.koin.core.parameter.DefinitionParameters: in Koin 3 (the Koin on the class path)
// the same holder of definition parameters is ParametersHolder.
package org.koin.core.parameter

typealias DefinitionParameters = ParametersHolder
