/*
 * Four kinds of order tracker work, from initial loading to cancelling.
 */
package common.feature.orderTracker.model

enum class WorkType {
    CANCELLING_ORDER,
    REQUESTING_PATHS,
    CONFIRM_RESPONSIBILITY,
    INITIAL_LOAD,
}
