/*
 * Adapts an RxJava 2 Observer so it can subscribe to a Reaktive observable, with each Reaktive
 * callback forwarded unchanged to the wrapped observer. Error and value arguments first go through
 * ZipFilesKt.checkNotNullParameter. On subscription, the Reaktive Disposable is wrapped in
 * DisposableKt$asRxJava2Disposable$1, so the RxJava observer receives an RxJava-style handle whose
 * disposal reaches the Reaktive side.
 */
package com.badoo.reaktive.rxjavainterop;

import com.badoo.reaktive.disposable.Disposable;
import com.badoo.reaktive.observable.ObservableObserver;

import io.reactivex.Observer;

import okio.internal.ZipFilesKt;

public final class ObservableKt$asReaktiveObservableObserver$1 implements ObservableObserver {
    /**
     * The RxJava observer that receives every forwarded callback; it is set once in the
     * constructor and never replaced.
     */
    public final Observer $this_asReaktiveObservableObserver;

    public ObservableKt$asReaktiveObservableObserver$1(Observer $receiver) {
        this.$this_asReaktiveObservableObserver = $receiver;
    }

    @Override // com.badoo.reaktive.observable.ObservableObserver
    public void onError(Throwable error) {
        ZipFilesKt.checkNotNullParameter(error, "error");
        this.$this_asReaktiveObservableObserver.onError(error);
    }

    @Override // com.badoo.reaktive.observable.ObservableObserver
    public void onNext(Object value) {
        ZipFilesKt.checkNotNullParameter(value, "value");
        this.$this_asReaktiveObservableObserver.onNext(value);
    }

    @Override // com.badoo.reaktive.observable.ObservableObserver
    public void onComplete() {
        this.$this_asReaktiveObservableObserver.onComplete();
    }

    @Override // com.badoo.reaktive.observable.ObservableObserver
    public void onSubscribe(Disposable disposable) {
        // The RxJava observer cannot take a Reaktive Disposable directly, so it is wrapped here;
        // disposing the wrapper is how the RxJava side cancels the Reaktive subscription.
        this.$this_asReaktiveObservableObserver.onSubscribe(new DisposableKt$asRxJava2Disposable$1(disposable));
    }
}
