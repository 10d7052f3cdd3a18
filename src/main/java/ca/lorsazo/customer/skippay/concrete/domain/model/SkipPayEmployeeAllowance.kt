/*
 * Employee allowance in cents; zero means a restricted account downstream.
 */
package ca.lorsazo.customer.skippay.concrete.domain.model

data class SkipPayEmployeeAllowance(
    val allowanceCents: Long
)
