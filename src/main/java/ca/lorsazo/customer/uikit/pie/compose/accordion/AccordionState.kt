/*
 * Holds the inputs an Accordion reads: texts, starting open state, optional icon id and outer
 * padding.
 */
package ca.lorsazo.customer.uikit.pie.compose.accordion

import androidx.compose.foundation.layout.PaddingValues

data class AccordionState(
    val title: String,
    val content: String,
    val isAccordionExpanded: Boolean = false,
    val leadingIcon: Int? = null,
    val paddingValues: PaddingValues = PaddingValues()
)
