/*
 * Combiner that drops its Unit argument and returns the nullable string unchanged.
 */
package common.feature.orderTracker.view

internal object ExportRecordingSelector: (Unit, String?) -> String? {
  override fun invoke(unit: Unit, value: String?) = value
}
