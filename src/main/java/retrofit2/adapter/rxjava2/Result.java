/*
 * Holds two untyped slots, response and error, plus an int selector, and plays many unrelated
 * roles depending on which constructor filled them. Every method casts the slots to the types its
 * own role needs, so a method called on an instance built for another role can fail at the cast or
 * on a null slot. The roles are a grouped LRU map whose entries form a circular list around a
 * sentinel head, a cache of hex digest keys, Lottie cache-file naming and copying, network fetch
 * and decode callbacks, a reference counter, a Play services status cache, WorkManager operation
 * state, and a command interpreter for zzat nodes. The interpreter builds new instances of this
 * class to bind loop variables, and those instances route back into zza(zzaq).
 */
package retrofit2.adapter.rxjava2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.core.util.Pools$Pool;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.CodedOutputStream$ArrayEncoder;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.work.Operation;
import androidx.work.Operation$State;
import androidx.work.Operation$State$FAILURE;
import androidx.work.Operation$State$SUCCESS;
import androidx.work.WorkManager;
import androidx.work.impl.model.WorkTagDao_Impl$1;
import androidx.work.impl.utils.futures.SettableFuture;

import bolts.UnobservedErrorNotifier;

import coil.decode.GifDecoder$decode$2;
import coil.size.SizeResolvers;
import coil.util._Contexts;

import com.airbnb.lottie.network.FileExtension;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils$OrientationReader;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.GroupedLinkedMap$LinkedEntry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator$PoolableDigestContainer;
import com.bumptech.glide.load.resource.bitmap.Downsampler$DecodeCallbacks;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.GlideSuppliers$GlideSupplier;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.facebook.FacebookSdk;
import com.facebook.FacebookSdk$$ExternalSyntheticLambda0;
import com.facebook.cache.disk.DefaultDiskStorage;
import com.facebook.cache.disk.DefaultDiskStorage$EntryImpl;
import com.facebook.common.file.FileTreeVisitor;
import com.facebook.imagepipeline.cache.CountingMemoryCache$Entry;
import com.facebook.imagepipeline.cache.ValueDescriptor;
import com.facebook.imagepipeline.memory.BasePool;
import com.facebook.imagepipeline.memory.GenericByteArrayPool;
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferFactory;
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;
import com.facebook.imagepipeline.producers.BaseProducerContext;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetchProducer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener2;
import com.facebook.soloader.UnpackingSoSource$Dso;
import com.google.android.gms.cloudmessaging.zze;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.dynamic.zaa;
import com.google.android.gms.internal.measurement.zzaf;
import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzaj;
import com.google.android.gms.internal.measurement.zzak;
import com.google.android.gms.internal.measurement.zzal;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzar;
import com.google.android.gms.internal.measurement.zzas;
import com.google.android.gms.internal.measurement.zzat;
import com.google.android.gms.internal.measurement.zzaw;
import com.google.android.gms.internal.measurement.zzax;
import com.google.android.gms.internal.measurement.zzay;
import com.google.android.gms.internal.measurement.zzbm;
import com.google.android.gms.internal.measurement.zzbv;
import com.google.android.gms.internal.measurement.zzdj;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzgc;
import com.google.android.gms.measurement.internal.zzho;
import com.google.android.gms.measurement.internal.zziw;
import com.google.android.gms.measurement.internal.zzja;
import com.google.android.gms.measurement.internal.zzjo;
import com.google.android.gms.measurement.internal.zzmy;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.zzi;
import com.sendbird.android.SendbirdChat$$ExternalSyntheticLambda2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.random.RandomKt;

import org.brotli.dec.Decode;
import org.koin.core.definition.Kind$EnumUnboxingLocalUtility;

import unnamed.AndroidMenuKt$$ExternalSyntheticOutline0;

/**
 * The class implements nine interfaces, but on a given instance only the methods that match the
 * role set up by its constructor make sense.
 */
public final class Result implements Operation, ImageHeaderParserUtils$OrientationReader, Downsampler$DecodeCallbacks, GlideSuppliers$GlideSupplier, FileTreeVisitor, ValueDescriptor, zzbm, zziw, ReviewManager {
    // Selects which of the merged roles this instance plays.
    public int $r8$classId;
    /**
     * Second slot, whose type depends on the constructor: a HashMap of entries in mode 9, a
     * SettableFuture in the default int mode, the url String for Lottie cache files, and so on.
     * Methods cast it without checking it first.
     */
    public Object error;
    /**
     * First slot, paired with error: for example the sentinel head entry in mode 9, an LruCache in
     * mode 10, the application Context in mode 6, and a MutableLiveData in the default int mode.
     */
    public Object response;

    /**
     * Stores the selector and both slots as given. The interpreter's loop binders use this form:
     * new Result(22, repo, name) puts repo in response and the name in error.
     */
    public Result(int i, Object response, Object error) {
        this.$r8$classId = i;
        this.response = response;
        this.error = error;
    }

    /**
     * Same as the constructor above with the arguments in a different order; the slots end up with
     * the same values either way.
     */
    public Result(Object error, Object response, int i) {
        this.$r8$classId = i;
        this.error = error;
        this.response = response;
    }

    /**
     * Pairs two ints with the fractions 0 and 1 in parallel arrays of equal length. The selector
     * is fixed at 1 whatever the arguments are.
     */
    public Result(int i, int i2) {
        this.$r8$classId = 1;
        this.response = new int[]{i, i2};
        this.error = new float[]{0.0f, 1.0f};
    }

    /**
     * Three ints with the fractions 0, 0.5 and 1, so the middle int sits exactly halfway; the
     * selector is fixed at 1.
     */
    public Result(int i, int i2, int i3) {
        this.$r8$classId = 1;
        this.response = new int[]{i, i2, i3};
        this.error = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Uses i as the byte count for the encoder buffer and forces selector 29, so the constructor
     * below takes its shaded Tink encoder branch.
     */
    public Result(int i, Kind$EnumUnboxingLocalUtility utility) {
        this(i, 29, null);
    }

    /**
     * Allocates a buffer of size bytes and wraps it in an array encoder that covers the whole
     * buffer. error keeps the array and response keeps the encoder, so anything written through
     * the encoder lands in error. Selector 29 chooses the encoder from the shaded Tink protobuf
     * package, and any other value chooses the datastore protobuf one. A negative size fails at
     * the array allocation with NegativeArraySizeException.
     */
    public Result(int size, int i, Object unused) {
        this.$r8$classId = i;
        if (i != 29) {
            byte[] buffer = new byte[size];
            this.error = buffer;
            // Reading the static field makes sure CodedOutputStream is initialized before its
            // nested encoder is built.
            Logger logger = CodedOutputStream.logger;
            this.response = new CodedOutputStream$ArrayEncoder(buffer, size);
            return;
        }
        byte[] buffer = new byte[size];
        this.error = buffer;
        this.response = new com.google.crypto.tink.shaded.protobuf.CodedOutputStream$ArrayEncoder(buffer, size);
    }

    /**
     * Builds the slot contents for selectors that take no arguments. Any selector not listed falls
     * to the default branch, which sets up an Operation and reports IN_PROGRESS at once.
     */
    public Result(int i) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this.$r8$classId = i;
        switch (i) {
            case 9:
                // Mode 9: response is the sentinel head of a circular list and error maps each key
                // to its list entry. get, put, removeLast and toString all rely on this pair.
                this.response = new GroupedLinkedMap$LinkedEntry(null);
                this.error = new HashMap();
                return;
            case 10:
                // Mode 10: response is an LruCache built with 1000 that caches computed safe keys
                // for getSafeKey. calculateHexStringDigest casts error to Pools$Pool, so what
                // ResultKt.threadSafe returns here must be one.
                this.response = new LruCache(1000L);
                this.error = ResultKt.threadSafe(10, new UnobservedErrorNotifier(18, this));
                return;
            // Mode 17 leaves both slots null.
            case 17:
                return;
            case 18:
                // Mode 18 starts with an empty string and an empty list.
                this.response = "";
                this.error = new ArrayList();
                return;
            case 21:
                // Mode 21 sets up the interpreter dispatch. response maps command names to
                // handlers, and error holds zzaw(6), the handler used for any name that is not in
                // the map.
                this.response = new HashMap();
                this.error = new zzaw(6);
                // Registration order matters only where two handlers list the same command:
                // zza(zzaw) overwrites by name, so the later handler wins. zzaw(6) is not
                // registered by name and is reached only when a lookup misses.
                zza(new zzaw(0));
                zza(new zzaw(1));
                zza(new zzaw(2));
                zza(new zzaw(3));
                zza(new zzaw(4));
                zza(new zzaw(5));
                zza(new zzaw(7));
                return;
            case 25:
                // Mode 25: two separate Rect instances, both starting with all coordinates at
                // zero.
                this.response = new Rect();
                this.error = new Rect();
                return;
            case 28:
                this.response = null;
                this.error = null;
                try {
                    // Mode 28 opens the Android keystore. load(null) must run before the keystore
                    // can be queried. Any security or IO failure is rethrown unchecked as
                    // IllegalStateException, and response stays null.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    this.error = keyStore;
                    keyStore.load(null);
                    return;
                } catch (GeneralSecurityException | IOException e) {
                    throw new IllegalStateException(e);
                }
            default:
                // Default: the LiveData and the future must both exist before setState runs,
                // because it writes to both. The future stays pending until a SUCCESS or FAILURE
                // state arrives.
                this.response = new MutableLiveData();
                this.error = new SettableFuture();
                setState(Operation.IN_PROGRESS);
        }
    }

