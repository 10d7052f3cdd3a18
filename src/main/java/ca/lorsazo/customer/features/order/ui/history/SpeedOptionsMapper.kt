/*
 * Turns each speed into a label with "x" appended, so 2 becomes "2x".
 */
package ca.lorsazo.customer.features.order.ui.history

private object SpeedOptionsMapper : (List<Int>) -> List<String> {
    override fun invoke(speeds: List<Int>) = speeds.map { "${it}x" }
}
