package ca.lorsazo.customer.features.home.ui.home

import kotlin.jvm.internal.Intrinsics

/**
 * Takes (any value, selected index, tab); invoke always ends by throwing and never returns a
 * result.
 */
object HomeViewModelImplSetupScrollableTab1 : Function1<Triple<Any, Int, HomeTab>, Boolean> {
    override fun invoke(container: Triple<Any, Int, HomeTab>): Boolean {
        val selectedIndex = container.second
        val scrollableTab = container.third

        // The reified type check only exists in inlined copies; calling this directly is unsupported.
        Intrinsics.throwUndefinedForReified()
        throw NullPointerException()
    }
}
