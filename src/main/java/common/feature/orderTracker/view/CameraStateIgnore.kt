/*
 * Consumes any camera state and discards it, with no side effect.
 */
package common.feature.orderTracker.view

internal object CameraStateIgnore: (CameraState) -> Unit {
    override fun invoke(state: CameraState) { /* Intentionally does nothing. */ }
}
