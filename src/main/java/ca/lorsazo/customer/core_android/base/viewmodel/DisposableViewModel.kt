package ca.lorsazo.customer.core_android.base.viewmodel

/** The view model base that the screens name under this package; it is base.viewmodel's. */
typealias DisposableViewModel = ca.lorsazo.customer.base.viewmodel.DisposableViewModel
