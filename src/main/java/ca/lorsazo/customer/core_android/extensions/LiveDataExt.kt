package ca.lorsazo.customer.core_android.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Combine 2 LiveDatas to one MediatorLiveData
 *
 * @param ld2 LiveData of type L2
 * @param callback A function with the value types of the combined LiveDatas as parameters.
 *
 * @return MediatorLiveData<T> that emit the callback's return value only when all the combinedLiveDatas have values.
 */
fun <T, L1, L2> LiveData<L1>.combineLatest(
    ld2: LiveData<L2>,
    callback: (L1, L2) -> T
): MediatorLiveData<T> {
    // Emits nothing until every source has delivered a non-null value. After that, each non-null
    // update re-emits with the latest value of the others. Sources are only observed while the
    // result is active.
    return MediatorLiveData<T>().also { data ->
        var ref1: L1? = null
        var ref2: L2? = null
        // The callback runs only when every stored value is non-null. Because it assigns
        // data.value, it must run on the main thread.
        val compute = {
            ref1?.let { r1 ->
                ref2?.let { r2 ->
                    data.value = callback(r1, r2)
                }
            }
        }
        // Example: this emits 1 and ld2 has nothing yet, so nothing is emitted. ld2 then emits 2,
        // giving callback(1, 2). This then emits 3, giving callback(3, 2).
        data.addSource(this) { l1 ->
            l1?.let {
                ref1 = l1
                compute()
            }
        }
        // A null from ld2 is skipped, so ref2 keeps its previous value and nothing is emitted.
        data.addSource(ld2) {
            ld2.value?.let {
                ref2 = ld2.value
                compute()
            }
        }
    }
}

/**
 * Combine 3 LiveDatas to one MediatorLiveData
 *
 * @param ld2 LiveData of type L2
 * @param ld3 LiveData of type L3
 * @param callback A function with the value types of the combined LiveDatas as parameters.
 *
 * @return MediatorLiveData<T> that emit the callback's return value only when all the combinedLiveDatas have values.
 */
fun <T, L1, L2, L3> LiveData<L1>.combineLatest(
    ld2: LiveData<L2>,
    ld3: LiveData<L3>,
    callback: (L1, L2, L3) -> T
): MediatorLiveData<T> {
    // Same rules as the two-source version: nothing is emitted until all three sources have
    // non-null values.
    return MediatorLiveData<T>().also { data ->
        var ref1: L1? = null
        var ref2: L2? = null
        var ref3: L3? = null
        val compute = {
            ref1?.let { r1 ->
                ref2?.let { r2 ->
                    ref3?.let { r3 ->
                        data.value = callback(r1, r2, r3)
                    }
                }
            }
        }
        data.addSource(this) { l1 ->
            l1?.let {
                ref1 = l1
                compute()
            }
        }
        data.addSource(ld2) {
            ld2.value?.let {
                ref2 = ld2.value
                compute()
            }
        }
        data.addSource(ld3) {
            ld3.value?.let {
                ref3 = ld3.value
                compute()
            }
        }
    }
}

/**
 * Combine 4 LiveDatas to one MediatorLiveData
 *
 * @param ld2 LiveData of type L2
 * @param ld3 LiveData of type L3
 * @param ld4 LiveData of type L4
 * @param callback A function with the value types of the combined LiveDatas as parameters.
 *
 * @return MediatorLiveData<T> that emit the callback's return value only when all the combinedLiveDatas have values.
 */
fun <T, L1, L2, L3, L4> LiveData<L1>.combineLatest(
    ld2: LiveData<L2>,
    ld3: LiveData<L3>,
    ld4: LiveData<L4>,
    callback: (L1, L2, L3, L4) -> T
): MediatorLiveData<T> {
    // Same rules as the two-source version, applied across four sources.
    return MediatorLiveData<T>().also { data ->
        var ref1: L1? = null
        var ref2: L2? = null
        var ref3: L3? = null
        var ref4: L4? = null
        val compute = {
            ref1?.let { r1 ->
                ref2?.let { r2 ->
                    ref3?.let { r3 ->
                        ref4?.let { r4 ->
                            data.value = callback(r1, r2, r3, r4)
                        }
                    }
                }
            }
        }
        data.addSource(this) { l1 ->
            l1?.let {
                ref1 = l1
                compute()
            }
        }
        data.addSource(ld2) {
            ld2.value?.let {
                ref2 = ld2.value
                compute()
            }
        }
        data.addSource(ld3) {
            ld3.value?.let {
                ref3 = ld3.value
                compute()
            }
        }
        data.addSource(ld4) {
            ld4.value?.let {
                ref4 = ld4.value
                compute()
            }
        }
    }
}
