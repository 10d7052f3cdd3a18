/*
 * Pushes a saved motion layout progress back onto the container, then updates the toolbar for the
 * saved state.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

internal suspend fun MenuFragment.applyRestoredScrollPosition(state: Pair<Float, Int>) {
    binding.menuMotionViewContainer.progress = state.first
    handleToolbarForMotionLayoutState(state.second)
}
