/*
 * A CartViewHolderModels variant holding a total savings value and a count of applied offers.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

data class SavingsInfoModel(val totalSavingsValue: Long, val offersApplied: Int) : CartViewHolderModels()
