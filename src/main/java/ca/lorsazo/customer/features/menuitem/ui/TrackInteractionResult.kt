package ca.lorsazo.customer.features.menuitem.ui

import kotlin.Unit

import types.Either

internal class TrackInteractionResult(
    private val result: Either<*, *>,
) : (Unit) -> Either<*, *> {
    /**
     * Ignores the Unit input and returns the result captured at construction.
     */
    override operator fun invoke(it: Unit): Either<*, *> = result
}
