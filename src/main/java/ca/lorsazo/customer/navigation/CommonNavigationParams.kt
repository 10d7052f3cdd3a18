package ca.lorsazo.customer.navigation

/**
 * CommonNavigationParams holder object provides static values (unchanging)
 * for fragment navigation.
 */
@Suppress("MemberVisibilityCanBePrivate")
object CommonNavigationParams {
    /** Name of additional argument source, from */
    const val PARAM_SOURCE = "PARAM_SOURCE"
    /** Name of additional argument destination, from */
    const val PARAM_DESTINATION = "PARAM_DESTINATION"
    /** Name of additional argument transition animation that we will use when navigating */
    const val PARAM_TRANSITION_ANIMATION = "TRANSITION_ANIMATION"
    /**
     * Name of additional argument if a fragment has been started to get a result
     */
    const val PARAM_STARTED_FOR_RESULT = "STARTED_FOR_RESULT"
}
