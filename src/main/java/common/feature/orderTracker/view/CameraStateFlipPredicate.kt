package common.feature.orderTracker.view

/** Whether the tile flip is reset for the given camera state. */
internal object CameraStateFlipPredicate: ((CameraState) -> Boolean) {
    /**
     * This when has no else branch, so any new CameraState subtype must be handled here to
     * compile.
     */
    override fun invoke(state: CameraState): Boolean = when (state) {
        is CameraState.Initial, is CameraState.Free, is CameraState.Overview -> true
        is CameraState.Marker -> false
        is CameraState.Transition -> false
    }
}
