package ca.lorsazo.customer.uikit.pie.compose.theme
