/*
 * Backs a refer-a-friend tile in the order tracker through LiveData. The tile hides itself
 * whenever the courierHeldRestaurant stream emits, and its short and long texts are built from a
 * bonus given in cents. One-shot SingleLiveEvent commands signal refer, expand and collapse
 * actions to a single observer, and updateState flips the expended flag while firing the matching
 * command. The subscription made in init lasts until onCleared.
 */
package com.lorretor.lorsazo_android.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.network.OrderTrackerService
import ca.lorsazo.customer.uikit.text.centsToSmartStringDollars
import common.platform.isMainThread
import rx.Scheduler
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class RafTileOrderTrackerViewModel(
    orderTrackerService: OrderTrackerService,
    scheduler: Scheduler = AndroidSchedulers.mainThread()
) : ViewModel() {

    private val mutableActive = MutableLiveData<Boolean>()
    private val mutableRafShortDescription = MutableLiveData<String>()
    private val mutableRafLongDescription = MutableLiveData<String>()
    val expended = MutableLiveData<Boolean>().apply { value = false }
    private val referBonus = MutableLiveData<Int>()
    val referAFriendCommand = SingleLiveEvent<Void>()
    val collapseCommand = SingleLiveEvent<Void>()
    val expendCommand = SingleLiveEvent<Void>()
    private var heldRestaurantSubscription: Subscription? = null

    /**
     * Every held-restaurant event, whatever its payload, posts false to the active flag.
     */
    init {
        heldRestaurantSubscription = orderTrackerService
            .courierHeldRestaurant
            ?.observeOn(scheduler)
            ?.subscribe { hide() }
    }

    override fun onCleared() {
        // Unsubscribing stops the service's subject from calling hide on a view model that has
        // already been cleared.
        heldRestaurantSubscription?.unsubscribe()
        super.onCleared()
    }

    fun getActive(): LiveData<Boolean> = mutableActive
    fun getRafShortDescription(): LiveData<String> = mutableRafShortDescription
    fun getRafLongDescription(): LiveData<String> = mutableRafLongDescription


    fun show() {
        // postValue lets show and hide run from any thread; if several posts land before the main
        // thread runs, observers see only the last one.
        mutableActive.postValue(true)
    }

    fun hide() {
        mutableActive.postValue(false)
    }

    /**
     * The bonus is in cents and is converted through centsToSmartStringDollars; a null context
     * posts null to both texts.
     */
    fun setReferBonusText(context: Context?, referBonus: Int) {
        this.referBonus.postValue(referBonus)
        mutableRafShortDescription.postValue(context?.getString(
                R.string.frtot_refer_your_friends_get_7_off_short,
                referBonus.toLong().centsToSmartStringDollars()))

        mutableRafLongDescription.postValue(context?.getString(
                R.string.frtot_refer_your_friends_get_7_off_long,
                referBonus.toLong().centsToSmartStringDollars()))
    }

    fun referAFriend() {
        referAFriendCommand.call()
    }

    /**
     * On the main thread the value is set at once; off it, postValue applies later, so a second
     * call before it lands reads the same old state. A null
     * value matches neither branch, so no command fires, but the flag is still set to true.
     */
    fun updateState() {
        when (expended.value) {
            true -> collapseCommand.call()
            false -> expendCommand.call()
            null -> {}
        }
        val next = !(expended.value ?: false)
        if (isMainThread) expended.value = next
        else expended.postValue(next)
    }

}
