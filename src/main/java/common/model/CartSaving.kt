/*
 * Stores one keyed cart saving as an integer amount; savingType may be null.
 */
package common.model

data class CartSaving(
	val key: String,
	val savingType: SavingType?,
	val amount: Int
)
