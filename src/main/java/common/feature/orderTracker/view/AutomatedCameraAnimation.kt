/*
 * Lists the automated camera animation steps in order, numbering them 0 to 3.
 */
package common.feature.orderTracker.view

enum class AutomatedCameraAnimation {
    LOADED,
    CONFIRMING,
    CONFIRMED,
    COURIER;

    val animationStep: Int
        get() =
            when (this) {
                LOADED -> 0
                CONFIRMING -> 1
                CONFIRMED -> 2
                COURIER -> 3
            }
}
