/*
 * Order statuses, with UNKNOWN catching unmatched names.
 */
package ca.lorsazo.customer.model

import arrow.core.Try
import arrow.core.identity

enum class Status {
  ASSIGNED_PENDING_ACCEPTED,
  ASSIGNED,
  ACCEPTED,
  IN_TRANSIT,
  ARRIVED,
  COMPLETED,
  UNKNOWN;

  companion object {
    /**
     * valueOf needs an exact, case-sensitive match; Try maps its failure to UNKNOWN.
     */
    fun safeLookup(status: String): Status =
      Try { Status.valueOf(status) }.fold({ UNKNOWN }, ::identity)
  }
}
