/*
 * Five singleton states that a profile content section can report, from loading through
 * refreshing.
 */
package ca.lorsazo.customer.features.profile.ui

sealed class ContentState {
    object Loading : ContentState()
    object Loaded : ContentState()
    object Error : ContentState()
    object NoContent : ContentState()
    object Refreshing : ContentState()
}
