package ca.lorsazo.customer.components.cvv

import arrow.core.Option

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

/**
 * The layout binds input to text and shows errorText, empty when valid.
 */
abstract class CvvComponentViewModel : DisposableViewModel(), CvvComponent {
    abstract val text: Relay<*>
    abstract val errorText: Observable<Option<*>>
}
