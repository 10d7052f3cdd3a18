/*
 * Exposes a Retrofit instance through a read-only property.
 */
package com.garsatia.core.util.retrofit

import retrofit2.Retrofit

interface RetrofitContract {

    val retrofit: Retrofit

}
