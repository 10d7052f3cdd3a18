/*
 * A shared no-op action: invoke does nothing and returns Unit.
 */
package com.privomex.pie.components

import kotlin.Unit
import kotlin.jvm.functions.Function0

object PieButton1 : Function0<Unit> {
    override fun invoke() = Unit
}
