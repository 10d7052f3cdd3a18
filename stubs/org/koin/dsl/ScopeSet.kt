// Stand-in for Koin 2's org.koin.dsl.ScopeSet: in Koin 3 (the Koin on the class path) the scope block that
// holds scoped<T>() definitions is ScopeDSL.
package org.koin.dsl

typealias ScopeSet = ScopeDSL
