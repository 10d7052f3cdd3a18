package common.model

/**
 * A menu item as the restaurant summary carries it: only its id and name.
 */
data class MenuItem(
    val id: String,
    val name: String,
)
