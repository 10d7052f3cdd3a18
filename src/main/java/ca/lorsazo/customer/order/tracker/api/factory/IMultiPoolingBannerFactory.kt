/*
 * Factory contract: invoking it with no arguments returns composable content that takes a dismiss
 * callback.
 */
package ca.lorsazo.customer.order.tracker.api.factory

import androidx.compose.runtime.Composable

interface IMultiPoolingBannerFactory: () -> @Composable (() -> Unit) -> Unit
