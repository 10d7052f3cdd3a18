/*
 * Currency of a card; OTHER stands for any currency not listed.
 */
package common.model.customer

enum class Currency {
    CAD,
    USD,
    OTHER
}
