/*
 * Suspending query for the savings pass status, returned as one Boolean.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.provider

interface ISavingsPassServiceProvider {
    suspend fun getSavingsPassStatus(): Boolean
}
