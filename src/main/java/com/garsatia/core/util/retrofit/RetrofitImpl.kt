package com.garsatia.core.util.retrofit

import retrofit2.Retrofit

/**
 * Reading retrofit returns the instance passed to the constructor.
 */
class RetrofitImpl(private var _retrofitObj: Retrofit) : RetrofitContract {

    override val retrofit: Retrofit
        get() = _retrofitObj
}
