package ca.lorsazo.customer.features.order.model

import types.Either

enum class JobType {

  COLLECT,
  DELIVER;

  companion object {
    /**
     * The match is exact and case-sensitive. Any other string, such as "deliver", falls back to
     * DELIVER instead of throwing.
     */
    fun safeLookup(jobType: String): JobType =
      Either
        .catch { JobType.valueOf(jobType) }
        .fold({ DELIVER }, { it })
  }
}
