/*
 * Base view model exposing viewModelScope as scope for coroutines bound to its lifetime.
 */
package ca.lorsazo.customer.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope

abstract class BaseViewModel : ViewModel() {

    val scope: CoroutineScope = viewModelScope
}
