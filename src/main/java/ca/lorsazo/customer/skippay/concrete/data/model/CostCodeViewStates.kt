/*
 * Internal enum of four cost-code view states that carry no extra data.
 */
package ca.lorsazo.customer.skippay.concrete.data.model

internal enum class CostCodeViewStates {
    COST_CODE_BUTTON,
    COST_CODE_TEXTFILED,
    COST_CODE_LABEL,
    COST_CODE_HIDDEN
}
