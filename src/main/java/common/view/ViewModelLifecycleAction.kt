/*
 * Lifecycle events a view reports; lifecycleReducer maps each one to a ViewModelState.
 */
package common.view

enum class ViewModelLifecycleAction { START, PAUSE, RESUME, DESTROY }
