package ca.lorsazo.customer.extras.utilities.shortcut

/**
 * One launcher shortcut pushed by ShortcutHelper; lower rank appears earlier.
 */
data class ShortcutItem(
    /**
     * The resource id of the resource to use as title
     */
    val title: Int,
    /**
     * The resource id of the icon to use
     */
    val icon: Int,
    val action: ShortCut,
    /**
     * The order in which the shortcut will appear
     */
    val rank: Int = 0
)