    /**
     * Copies two parallel lists into primitive arrays sized by the first list. The second list
     * must have at least as many entries, or get throws IndexOutOfBoundsException, and a null
     * element fails when it is unboxed. Example: [7, 9] and [0.0, 0.4] give int[]{7, 9} and
     * float[]{0.0f, 0.4f}.
     */
    public Result(ArrayList<Integer> arrayList, ArrayList<Float> arrayList2) {
        this.$r8$classId = 1;
        int size = arrayList.size();
        this.response = new int[size];
        this.error = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.response)[i] = arrayList.get(i).intValue();
            ((float[]) this.error)[i] = arrayList2.get(i).floatValue();
        }
    }

    /**
     * Mode 13: during a FileTreeVisitor walk, the storage in error parses each visited file, and
     * accepted entries collect in the list in response.
     */
    public Result(DefaultDiskStorage storage) {
        this.$r8$classId = 13;
        this.error = storage;
        this.response = new ArrayList();
    }

    /**
     * Delegates to the one-argument constructor, so the selector is 13 whatever i is.
     */
    public Result(DefaultDiskStorage storage, int i) {
        this(storage);
    }

    /**
     * Selector 5 stores the database in response and puts a WorkTagDao_Impl$1 bound to this and
     * the database in error. Any other selector keeps the database in error and starts an identity
     * set in response. That set compares members by reference, so two equal but distinct objects
     * both stay in it.
     */
    public Result(RoomDatabase database, int i) {
        this.$r8$classId = i;
        if (i != 5) {
            this.response = Collections.newSetFromMap(new IdentityHashMap());
            this.error = database;
            return;
        }
        this.response = database;
        this.error = new WorkTagDao_Impl$1(this, database, 4);
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The cast to the type variable is
     * erased at runtime, so the compiler treats the throw as unchecked. The method never returns;
     * the RuntimeException return type only lets callers write throw rethrow$(t), so flow analysis
     * sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds the cache file name. Every run of characters other than letters, digits and
     * underscore is dropped from str, so x.y-z becomes lottie_cache_xyz, followed by the
     * extension; temporary files get .temp in front of the extension. Inputs that differ only in
     * dropped characters map to the same name.
     */
    public static String filenameForUrl(String str, FileExtension fileExtension, boolean temporary) {
        String prefix = "lottie_cache_" + str.replaceAll("\\W+", "");
        String extension = fileExtension.extension;
        return prefix + (temporary ? ".temp" + extension : extension);
    }

    /**
     * Hashes the key into a hex string using a digest container borrowed from the pool in error.
     * The finally block returns the container even when the key throws while writing itself into
     * the digest. MessageDigest.digest resets the digest, so the container is clean for its next
     * borrower.
     */
    public final String calculateHexStringDigest(Key key) {
        Object acquired = ((Pools$Pool) this.error).acquire();
        // A null from the pool fails here rather than at the first use of the container.
        Preconditions.checkNotNull(acquired);
        SafeKeyGenerator$PoolableDigestContainer container = (SafeKeyGenerator$PoolableDigestContainer) acquired;
        try {
            key.updateDiskCacheKey(container.messageDigest);
            byte[] digest = container.messageDigest.digest();
            char[] hexChars = Util.SHA_256_CHARS;
            // Util.SHA_256_CHARS is one shared array, so both the conversion and the copy into the
            // new String happen under its lock. The String constructor copies the chars before the
            // lock is released.
            synchronized (hexChars) {
                for (int i = 0; i < digest.length; i++) {
                    // Masking with 255 turns the signed byte into 0 to 255. The high nibble goes
                    // to the even slot and the low nibble to the odd one. Example: byte -85
                    // becomes 171, so slot 2i gets HEX_CHAR_ARRAY[10] and slot 2i+1 gets
                    // HEX_CHAR_ARRAY[11].
                    int value = digest[i] & 255;
                    int index = i * 2;
                    char[] hexDigits = Util.HEX_CHAR_ARRAY;
                    hexChars[index] = hexDigits[value >>> 4];
                    hexChars[index + 1] = hexDigits[value & 15];
                }
                return new String(hexChars);
            }
        } finally {
            ((Pools$Pool) this.error).release(container);
        }
    }

    /**
     * Returns the most recently added value for key and marks that key's group as most recently
     * used by moving its entry to just after the head. A group stays in the list even when empty;
     * only removeLast prunes it. Within a group, values come out last in, first out.
     */
    public final Object get(Poolable key) {
        GroupedLinkedMap$LinkedEntry entry = (GroupedLinkedMap$LinkedEntry) ((Map) this.error).get(key);
        // A first lookup creates the group, so the key is still moved to the front. On a hit the
        // map keeps its stored key, and offer() is called on the key that was passed in.
        if (entry == null) {
            entry = new GroupedLinkedMap$LinkedEntry(key);
            ((Map) this.error).put(key, entry);
        } else {
            key.offer();
        }
        // Unlinks the entry from its current position. The pointer writes need prev and next to be
        // non-null, so a new entry must already be linked to itself before this first unlink.
        GroupedLinkedMap$LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        GroupedLinkedMap$LinkedEntry head = (GroupedLinkedMap$LinkedEntry) this.response;
        // Relinks the entry right after the head, the front of the list. put inserts new groups at
        // the back, and removeLast scans from the back.
        entry.prev = head;
        entry.next = head.next;
        entry.prev.next = entry;
        entry.next.prev = entry;
        ArrayList values = entry.values;
        // A group that is empty or never filled returns null without removing anything.
        if ((values != null ? values.size() : 0) > 0) {
            return entry.values.remove((values != null ? values.size() : 0) - 1);
        }
        return null;
    }

    @Override
    public final Object get() {
        // Supplies the system ConnectivityManager from the Context in response. It is looked up on
        // every call, not cached.
        return (ConnectivityManager) ((Context) this.response).getSystemService("connectivity");
    }

    /**
     * Looks for a finished download: the JSON name first, then the ZIP name. Temporary names are
     * never returned, and the result is null when neither file exists.
     */
    public final File getCachedFile(String str) {
        File file = new File(((Context) this.response).getCacheDir(), filenameForUrl(str, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File zipFile = new File(((Context) this.response).getCacheDir(), filenameForUrl(str, FileExtension.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        return null;
    }

    /**
     * Lets one header parser read the orientation from the shared stream in response, using the
     * array pool in error. The finally reset rewinds the stream to its last mark whether the
     * parser returns or throws, so the next parser starts at the same position.
     */
    @Override
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getOrientation((InputStream) this.response, (LruArrayPool) this.error);
        } finally {
            ((InputStream) this.response).reset();
        }
    }

    public final String getSafeKey(Key key) {
        String safeKey;
        // Reads and writes of the cache are locked separately, and the digest is computed outside
        // both locks. Two threads that miss on the same key can therefore both compute it; they
        // get equal strings, so the second put only replaces the first.
        synchronized ((LruCache) this.response) {
            safeKey = (String) ((LruCache) this.response).get(key);
        }
        if (safeKey == null) {
            safeKey = calculateHexStringDigest(key);
        }
        // The put also runs on a hit, writing the same value back.
        synchronized ((LruCache) this.response) {
            ((LruCache) this.response).put(key, safeKey);
        }
        return safeKey;
    }

    @Override
    public final int getSizeInBytes(Object entry) {
        // Sizes a cache entry by passing the value it references to the ValueDescriptor in
        // response; the entry must be a CountingMemoryCache$Entry.
        return ((ValueDescriptor) this.response).getSizeInBytes(((CountingMemoryCache$Entry) entry).valueRef.get());
    }

    /**
     * Forwards the event to the zzdj in response. A RemoteException is logged through the
     * service's zzk logger when the service's zza field is set, and dropped otherwise; the caller
     * never sees it in either case.
     */
    @Override
    public final void interceptEvent(String origin, String name, Bundle bundle, long timestamp) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((zzdj) this.response).zza(origin, name, bundle, timestamp);
        } catch (RemoteException e) {
            zzho service = ((AppMeasurementDynamiteService) this.error).zza;
            if (service != null) {
                zzgb log = service.zzk;
                zzho.zza$1(log);
                log.zzg.zza(e, "Event interceptor threw exception");
            }
        }
    }

    /**
     * Tells the listener about the cancellation first and the consumer second. producer.getClass()
     * only forces a NullPointerException when the producer slot is null.
     */
    public final void onCancellation() {
        NetworkFetchProducer producer = (NetworkFetchProducer) this.error;
        FetchState fetchState = (FetchState) this.response;
        producer.getClass();
        fetchState.getListener().onProducerFinishWithCancellation(fetchState.mContext, "NetworkFetchProducer");
        fetchState.mConsumer.onCancellation();
    }

    /**
     * Runs after a decode. If the wrapped stream recorded an IOException while reading, any
     * decoded bitmap is first put back into the bitmap pool and then the exception is rethrown, so
     * the caller sees the read failure. rethrow$ lets the checked exception leave a method that
     * declares none.
     */
    @Override
    public final void onDecodeComplete(Bitmap bitmap, BitmapPool bitmapPool) {
        try {
            IOException exception = ((ExceptionPassthroughInputStream) this.error).exception;
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Handles a failed async call in one of two ways, chosen by the selector: mode 15 finishes a
     * network fetch, and any other mode handles a failure for the zzja in error.
     */
    public final void onFailure(Throwable throwable) {
        switch (this.$r8$classId) {
            case 15: {
                // The calls go in a fixed order: the listener's failure call, then the
                // ultimate-producer call with false, then the origin extra set to network, and
                // only then the consumer's onFailure.
                NetworkFetchProducer producer = (NetworkFetchProducer) this.error;
                FetchState fetchState = (FetchState) this.response;
                producer.getClass();
                ProducerListener2 listener = fetchState.getListener();
                ProducerContext producerContext = fetchState.mContext;
                listener.onProducerFinishWithFailure(producerContext, "NetworkFetchProducer", throwable, null);
                fetchState.getListener().onUltimateProducerReached(producerContext, "NetworkFetchProducer", false);
                ((BaseProducerContext) producerContext).putOriginExtra("network");
                fetchState.mConsumer.onFailure(throwable);
                return;
            }
            // Clears zzh on the zzja, then picks a branch from zze().zzf(null, zzbh.zzcl_2). When
            // that returns false, zzap() runs and the failure is logged with no retry. When it
            // returns true, the zzmy in response is added back to zzaj() and a retry may be
            // scheduled.
            default: {
                ((zzja) this.error).zzt();
                zzja measurement = (zzja) this.error;
                measurement.zzh = false;
                if (!measurement.zze().zzf(null, zzbh.zzcl_2)) {
                    ((zzja) this.error).zzap();
                    ((zzja) this.error).zzj().zzd.zza(throwable, "registerTriggerAsync failed with throwable");
                } else {
                    ((zzja) this.error).zzaj().add((zzmy) this.response);
                    zzja retryTarget = (zzja) this.error;
                    // zzi is the retry delay in seconds and doubles after each scheduled retry.
                    // Example starting from zzi = 1: failures wait 1, 2, 4 and so on up to 64
                    // seconds. Once zzi passes 64 it is reset to 1 and the failure is only logged,
                    // so the next failure starts again at 1 second.
                    if (retryTarget.zzi > 64) {
                        retryTarget.zzi = 1;
                        zzgb log = retryTarget.zzj();
                        zzgc appId = zzgb.zza(((zzja) this.error).zzg().zzad());
                        zzgc failure = zzgb.zza(throwable.toString());
                        log.zzg.zza("registerTriggerAsync failed. May try later. App ID, throwable", appId, failure);
                    } else {
                        zzgb log = retryTarget.zzj();
                        zzgc appId = zzgb.zza(((zzja) this.error).zzg().zzad());
                        zzgc delay = zzgb.zza(String.valueOf(((zzja) this.error).zzi));
                        zzgc failure = zzgb.zza(throwable.toString());
                        log.zzg.zza("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, failure);
                        zzja scheduled = (zzja) this.error;
                        int delaySeconds = scheduled.zzi;
                        // The scheduler is created the first time it is needed and reused for
                        // later retries.
                        if (scheduled.zzj == null) {
                            scheduled.zzj = new zzjo(scheduled, (zzho) scheduled.pingFrame, 0);
                        }
                        // Seconds are turned into milliseconds. zzi doubles only after its value
                        // has been read, so this call uses the old delay.
                        scheduled.zzj.zza(delaySeconds * 1000);
                        ((zzja) this.error).zzi <<= 1;
                    }
                }
                return;
            }
        }
    }

    /**
     * Before the bounds are read, the mark limit is widened to the current buffer length under the
     * stream's lock, so a later reset can return to the mark after up to that many bytes have been
     * read.
     */
    @Override
    public final void onObtainBounds() {
        RecyclableBufferedInputStream bufferedStream = (RecyclableBufferedInputStream) this.response;
        synchronized (bufferedStream) {
            bufferedStream.marklimit = bufferedStream.buf.length;
        }
    }

    /**
     * Copies the response body into a pooled output stream, reporting progress and intermediate
     * results after each chunk, then hands the finished buffer to the producer. The finally block
     * releases the read buffer and closes the output stream even when reading fails. The
     * completion and final-result calls run only after the stream ends normally.
     */
    public final void onResponse(InputStream inputStream, int length) throws IOException {
        WorkManager.isTracing();
        NetworkFetchProducer producer = (NetworkFetchProducer) this.error;
        FetchState fetchState = (FetchState) this.response;
        Object pooledByteBufferFactory = producer.mPooledByteBufferFactory;
        MemoryPooledByteBufferOutputStream outputStream;
        // A positive length presizes the output stream; zero or a negative value means the length
        // is unknown, and the constructor without a size is used.
        if (length > 0) {
            MemoryPooledByteBufferFactory factory = (MemoryPooledByteBufferFactory) pooledByteBufferFactory;
            factory.getClass();
            outputStream = new MemoryPooledByteBufferOutputStream(factory.mPool, length);
        } else {
            MemoryPooledByteBufferFactory factory = (MemoryPooledByteBufferFactory) pooledByteBufferFactory;
            factory.getClass();
            outputStream = new MemoryPooledByteBufferOutputStream(factory.mPool);
        }
        BasePool byteArrayPool = (GenericByteArrayPool) producer.mByteArrayPool;
        // All reads go through one array taken from the producer's byte array pool, requested with
        // size 16384.
        byte[] buffer = (byte[]) byteArrayPool.get(16384);
        try {
            while (true) {
                int read = inputStream.read(buffer);
                // Only a negative count ends the loop; a read that returns zero bytes is skipped
                // and the read is tried again.
                if (read < 0) {
                    break;
                }
                if (read > 0) {
                    outputStream.write(buffer, 0, read);
                    producer.maybeHandleIntermediateResult(outputStream, fetchState);
                    // count is the total written so far, not the size of this chunk. With length
                    // 16384 and 8192 bytes written, progress is 0.5. With no length, 50000 bytes
                    // give 1 - e^-1, about 0.63, and 100000 bytes give about 0.86.
                    int count = outputStream.mCount;
                    // Without a known length the progress approaches 1 asymptotically.
                    float progress = length > 0 ? (float) count / length : 1.0f - (float) Math.exp(-count / 50000.0d);
                    fetchState.mConsumer.onProgressUpdate(progress);
                }
            }
            ((RandomKt) producer.mNetworkFetcher).onFetchCompletion(fetchState);
            // The final result is passed on only after the fetcher has been told the fetch
            // completed.
            producer.handleFinalResult(outputStream, fetchState);
        } finally {
            // Runs on success and failure alike: the read buffer goes back to the pool and the
            // output stream is closed.
            byteArrayPool.release(buffer);
            outputStream.close();
        }
        WorkManager.isTracing();
    }

    /**
     * Directories need no work on entry or exit; only visitFile collects entries.
     */
    @Override
    public final void postVisitDirectory(File file) {
    }

    @Override
    public final void preVisitDirectory(File file) {
    }

    /**
     * Adds value to the group for key. A new group is linked in just before the head, at the back
     * of the list, so it is the first one removeLast looks at until get moves it forward. An
     * existing group keeps its place, and offer() is called on the key that was passed in, since
     * the map keeps its stored key.
     */
    public final void put(Poolable key, Object value) {
        GroupedLinkedMap$LinkedEntry entry = (GroupedLinkedMap$LinkedEntry) ((Map) this.error).get(key);
        if (entry == null) {
            entry = new GroupedLinkedMap$LinkedEntry(key);
            GroupedLinkedMap$LinkedEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            GroupedLinkedMap$LinkedEntry head = (GroupedLinkedMap$LinkedEntry) this.response;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) this.error).put(key, entry);
        } else {
            key.offer();
        }
        // The value list is created only when first needed, so get, removeLast and toString all
        // treat a null list as size 0.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Decrements the reference count in error with a compare-and-set loop. A count already at or
     * below 0 throws instead of going negative. Example: two threads both read 2; one sets it to
     * 1, the other's compare fails, so it rereads 1 and sets 0.
     */
    public final void release() {
        zaa counter = (zaa) this.error;
        int value;
        int remaining;
        do {
            value = counter.getValue();
            if (value <= 0) {
                throw new IllegalStateException("RefCounter is already destroyed".toString());
            }
            remaining = value - 1;
        } while (!((AtomicInteger) counter.zaa).compareAndSet(value, remaining));
        // Only the thread whose compare-and-set produced 0 runs the Function0 in response, so the
        // callback runs once each time the count falls to zero.
        if (remaining == 0) {
            ((Function0) this.response).invoke();
        }
    }

    /**
     * Scans from the back of the list toward the head for a value to remove. Example: with head,
     * A[y], B[] the scan looks at B first; B is empty, so it is unlinked, dropped from the map and
     * its key offered, and then A yields y. When no group has a value, it returns null and every
     * empty group has been removed.
     */
    public final Object removeLast() {
        GroupedLinkedMap$LinkedEntry entry = ((GroupedLinkedMap$LinkedEntry) this.response).prev;
        while (!entry.equals((GroupedLinkedMap$LinkedEntry) this.response)) {
            ArrayList values = entry.values;
            Object removed = (values != null ? values.size() : 0) > 0 ? entry.values.remove((values != null ? values.size() : 0) - 1) : null;
            if (removed != null) {
                return removed;
            }
            // After the unlink, the entry's own prev pointer still names the previous entry, which
            // is how the scan moves on.
            GroupedLinkedMap$LinkedEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            ((Map) this.error).remove(entry.key);
            ((Poolable) entry.key).offer();
            entry = entry.prev;
        }
        return null;
    }

    /**
     * Publishes the state and settles the future. SUCCESS completes the future with the state,
     * FAILURE fails it with the state's throwable, and any other state, such as IN_PROGRESS,
     * leaves it pending. postValue hands the value to the main thread, so observers may see it
     * after the future is already settled.
     */
    public final void setState(Operation$State state) {
        ((MutableLiveData) this.response).postValue(state);
        if (state instanceof Operation$State$SUCCESS) {
            ((SettableFuture) this.error).set((Operation$State$SUCCESS) state);
        } else if (state instanceof Operation$State$FAILURE) {
            ((SettableFuture) this.error).setException(((Operation$State$FAILURE) state).mThrowable);
        }
    }

    @Override
    public final String toString() {
        // Mode 9 prints each group from front to back as its key and value count; other selectors
        // use the default Object form.
        switch (this.$r8$classId) {
            case 9:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                GroupedLinkedMap$LinkedEntry entry = ((GroupedLinkedMap$LinkedEntry) this.response).next;
                boolean hasEntries = false;
                while (!entry.equals((GroupedLinkedMap$LinkedEntry) this.response)) {
                    hasEntries = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList values = entry.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                    entry = entry.next;
                }
                // Removes the trailing comma and space left by the last group. Example: one group
                // with key K holding 2 values prints GroupedLinkedMap( {K:2} ), and an empty map
                // prints the two spaces with nothing between them.
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Each visited file is handed to the storage in error. A null info from the storage means the
     * file is not one of its entries, and it is skipped; otherwise the name check decides whether
     * a DefaultDiskStorage$EntryImpl with the parsed hash is added.
     */
    @Override
    public final void visitFile(File file) {
        UnpackingSoSource$Dso fileInfo = DefaultDiskStorage._access$000((DefaultDiskStorage) this.error, file);
        if (fileInfo != null && fileInfo.name == ".cnt") {
            ((List) this.response).add(new DefaultDiskStorage$EntryImpl(fileInfo.hash, file));
        }
    }

    /**
     * Streams the input into a temporary cache file named from the url in error, flushes it and
     * returns the file. The input stream is closed in every case, even when the file cannot be
     * opened, and the output is closed before it. The file keeps its .temp name, which
     * getCachedFile never looks for.
     */
    public final File writeTempCacheFile(InputStream inputStream, FileExtension fileExtension) throws IOException {
        File file = new File(((Context) this.response).getCacheDir(), filenameForUrl((String) this.error, fileExtension, true));
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1; a short final chunk writes
                // only the bytes actually read.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        outputStream.write(buffer, 0, read);
                    } else {
                        outputStream.flush();
                        return file;
                    }
                }
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * Returns the Play services status for the client's minimum version and caches it per version
     * in the SparseIntArray in response. Example: with {12:0} cached and a client needing 10, the
     * scan finds 12 > 10 with status 0, so 0 is cached for 10 without asking. Any other status,
     * including a failure, is cached as well and never checked again by this instance.
     */
    public final int zab(Context context, GmsClient gmsClient) {
        SizeResolvers.checkNotNull(context);
        SizeResolvers.checkNotNull(gmsClient);
        int minApkVersion = gmsClient.getMinApkVersion();
        int status = ((SparseIntArray) this.response).get(minApkVersion, -1);
        // -1 is the miss marker, passed as SparseIntArray.get's default.
        if (status == -1) {
            // A newer required version already known to be available settles it.
            for (int i = 0; i < ((SparseIntArray) this.response).size(); i++) {
                int keyAt = ((SparseIntArray) this.response).keyAt(i);
                if (keyAt > minApkVersion && ((SparseIntArray) this.response).get(keyAt) == 0) {
                    status = 0;
                    break;
                }
            }
            if (status == -1) {
                // Only a cache miss with no satisfied higher version reaches the availability
                // check in error.
                status = ((GoogleApiAvailabilityLight) this.error).isGooglePlayServicesAvailable(minApkVersion, context);
            }
            ((SparseIntArray) this.response).put(minApkVersion, status);
        }
        return status;
    }

    /**
     * Writes value into the MetadataRepo in response under the name kept in error, through
     * repo.zza(name, value), and returns that repo. This is how the loop binders built below as
     * new Result(22, repo, name) bind each element.
     */
    @Override
    public final MetadataRepo zza(zzaq value) {
        ((MetadataRepo) this.response).zza((String) this.error, value);
        return (MetadataRepo) this.response;
    }

    /**
     * Maps each command the handler lists to that handler, keyed by the command's string form; a
     * command that is already mapped is overwritten.
     */
    public final void zza(zzaw handler) {
        for (zzbv command : (ArrayList<zzbv>) handler.zza) {
            ((Map) this.response).put(command.toString(), handler);
        }
    }

    /**
     * Dispatches one node. A zzat carries a command name in zza and raw argument nodes in zzb, and
     * it goes to the handler mapped to that name, or to the one in error. Each case passes
     * arguments to repo.zza itself, so each case decides which arguments are resolved, in what
     * order, and whether at all.
     */
    public final zzaq zza(MetadataRepo repo, zzaq node) {
        Decode.zza(repo);
        if (node instanceof zzat) {
            zzat call = (zzat) node;
            ArrayList args = call.zzb;
            Map handlers = (Map) this.response;
            String command = call.zza;
            // Names found in the map go to their registered handler; all other names go to the
            // handler kept in error.
            zzaw handler = (zzaw) (handlers.containsKey(command) ? (zzay) ((Map) this.response).get(command) : (zzaw) this.error);
            // index serves as the position counter for SWITCH, CONST, CREATE_ARRAY, CREATE_OBJECT
            // and EXPRESSION_LIST, and it starts at 0.
            int index = 0;
            switch (handler.$r8$classId) {
                // Bitwise operators: each operand's zze() double goes through Decode.zzb before
                // the operator is applied, and the result is boxed back as a double in a zzai.
                case 0:
                    switch (Decode.zza(command)) {
                        case BITWISE_AND: {
                            Decode.zza(zzbv.BITWISE_AND, 2, args);
                            int left = Decode.zzb(repo.zza((zzaq) args.get(0)).zze().doubleValue());
                            return new zzai(Double.valueOf((double) (Decode.zzb(repo.zza((zzaq) args.get(1)).zze().doubleValue()) & left)));
                        }
                        case BITWISE_OR: {
                            Decode.zza(zzbv.BITWISE_OR, 2, args);
                            int left = Decode.zzb(repo.zza((zzaq) args.get(0)).zze().doubleValue());
                            return new zzai(Double.valueOf((double) (Decode.zzb(repo.zza((zzaq) args.get(1)).zze().doubleValue()) | left)));
                        }
                        case BITWISE_XOR: {
                            Decode.zza(zzbv.BITWISE_XOR, 2, args);
                            int left = Decode.zzb(repo.zza((zzaq) args.get(0)).zze().doubleValue());
                            return new zzai(Double.valueOf((double) (Decode.zzb(repo.zza((zzaq) args.get(1)).zze().doubleValue()) ^ left)));
                        }
                        case BITWISE_NOT:
                            Decode.zza(zzbv.BITWISE_NOT, 1, args);
                            return new zzai(Double.valueOf((double) (~Decode.zzb(repo.zza((zzaq) args.get(0)).zze().doubleValue()))));
                        // Shift counts go through Decode.zzc and are masked to 0..31, so a count
                        // of 33 shifts by 1.
                        case BITWISE_LEFT_SHIFT: {
                            Decode.zza(zzbv.BITWISE_LEFT_SHIFT, 2, args);
                            zzaq left = repo.zza((zzaq) args.get(0));
                            zzaq right = repo.zza((zzaq) args.get(1));
                            return new zzai(Double.valueOf((double) (Decode.zzb(left.zze().doubleValue()) << ((int) (Decode.zzc(right.zze().doubleValue()) & 31)))));
                        }
                        case BITWISE_RIGHT_SHIFT: {
                            Decode.zza(zzbv.BITWISE_RIGHT_SHIFT, 2, args);
                            zzaq left = repo.zza((zzaq) args.get(0));
                            zzaq right = repo.zza((zzaq) args.get(1));
                            return new zzai(Double.valueOf((double) (Decode.zzb(left.zze().doubleValue()) >> ((int) (Decode.zzc(right.zze().doubleValue()) & 31)))));
                        }
                        // The unsigned shift sends its left operand through Decode.zzc instead of
                        // Decode.zzb before shifting.
                        case BITWISE_UNSIGNED_RIGHT_SHIFT: {
                            Decode.zza(zzbv.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, args);
                            zzaq left = repo.zza((zzaq) args.get(0));
                            zzaq right = repo.zza((zzaq) args.get(1));
                            return new zzai(Double.valueOf((double) (Decode.zzc(left.zze().doubleValue()) >>> ((int) (Decode.zzc(right.zze().doubleValue()) & 31)))));
                        }
                        default:
                            handler.zza(command);
                            throw null;
                    }
                // Comparisons check for two arguments and resolve both before the test is chosen.
                // The greater-than tests reuse the less-than helpers with the operands swapped, so
                // a > b runs zzaw.zzb(b, a), and the not-equal cases negate the equal ones. The
                // result is zzaq.zzh when the test holds and zzaq.zzi otherwise.
                case 1: {
                    Decode.zza(Decode.zza(command).name(), args, 2);
                    zzaq left = repo.zza((zzaq) args.get(0));
                    zzaq right = repo.zza((zzaq) args.get(1));
                    boolean matches;
                    switch (Decode.zza(command)) {
                        case EQUALS:
                            matches = zzaw.zza(left, right);
                            break;
                        case GREATER_THAN:
                            matches = zzaw.zzb(right, left);
                            break;
                        case GREATER_THAN_EQUALS:
                            matches = zzaw.zzc(right, left);
                            break;
                        case IDENTITY_EQUALS:
                            matches = Decode.zza(left, right);
                            break;
                        case IDENTITY_NOT_EQUALS:
                            matches = !Decode.zza(left, right);
                            break;
                        case LESS_THAN:
                            matches = zzaw.zzb(left, right);
                            break;
                        case LESS_THAN_EQUALS:
                            matches = zzaw.zzc(left, right);
                            break;
                        case NOT_EQUALS:
                            matches = !zzaw.zza(left, right);
                            break;
                        default:
                            handler.zza(command);
                            throw null;
                    }
                    if (matches) {
                        return zzaq.zzh;
                    }
                    return zzaq.zzi;
                }
                // Control flow. RETURN with a value builds a zzaj tagged return. Loops and SWITCH
                // check the zzb tag of a zzaj outcome for break, return and continue.
                case 2:
                    switch (Decode.zza(command)) {
                        // APPLY resolves the target, the name and the argument list in that order.
                        // It then requires the list to be a zzaf and the name to be non-empty
                        // before calling the target's zza with the name, repo and the list's
                        // zzi().
                        case APPLY: {
                            Decode.zza(zzbv.APPLY, 3, args);
                            zzaq target = repo.zza((zzaq) args.get(0));
                            String functionName = repo.zza((zzaq) args.get(1)).zzf();
                            zzaq functionArgs = repo.zza((zzaq) args.get(2));
                            if (!(functionArgs instanceof zzaf)) {
                                throw new IllegalArgumentException(String.format("Function arguments for Apply are not a list found %s", functionArgs.getClass().getCanonicalName()));
                            }
                            if (functionName.isEmpty()) {
                                throw new IllegalArgumentException("Function name for apply is undefined");
                            }
                            return target.zza(functionName, repo, ((zzaf) functionArgs).zzi());
                        }
                        // BLOCK hands all raw arguments, as one zzaf, to the MetadataRepo returned
                        // by repo.zza().
                        case BLOCK:
                            return repo.zza().zza(new zzaf(args));
                        case BREAK:
                            Decode.zza(zzbv.BREAK, 0, args);
                            return zzaq.zzf;
                        // CASE and DEFAULT run their first argument only when it resolves to a
                        // zzaf; no arguments, or a value that is not a list, give zzaq.zzc.
                        case CASE:
                        case DEFAULT:
                            if (!args.isEmpty()) {
                                zzaq block = repo.zza((zzaq) args.get(0));
                                if (block instanceof zzaf) {
                                    return repo.zza((zzaf) block);
                                }
                            }
                            return zzaq.zzc;
                        case CONTINUE:
                            Decode.zza(zzbv.BREAK, 0, args);
                            return zzaq.zze;
                        // DEFINE_FUNCTION stores the zzar built by zzaw.zza in repo under its
                        // name, or under the empty string when the name is null, and also returns
                        // it. FN builds the same zzar without storing it.
                        case DEFINE_FUNCTION: {
                            Decode.zzb(zzbv.DEFINE_FUNCTION, 2, args);
                            zzar function = zzaw.zza(repo, args);
                            String functionName = function.zza;
                            if (functionName == null) {
                                repo.zzc("", function);
                            } else {
                                repo.zzc(functionName, function);
                            }
                            return function;
                        }
                        case FN:
                            return zzaw.zza(repo, args);
                        // IF resolves the condition and both branch nodes before testing. The
                        // chosen branch must be a zzaf, or the cast throws ClassCastException.
                        // Only a zzaj outcome is passed up; any other outcome, or a false
                        // condition with no else, gives zzaq.zzc.
                        case IF: {
                            Decode.zzb(zzbv.IF, 2, args);
                            zzaq condition = repo.zza((zzaq) args.get(0));
                            zzaq thenBlock = repo.zza((zzaq) args.get(1));
                            zzaq elseBlock = args.size() > 2 ? repo.zza((zzaq) args.get(2)) : null;
                            zzaq undefined = zzaq.zzc;
                            zzaq outcome;
                            if (condition.zzd()) {
                                outcome = repo.zza((zzaf) thenBlock);
                            } else if (elseBlock != null) {
                                outcome = repo.zza((zzaf) elseBlock);
                            } else {
                                outcome = undefined;
                            }
                            if (outcome instanceof zzaj) {
                                return outcome;
                            }
                            return undefined;
                        }
                        case QUOTE:
                            return new zzaf(args);
                        // RETURN with no argument yields zzaq.zzg; with one argument, the value is
                        // wrapped in a zzaj tagged return.
                        case RETURN: {
                            if (args.isEmpty()) {
                                return zzaq.zzg;
                            }
                            Decode.zza(zzbv.RETURN, 1, args);
                            zzaq returned = repo.zza((zzaq) args.get(0));
                            return new zzaj("return", returned);
                        }
                        // SWITCH takes a key, a case list and a statement list. Example: cases [1,
                        // 2, 3], statements [s1, s2, s3, d], key 2. Case 1 does not match; case 2
                        // matches and runs s2; if s2 gives no zzaj, fall-through makes s3 run
                        // without a match test. Then d runs, because there is one more statement
                        // than cases. A zzaj tagged break stops at once and skips d; any other
                        // zzaj is returned.
                        case SWITCH: {
                            Decode.zza(zzbv.SWITCH, 3, args);
                            zzaq key = repo.zza((zzaq) args.get(0));
                            zzaq caseList = repo.zza((zzaq) args.get(1));
                            zzaq statementList = repo.zza((zzaq) args.get(2));
                            if (!(caseList instanceof zzaf)) {
                                throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
                            } else if (statementList instanceof zzaf) {
                                zzaf cases = (zzaf) caseList;
                                zzaf statements = (zzaf) statementList;
                                boolean fallThrough = false;
                                while (true) {
                                    if (index < cases.zzb()) {
                                        if (fallThrough || key.equals(repo.zza(cases.zza(index)))) {
                                            zzaq outcome = repo.zza(statements.zza(index));
                                            if (outcome instanceof zzaj) {
                                                if (!((zzaj) outcome).zzb.equals("break")) {
                                                    return outcome;
                                                }
                                                break;
                                            }
                                            fallThrough = true;
                                        }
                                        index++;
                                        continue;
                                    }
                                    // One statement more than cases: the last one is the default branch.
                                    if (cases.zzb() + 1 == statements.zzb()) {
                                        // The default's result is passed up only when it is a zzaj
                                        // tagged return or continue; a break there, like a plain
                                        // value, ends with zzaq.zzc.
                                        zzaq outcome = repo.zza(statements.zza(cases.zzb()));
                                        if (outcome instanceof zzaj) {
                                            String type = ((zzaj) outcome).zzb;
                                            if (type.equals("return") || type.equals("continue")) {
                                                return outcome;
                                            }
                                        }
                                    }
                                    break;
                                }
                                return zzaq.zzc;
                            } else {
                                throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
                            }
                        }
                        // TERNARY resolves only the chosen branch, so the other branch's side
                        // effects never happen.
                        case TERNARY:
                            Decode.zza(zzbv.TERNARY, 3, args);
                            if (repo.zza((zzaq) args.get(0)).zzd()) {
                                return repo.zza((zzaq) args.get(1));
                            }
                            return repo.zza((zzaq) args.get(2));
                        default:
                            handler.zza(command);
                            throw null;
                    }
                // Logical operators short-circuit and return the deciding operand itself, not a
                // boolean. For example, AND whose left has zzd() false returns that left without
                // resolving the right. NOT always returns a new zzag.
                case 3:
                    switch (Decode.zza(command)) {
                        case AND: {
                            Decode.zza(zzbv.AND, 2, args);
                            zzaq left = repo.zza((zzaq) args.get(0));
                            if (!left.zzd()) {
                                return left;
                            }
                            return repo.zza((zzaq) args.get(1));
                        }
                        case NOT:
                            Decode.zza(zzbv.NOT, 1, args);
                            return new zzag(Boolean.valueOf(!repo.zza((zzaq) args.get(0)).zzd()));
                        case OR: {
                            Decode.zza(zzbv.OR, 2, args);
                            zzaq left = repo.zza((zzaq) args.get(0));
                            if (left.zzd()) {
                                return left;
                            }
                            return repo.zza((zzaq) args.get(1));
                        }
                        default:
                            handler.zza(command);
                            throw null;
                    }
                // Loops. Before resolving anything, the FOR_IN and FOR_OF families check that the
                // raw first argument is a zzas. They then resolve the collection and the body and
                // hand a binder, the collection and the body to zzaw. FOR_IN variants pass
                // collection.zzh(), while FOR_OF variants pass the collection itself; the plain,
                // CONST and LET forms differ only in the binder object built for the variable.
                case 4:
                    switch (Decode.zza(command)) {
                        case FOR_IN: {
                            Decode.zza(zzbv.FOR_IN, 3, args);
                            if (!(args.get(0) instanceof zzas)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN must be a string");
                            }
                            String variable = ((zzaq) args.get(0)).zzf();
                            zzaq collection = repo.zza((zzaq) args.get(1));
                            zzaq body = repo.zza((zzaq) args.get(2));
                            // new Result(22, repo, variable) puts repo in response and the name in
                            // error, so its zza(zzaq) writes each value under that name into repo
                            // and returns repo.
                            return zzaw.zza(new Result(22, repo, variable), collection.zzh(), body);
                        }
                        case FOR_OF: {
                            Decode.zza(zzbv.FOR_OF, 3, args);
                            if (!(args.get(0) instanceof zzas)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
                            }
                            String variable = ((zzaq) args.get(0)).zzf();
                            zzaq collection = repo.zza((zzaq) args.get(1));
                            zzaq body = repo.zza((zzaq) args.get(2));
                            return zzaw.zzb(new Result(22, repo, variable), collection, body);
                        }
                        case FOR_IN_CONST: {
                            Decode.zza(zzbv.FOR_IN_CONST, 3, args);
                            if (!(args.get(0) instanceof zzas)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
                            }
                            String variable = ((zzaq) args.get(0)).zzf();
                            zzaq collection = repo.zza((zzaq) args.get(1));
                            zzaq body = repo.zza((zzaq) args.get(2));
                            return zzaw.zza(new SimpleSQLiteQuery(repo, variable, 21), collection.zzh(), body);
                        }
                        case FOR_OF_CONST: {
                            Decode.zza(zzbv.FOR_OF_CONST, 3, args);
                            if (!(args.get(0) instanceof zzas)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
                            }
                            String variable = ((zzaq) args.get(0)).zzf();
                            zzaq collection = repo.zza((zzaq) args.get(1));
                            zzaq body = repo.zza((zzaq) args.get(2));
                            return zzaw.zzb(new SimpleSQLiteQuery(repo, variable, 21), collection, body);
                        }
                        case FOR_IN_LET: {
                            Decode.zza(zzbv.FOR_IN_LET, 3, args);
                            if (!(args.get(0) instanceof zzas)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
                            }
                            String variable = ((zzaq) args.get(0)).zzf();
                            zzaq collection = repo.zza((zzaq) args.get(1));
                            zzaq body = repo.zza((zzaq) args.get(2));
                            return zzaw.zza(new retrofit2.adapter.rxjava.Result(26, repo, variable), collection.zzh(), body);
                        }
                        case FOR_OF_LET: {
                            Decode.zza(zzbv.FOR_OF_LET, 3, args);
                            if (!(args.get(0) instanceof zzas)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
                            }
                            String variable = ((zzaq) args.get(0)).zzf();
                            zzaq collection = repo.zza((zzaq) args.get(1));
                            zzaq body = repo.zza((zzaq) args.get(2));
                            return zzaw.zzb(new retrofit2.adapter.rxjava.Result(26, repo, variable), collection, body);
                        }
                        // FOR_LET takes initializers, a condition, a step and a body. The
                        // condition and step stay unresolved so they can be run again on each
                        // pass.
                        case FOR_LET: {
                            Decode.zza(zzbv.FOR_LET, 4, args);
                            zzaq initializers = repo.zza((zzaq) args.get(0));
                            if (!(initializers instanceof zzaf)) {
                                throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
                            }
                            zzaf variables = (zzaf) initializers;
                            zzaq condition = (zzaq) args.get(1);
                            zzaq step = (zzaq) args.get(2);
                            zzaq body = repo.zza((zzaq) args.get(3));
                            MetadataRepo scope = repo.zza();
                            // Before the first pass, each initializer name is copied from repo
                            // into a new MetadataRepo.
                            for (int i = 0; i < variables.zzb(); i++) {
                                String variable = variables.zza(i).zzf();
                                scope.zzc(variable, repo.zza(variable));
                            }
                            // The loop test is resolved against repo. A zzaj tagged break ends the
                            // loop, and one tagged return is passed up; any other outcome lets the
                            // loop go on.
                            while (repo.zza(condition).zzd()) {
                                zzaq outcome = repo.zza((zzaf) body);
                                if (outcome instanceof zzaj) {
                                    zzaj control = (zzaj) outcome;
                                    if ("break".equals(control.zzb)) {
                                        break;
                                    }
                                    if ("return".equals(control.zzb)) {
                                        return control;
                                    }
                                }
                                // Each iteration gets a fresh scope carrying the loop variables over.
                                MetadataRepo nextScope = repo.zza();
                                for (int i = 0; i < variables.zzb(); i++) {
                                    String variable = variables.zza(i).zzf();
                                    nextScope.zzc(variable, scope.zza(variable));
                                }
                                // The step runs in the new repo, after the names were copied, so
                                // its changes land in the copy used for the next pass.
                                nextScope.zza(step);
                                scope = nextScope;
                            }
                            return zzaq.zzc;
                        }
                        // WHILE takes a condition, a step, a first condition and a body. The first
                        // condition is tested once, and if it holds the body runs once without the
                        // step. The main loop then tests the condition, runs the body and runs the
                        // step. Example: a true first condition and a false condition run the body
                        // exactly once. A break during that first run returns zzaq.zzc before the
                        // main loop starts.
                        case WHILE: {
                            Decode.zza(zzbv.WHILE, 4, args);
                            zzaq condition = (zzaq) args.get(0);
                            zzaq step = (zzaq) args.get(1);
                            zzaq firstCondition = (zzaq) args.get(2);
                            zzaq body = repo.zza((zzaq) args.get(3));
                            if (repo.zza(firstCondition).zzd()) {
                                zzaq outcome = repo.zza((zzaf) body);
                                if (outcome instanceof zzaj) {
                                    zzaj control = (zzaj) outcome;
                                    if ("break".equals(control.zzb)) {
                                        return zzaq.zzc;
                                    }
                                    if ("return".equals(control.zzb)) {
                                        return control;
                                    }
                                }
                            }
                            while (repo.zza(condition).zzd()) {
                                zzaq outcome = repo.zza((zzaf) body);
                                if (outcome instanceof zzaj) {
                                    zzaj control = (zzaj) outcome;
                                    if ("break".equals(control.zzb)) {
                                        break;
                                    }
                                    if ("return".equals(control.zzb)) {
                                        return control;
                                    }
                                }
                                repo.zza(step);
                            }
                            return zzaq.zzc;
                        }
                        default:
                            handler.zza(command);
                            throw null;
                    }
                case 5:
                    switch (Decode.zza(command)) {
                        // ADD joins the zzf() string forms when either side is a zzak or a zzas,
                        // and adds the zze() doubles otherwise.
                        case ADD: {
                            Decode.zza(zzbv.ADD, 2, args);
                            zzaq left = repo.zza((zzaq) args.get(0));
                            zzaq right = repo.zza((zzaq) args.get(1));
                            if (!(left instanceof zzak) && !(left instanceof zzas) && !(right instanceof zzak) && !(right instanceof zzas)) {
                                double leftValue = left.zze();
                                return new zzai(Double.valueOf(right.zze() + leftValue));
                            }
                            return new zzas(AndroidMenuKt$$ExternalSyntheticOutline0.concatStrings(left.zzf(), right.zzf()));
                        }
                        // Arithmetic is done in double, so dividing by zero gives Infinity or NaN,
                        // and a zero modulus gives NaN, rather than an exception.
                        case DIVIDE:
                            Decode.zza(zzbv.DIVIDE, 2, args);
                            return new zzai(Double.valueOf(repo.zza((zzaq) args.get(0)).zze() / repo.zza((zzaq) args.get(1)).zze()));
                        case MODULUS:
                            Decode.zza(zzbv.MODULUS, 2, args);
                            return new zzai(Double.valueOf(repo.zza((zzaq) args.get(0)).zze() % repo.zza((zzaq) args.get(1)).zze()));
                        case MULTIPLY:
                            Decode.zza(zzbv.MULTIPLY, 2, args);
                            return new zzai(Double.valueOf(repo.zza((zzaq) args.get(0)).zze() * repo.zza((zzaq) args.get(1)).zze()));
                        case NEGATE:
                            Decode.zza(zzbv.NEGATE, 1, args);
                            return new zzai(Double.valueOf(repo.zza((zzaq) args.get(0)).zze() * -1.0d));
                        // Post increment and decrement take two arguments. The first is resolved
                        // and returned, and then the second is resolved only for its effect, so
                        // the result is the value from before the update.
                        case POST_DECREMENT:
                        case POST_INCREMENT: {
                            Decode.zza(command, args, 2);
                            zzaq previousValue = repo.zza((zzaq) args.get(0));
                            repo.zza((zzaq) args.get(1));
                            return previousValue;
                        }
                        // The pre forms take one argument and return whatever it resolves to.
                        case PRE_DECREMENT:
                        case PRE_INCREMENT:
                            Decode.zza(command, args, 1);
                            return repo.zza((zzaq) args.get(0));
                        // SUBTRACT is computed as the left value plus the negated right value:
                        // with 5 and 3 it gives 5 + (-3) = 2.
                        case SUBTRACT: {
                            Decode.zza(zzbv.SUBTRACT, 2, args);
                            zzaq left = repo.zza((zzaq) args.get(0));
                            Double negated = Double.valueOf(repo.zza((zzaq) args.get(1)).zze() * -1.0d);
                            Double subtrahend = negated == null ? Double.valueOf(Double.NaN) : negated;
                            double leftValue = left.zze();
                            return new zzai(Double.valueOf(subtrahend + leftValue));
                        }
                        default:
                            handler.zza(command);
                            throw null;
                    }
                // This path calls a user-defined function. The name must be non-empty and known to
                // repo.zzb, and the stored value must be a zzal, which receives repo and the raw
                // arguments.
                case 6: {
                    if (command == null || command.isEmpty() || !repo.zzb(command)) {
                        throw new IllegalArgumentException(String.format("Command not found: %s", command));
                    }
                    zzaq function = repo.zza(command);
                    if (function instanceof zzal) {
                        return ((zzal) function).zza(repo, args);
                    }
                    throw new IllegalArgumentException(String.format("Function %s is not defined", command));
                }
                default:
                    switch (Decode.zza(command)) {
                        // ASSIGN only updates a name that repo.zzb already knows; assigning to an
                        // unknown name throws instead of creating it. The assigned value is also
                        // the result.
                        case ASSIGN: {
                            Decode.zza(zzbv.ASSIGN, 2, args);
                            zzaq variable = repo.zza((zzaq) args.get(0));
                            if (variable instanceof zzas) {
                                if (repo.zzb(variable.zzf())) {
                                    zzaq assigned = repo.zza((zzaq) args.get(1));
                                    repo.zzc(variable.zzf(), assigned);
                                    return assigned;
                                }
                                throw new IllegalArgumentException(String.format("Attempting to assign undefined value %s", variable.zzf()));
                            }
                            throw new IllegalArgumentException(String.format("Expected string for assign var. got %s", variable.getClass().getCanonicalName()));
                        }
                        // CONST checks the argument count with Decode.zzb, then requires an even
                        // count of name and value pairs. Each name is bound through repo.zza and
                        // marked TRUE in repo.mTypeface. Example: [a, 1, b, 2] binds a and then b
                        // as index moves by 2 each time.
                        case CONST:
                            Decode.zzb(zzbv.CONST, 2, args);
                            if (args.size() % 2 == 0) {
                                while (index < args.size() - 1) {
                                    zzaq constName = repo.zza((zzaq) args.get(index));
                                    if (constName instanceof zzas) {
                                        String name = constName.zzf();
                                        repo.zza(name, repo.zza((zzaq) args.get(index + 1)));
                                        ((Map) repo.mTypeface).put(name, Boolean.TRUE);
                                        index += 2;
                                    } else {
                                        throw new IllegalArgumentException(String.format("Expected string for const name. got %s", constName.getClass().getCanonicalName()));
                                    }
                                }
                                return zzaq.zzc;
                            }
                            throw new IllegalArgumentException(String.format("CONST requires an even number of arguments, found %s", Integer.valueOf(args.size())));
                        // Elements are resolved in order and stored at 0, 1, 2 and so on; an
                        // element that gives a zzaj stops the build with IllegalStateException.
                        case CREATE_ARRAY: {
                            if (args.isEmpty()) {
                                return new zzaf();
                            }
                            zzaf array = new zzaf();
                            for (zzaq element : (ArrayList<zzaq>) args) {
                                zzaq evaluated = repo.zza(element);
                                if (!(evaluated instanceof zzaj)) {
                                    array.zzb(index, evaluated);
                                    index++;
                                } else {
                                    throw new IllegalStateException("Failed to evaluate array element");
                                }
                            }
                            return array;
                        }
                        // Arguments alternate key and value, and each key is stored under its
                        // zzf() string. An odd count throws IllegalArgumentException, and a zzaj
                        // key or value throws IllegalStateException.
                        case CREATE_OBJECT: {
                            if (args.isEmpty()) {
                                return new zzap();
                            }
                            if (args.size() % 2 == 0) {
                                zzap object = new zzap();
                                while (index < args.size() - 1) {
                                    zzaq key = repo.zza((zzaq) args.get(index));
                                    zzaq value = repo.zza((zzaq) args.get(index + 1));
                                    if (!(key instanceof zzaj) && !(value instanceof zzaj)) {
                                        object.zza(key.zzf(), value);
                                        index += 2;
                                    } else {
                                        throw new IllegalStateException("Failed to evaluate map entry");
                                    }
                                }
                                return object;
                            }
                            throw new IllegalArgumentException(String.format("CREATE_OBJECT requires an even number of arguments, found %s", Integer.valueOf(args.size())));
                        }
                        // Resolves every argument in order and returns the last value; a zzaj
                        // anywhere in the list throws.
                        case EXPRESSION_LIST: {
                            Decode.zzb(zzbv.EXPRESSION_LIST, 1, args);
                            zzaq last = zzaq.zzc;
                            while (index < args.size()) {
                                last = repo.zza((zzaq) args.get(index));
                                if (!(last instanceof zzaj)) {
                                    index++;
                                } else {
                                    throw new IllegalStateException("ControlValue cannot be in an expression list");
                                }
                            }
                            return last;
                        }
                        // GET resolves its argument to a name, which must be a zzas, and returns
                        // what repo.zza gives for that name.
                        case GET: {
                            Decode.zza(zzbv.GET, 1, args);
                            zzaq variable = repo.zza((zzaq) args.get(0));
                            if (variable instanceof zzas) {
                                return repo.zza(variable.zzf());
                            }
                            throw new IllegalArgumentException(String.format("Expected string for get var. got %s", variable.getClass().getCanonicalName()));
                        }
                        // GET_INDEX shares this code and has its argument count checked under the
                        // GET_PROPERTY label. A list indexed by a value that Decode.zzb accepts
                        // returns the element, and a zzak target looks the property up by string.
                        // A zzas target gives its length for the property length, or a
                        // one-character zzas when the index is below the length. Example: target
                        // abc with index 1 gives b; with index 3 it gives zzaq.zzc.
                        case GET_INDEX:
                        case GET_PROPERTY: {
                            Decode.zza(zzbv.GET_PROPERTY, 2, args);
                            zzaq target = repo.zza((zzaq) args.get(0));
                            zzaq property = repo.zza((zzaq) args.get(1));
                            if ((target instanceof zzaf) && Decode.zzb(property)) {
                                return ((zzaf) target).zza(property.zze().intValue());
                            }
                            if (target instanceof zzak) {
                                return ((zzak) target).zza(property.zzf());
                            } else if ((target instanceof zzas) && "length".equals(property.zzf())) {
                                return new zzai(Double.valueOf((double) target.zzf().length()));
                            } else {
                                if (!(target instanceof zzas) || !Decode.zzb(property) || property.zze().doubleValue() >= ((double) target.zzf().length())) {
                                    return zzaq.zzc;
                                }
                                return new zzas(String.valueOf(target.zzf().charAt(property.zze().intValue())));
                            }
                        }
                        case NULL:
                            Decode.zza(zzbv.NULL, 0, args);
                            return zzaq.zzd;
                        // SET_PROPERTY rejects zzaq.zzc and zzaq.zzd targets. It writes into a
                        // list only for a zzai property and into a zzak target by string. It
                        // returns the value even when the target is of another type and nothing is
                        // written.
                        case SET_PROPERTY: {
                            Decode.zza(zzbv.SET_PROPERTY, 3, args);
                            zzaq target = repo.zza((zzaq) args.get(0));
                            zzaq property = repo.zza((zzaq) args.get(1));
                            zzaq value = repo.zza((zzaq) args.get(2));
                            if (target != zzaq.zzc && target != zzaq.zzd) {
                                if ((target instanceof zzaf) && (property instanceof zzai)) {
                                    ((zzaf) target).zzb(property.zze().intValue(), value);
                                } else if (target instanceof zzak) {
                                    ((zzak) target).zza(property.zzf(), value);
                                }
                                return value;
                            }
                            throw new IllegalStateException(String.format("Can't set property %s of %s", property.zzf(), target.zzf()));
                        }
                        // TYPEOF maps the class of the resolved operand to a name. zzat and zzaj
                        // operands throw, and any class not listed counts as object.
                        case TYPEOF: {
                            Decode.zza(zzbv.TYPEOF, 1, args);
                            zzaq operand = repo.zza((zzaq) args.get(0));
                            String type;
                            if (operand instanceof zzax) {
                                type = "undefined";
                            } else if (operand instanceof zzag) {
                                type = "boolean";
                            } else if (operand instanceof zzai) {
                                type = "number";
                            } else if (operand instanceof zzas) {
                                type = "string";
                            } else if (operand instanceof zzar) {
                                type = "function";
                            } else if (operand instanceof zzat) {
                                throw new IllegalArgumentException(String.format("Unsupported value type %s in typeof", operand));
                            } else if (!(operand instanceof zzaj)) {
                                type = "object";
                            } else {
                                throw new IllegalArgumentException(String.format("Unsupported value type %s in typeof", operand));
                            }
                            return new zzas(type);
                        }
                        case UNDEFINED:
                            Decode.zza(zzbv.UNDEFINED, 0, args);
                            return zzaq.zzc;
                        // VAR binds each name, which must resolve to a zzas, to zzaq.zzc; unlike
                        // ASSIGN, it needs no existing binding.
                        case VAR:
                            Decode.zzb(zzbv.VAR, 1, args);
                            for (zzaq element : (ArrayList<zzaq>) args) {
                                zzaq variable = repo.zza(element);
                                if (variable instanceof zzas) {
                                    repo.zza(variable.zzf(), zzaq.zzc);
                                } else {
                                    throw new IllegalArgumentException(String.format("Expected string for var name. got %s", variable.getClass().getCanonicalName()));
                                }
                            }
                            return zzaq.zzc;
                        default:
                            handler.zza(command);
                            throw null;
                    }
            }
        }
        // Nodes that are not a zzat come back unchanged.
        return node;
    }

    /**
     * Mode 19 wraps the binder according to its interface descriptor. An IMessenger becomes a
     * Messenger in response, an IMessengerCompat becomes a zze in error, and the other slot is set
     * to null. Any other descriptor is logged and raises RemoteException.
     */
    public Result(IBinder iBinder) throws RemoteException {
        this.$r8$classId = 19;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (_Contexts.zza(interfaceDescriptor, "android.os.IMessenger")) {
            this.response = new Messenger(iBinder);
            this.error = null;
        } else if (_Contexts.zza(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.error = new zze(iBinder);
            this.response = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * Mode 7: response is the callback that release() invokes as a Function0 once the zaa counter
     * in error reaches zero.
     */
    public Result(GifDecoder$decode$2 response) {
        this.$r8$classId = 7;
        this.response = response;
        this.error = new zaa(1);
    }

    /**
     * Mode 27 keeps the zzi in response and a Handler on the main looper in error; the handler is
     * bound to the main thread no matter which thread builds this.
     */
    public Result(zzi response) {
        this.$r8$classId = 27;
        this.error = new Handler(Looper.getMainLooper());
        this.response = response;
    }

    /**
     * Mode 16 stores the latch before the task is submitted, so work that reaches this through the
     * lambda finds it already set. The task runs on FacebookSdk's executor inside a FutureTask,
     * and the constructor returns without waiting for it.
     */
    public Result(FacebookSdk$$ExternalSyntheticLambda0 task) {
        this.$r8$classId = 16;
        this.error = new CountDownLatch(1);
        FacebookSdk.getExecutor().execute(new FutureTask(new SendbirdChat$$ExternalSyntheticLambda2(22, this, task)));
    }

    /**
     * Mode 20 starts zab's status cache empty and rejects a null availability helper before
     * storing it.
     */
    public Result(GoogleApiAvailabilityLight googleApiAvailabilityLight) {
        this.$r8$classId = 20;
        this.response = new SparseIntArray();
        SizeResolvers.checkNotNull(googleApiAvailabilityLight);
        this.error = googleApiAvailabilityLight;
    }

    /**
     * Mode 6 keeps the application Context instead of the one passed in, so a short-lived caller
     * context is not held. The url kept in error names the files that writeTempCacheFile writes.
     */
    public Result(Context context, String url) {
        this.$r8$classId = 6;
        this.response = context.getApplicationContext();
        this.error = url;
    }
}
