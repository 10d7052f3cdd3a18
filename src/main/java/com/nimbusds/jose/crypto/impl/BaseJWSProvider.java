/*
 * An abstract base whose two shared fields, algs and jcaContext, hold different objects depending
 * on which constructor ran, and each method casts them to the type it expects. Calling a method
 * that does not match the constructor fails with ClassCastException. The roles include building a
 * media-store URI model loader, registering a broadcast receiver on a delegate's context, and
 * keeping a size-keyed item pool that tracks the items it holds. Other roles are a
 * case-insensitive string field map and an unmodifiable set of supported JWS algorithms.
 */
package com.nimbusds.jose.crypto.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatDelegateImpl;

import coil.request.RequestService;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;
import com.facebook.imagepipeline.memory.BucketMap$LinkedEntry;
import com.google.android.gms.measurement.internal.zzo;
import com.nimbusds.jose.jca.JCAContext;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

import org.java_websocket.handshake.HandshakeBuilder;

public abstract class BaseJWSProvider implements ModelLoaderFactory, HandshakeBuilder {

    /**
     * Holds, by constructor, a Context, a broadcast receiver, the set of items currently pooled,
     * or the read-only algorithm set; it is not final because cleanup and setup replace it.
     */
    public Object algs;
    /**
     * Holds, by constructor, a Class, an AppCompatDelegateImpl, a RequestService, a TreeMap or a
     * JCAContext, and is assigned exactly once.
     */
    public final Object jcaContext;

    public BaseJWSProvider(long[] first, long[] second) {
        this.jcaContext = first;
        this.algs = second;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // The context comes from algs, and two delegate loaders are built, one for File models and
        // one for Uri models, both producing the class held in jcaContext.
        return new QMediaStoreUriLoader((Context) algs, multiFactory.build(File.class, (Class) jcaContext),
                multiFactory.build(Uri.class, (Class) jcaContext), (Class) jcaContext);
    }

    public final void cleanup() {
        // The null check lets cleanup run repeatedly, and an IllegalArgumentException from
        // unregistering is ignored.
        if (((BroadcastReceiver) algs) != null) {
            try {
                ((AppCompatDelegateImpl) jcaContext).mContext.unregisterReceiver((BroadcastReceiver) algs);
            } catch (IllegalArgumentException ignored) {
            }
            algs = null;
        }
    }

    public Object get(int size) {
        Object value;
        RequestService requestService = (RequestService) jcaContext;
        synchronized (requestService) {
            // The bucket is looked up by size in the SparseArray, and a size with no bucket gives
            // null.
            BucketMap$LinkedEntry linkedEntry = (BucketMap$LinkedEntry) ((SparseArray<Object>) requestService.imageLoader).get(size);
            if (linkedEntry == null) {
                value = null;
            } else {
                // This takes from the head of the bucket's deque, the opposite end from pop.
                value = linkedEntry.value.pollFirst();
                requestService.moveToFront(linkedEntry);
            }
        }
        // Called after the RequestService lock is released; it locks this instead, so an item
        // taken out is no longer counted as pooled.
        maybeRemoveFromCurrentItems(value);
        return value;
    }

    public final String getFieldValue(String key) {
        String value = (String) ((TreeMap) jcaContext).get(key);
        // A missing key gives an empty string rather than null, and key matching ignores case.
        return value == null ? "" : value;
    }

    public final void maybeRemoveFromCurrentItems(Object item) {
        if (item == null) {
            return;
        }
        synchronized (this) {
            ((Set) algs).remove(item);
        }
    }

    public final Object pop() {
        Object remove;
        RequestService requestService = (RequestService) jcaContext;
        synchronized (requestService) {
            // pop uses the bucket held in hardwareBitmapService and takes from its tail; an
            // emptied bucket is pruned and dropped from the size array so get never finds it.
            BucketMap$LinkedEntry linkedEntry = (BucketMap$LinkedEntry) requestService.hardwareBitmapService;
            if (linkedEntry == null) {
                remove = null;
            } else {
                remove = linkedEntry.value.pollLast();
                if (linkedEntry.value.isEmpty()) {
                    requestService.prune(linkedEntry);
                    ((SparseArray) requestService.imageLoader).remove(linkedEntry.key);
                }
            }
        }
        maybeRemoveFromCurrentItems(remove);
        return remove;
    }

    public void put(Object item) {
        boolean added;
        synchronized (this) {
            // Set.add returns false for an item already held, so a duplicate put returns early and
            // the item is not released twice.
            added = ((Set) algs).add(item);
        }
        if (!added) {
            return;
        }
        ((RequestService) jcaContext).release(getSize(item), item);
    }

    public final void setup() {
        cleanup();
        IntentFilter intentFilter = createIntentFilterForBroadcastReceiver();
        // cleanup has already unregistered any earlier receiver, so a filter that is null or has
        // no actions leaves nothing registered.
        if (intentFilter == null || intentFilter.countActions() == 0) {
            return;
        }
        if (((BroadcastReceiver) algs) == null) {
            // cleanup always nulls algs, so a fresh receiver is built for every registration.
            algs = new zzo(1, this);
        }
        ((AppCompatDelegateImpl) jcaContext).mContext.registerReceiver((BroadcastReceiver) algs, intentFilter);
    }

    public BaseJWSProvider(int priority) {
        // Priority 5 gives the case-insensitive field map and leaves algs null; any other value
        // gives an item set and a RequestService built with 25.
        if (priority != 5) {
            algs = new HashSet();
            jcaContext = new RequestService(25);
        } else {
            jcaContext = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        }
    }

    public final void put(String key, String value) {
        ((TreeMap) jcaContext).put(key, value);
    }

    /**
     * Creates a new JWS provider.
     *
     * @param supportedAlgorithms The JWS algorithms supported by the
     * provider. Must not be {@code null}.
     */
    public BaseJWSProvider(final Set supportedAlgorithms) {
        jcaContext = new JCAContext(0);

        if (supportedAlgorithms == null) {
            // A null set is rejected; the stored wrapper is read-only, but it still reflects later
            // changes to the caller's set.
            throw new IllegalArgumentException("The supported JWS algorithm set must not be null");
        }

        this.algs = Collections.unmodifiableSet(supportedAlgorithms);
    }

    public BaseJWSProvider(Context context, Class cls) {
        this.algs = context;
        this.jcaContext = cls;
    }

    public BaseJWSProvider(AppCompatDelegateImpl appCompatDelegate) {
        this.jcaContext = appCompatDelegate;
    }

    /**
     * Returning null or a filter with no actions makes setup skip registration.
     */
    public abstract IntentFilter createIntentFilterForBroadcastReceiver();

    public abstract int getApplyableNightMode();

    /**
     * Gives the size under which put releases an item.
     */
    public abstract int getSize(Object item);

    public abstract void onChange();
}
