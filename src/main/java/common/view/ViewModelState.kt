/*
 * Lifecycle states; DESTROYED is terminal and only ACTIVE counts as active.
 */
package common.view

enum class ViewModelState { INITIALIZED, ACTIVE, PAUSED, DESTROYED }
