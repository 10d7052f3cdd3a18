/*
 * Describes one line with its name, quantity, total and the options attached to it.
 */
package common.model

data class JustEatLineItem(
        val name: String,
        val quantity: Int,
        val total: Int,
        val options: List<Option>
)
