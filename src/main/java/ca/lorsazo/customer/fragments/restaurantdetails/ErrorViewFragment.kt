/*
 * Shows an error layout and forwards its retry button clicks into a relay, which is exposed as
 * retryClicked so a host can react without touching the view. The relay is created with the
 * fragment, so hosts may subscribe before the view exists.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.DisposableBindingFragment

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentErrorViewBinding

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import kotlin.Unit

class ErrorViewFragment : DisposableBindingFragment<FragmentErrorViewBinding>(), ErrorViewComponent {

    /**
     * A PublishRelay never completes or errors, so existing subscribers stay attached when the
     * view is destroyed, and clicks reach only current subscribers.
     */
    private val clickRelay = PublishRelay.create<Unit>()
    override val retryClicked: Observable<Unit> = clickRelay


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bdc: DataBindingComponent = DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_error_view, container, false, bdc)
        disposables += binding.retryButton.clicks().subscribe(clickRelay)
        return binding.root
    }
}
