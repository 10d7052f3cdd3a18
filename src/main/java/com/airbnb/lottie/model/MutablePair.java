/*
 * A two-slot holder whose untyped first and second fields take a different role in each instance,
 * while $r8$classId, fixed by the constructor, picks the behaviour of equals, hashCode and
 * toString. Each other method casts the two slots to the types it needs and either delegates to
 * them or combines them: bitmap pooling, layout sizing for an ExtendedFloatingActionButton, Room
 * preference reads and writes, decoder registry lookups, transport backend discovery and GServices
 * reads. A method works only on an instance built with the slot contents it expects; a mismatch
 * shows up as a ClassCastException at the first cast. Several constructors build their own slot
 * contents, and the Context constructor registers a content observer that the static zza()
 * unregisters through the shared static instance.
 */
package com.airbnb.lottie.model;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.Modifier$_CC;
import androidx.core.app.ActivityCompat$1;
import androidx.core.os.CancellationSignal$OnCancelListener;
import androidx.core.provider.FontRequestWorker$TypefaceResult;
import androidx.core.util.Pair;
import androidx.emoji2.text.MetadataRepo;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionExecutor$1;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper$Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper$Factory;
import androidx.transition.Transition;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import bolts.Task$4;
import bolts.UnobservedErrorNotifier;

import coil.util._Lifecycles;

import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils$OrientationReader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.AttributeStrategy$Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruPoolStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.provider.ResourceDecoderRegistry$Entry;
import com.bumptech.glide.util.Util;
import com.facebook.common.references.CloseableReference$LeakHandler;
import com.facebook.common.references.SharedReference;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.auth.api.Auth$AuthCredentialsOptions;
import com.google.android.gms.common.api.GoogleApi$Settings;
import com.google.android.gms.common.api.internal.zaae;
import com.google.android.gms.common.data.zab;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzar;
import com.google.android.gms.internal.measurement.zzbm;
import com.google.android.gms.internal.measurement.zzgr;
import com.google.android.gms.internal.measurement.zzgw;
import com.google.android.gms.internal.measurement.zzhd;
import com.google.android.gms.internal.measurement.zzn;
import com.google.android.gms.measurement.internal.zzgh;
import com.google.android.gms.measurement.internal.zzng;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton$Size;
import com.google.gson.JsonParser;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.DelayQueue;

import kotlinx.coroutines.DelayKt;

import okio.internal.ZipFilesKt;

import retrofit2.adapter.rxjava.Result;

import rx.plugins.RxJavaHooks$3;

import unnamed.AndroidMenuKt$$ExternalSyntheticOutline0;

public final class MutablePair implements zzgw, SupportSQLiteOpenHelper$Factory, CancellationSignal$OnCancelListener, ImageHeaderParserUtils$OrientationReader, LruPoolStrategy, ResourceEncoder, CloseableReference$LeakHandler, zzbm, zzgh, ExtendedFloatingActionButton$Size {
    /**
     * Shared instance read by the static zza(); when it holds a Context and a ContentObserver,
     * that observer is unregistered and the field is then cleared.
     */
    public static MutablePair zza;
    /**
     * Chooses the branch in equals, hashCode and toString, and in the (int, int) and (Context,
     * int) constructors decides what the slots start with; it is final, so one instance keeps a
     * single behaviour.
     */
    public final int $r8$classId;

    /**
     * Untyped slots whose meaning depends on which constructor built the instance; each method
     * casts them to the types it needs.
     */
    public Object first;
    public Object second;

    /**
     * Sets only first; second stays null until a method such as build() or get(String) fills it.
     */
    public MutablePair(int classId, Object first) {
        this.$r8$classId = classId;
        this.first = first;
    }

    /**
     * Produces the width-height-config text shared by both logBitmap overloads, so a bitmap and a
     * request for the same attributes are described identically.
     */
    public static String getBitmapString(int width, int height, Bitmap.Config config) {
        StringBuilder builder = Modifier$_CC.m("[", width, "x", height, "], ");
        builder.append(config);
        return builder.toString();
    }

    /**
     * Missing parts are created once and stored back into the slots, so a second build() reuses
     * the same JsonParser and Looper instead of creating new defaults.
     */
    public final GoogleApi$Settings build() {
        if (((JsonParser) this.first) == null) {
            this.first = new JsonParser(5);
        }
        if (((Looper) this.second) == null) {
            this.second = Looper.getMainLooper();
        }
        return new GoogleApi$Settings((JsonParser) this.first, (Looper) this.second);
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper$Configuration configuration) {
        ((SupportSQLiteOpenHelper$Factory) this.first).create(configuration);
        AndroidMenuKt$$ExternalSyntheticOutline0.m(this.second);
        throw null;
    }

    /**
     * Unwraps the BitmapDrawable held by the resource, wraps its Bitmap in a BitmapResource backed
     * by the pool in first, and lets the encoder in second write it to the file.
     */
    @Override
    public final boolean encode(Object obj, File file, Options options) {
        Resource resource = (Resource) obj;
        return ((ResourceEncoder) this.second).encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.first), file, options);
    }

    /**
     * In case 0 the comparison is against an androidx Pair, not another MutablePair; each slot
     * matches when both are the same reference or the Pair's value equals this one's, so a null in
     * both slots counts as equal.
     */
    public final boolean equals(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                boolean isPair = obj instanceof Pair;
                if (isPair) {
                    Pair pair = (Pair) obj;
                    boolean sameFirst = pair.first == this.first;
                    if (!sameFirst) {
                        if (pair.first == null || !pair.first.equals(this.first)) {
                            return false;
                        }
                    }
                    boolean sameSecond = pair.second == this.second;
                    if (!sameSecond) {
                        if (pair.second == null || !pair.second.equals(this.second)) {
                            return false;
                        }
                    }
                    return true;
                }
                // Reached only when obj is not a Pair, so this always returns false; a null obj
                // also lands here because instanceof is false for null.
                return isPair;
            default:
                return super.equals(obj);
        }
    }

    /**
     * Reuses a key from the pool in first and overwrites its width, height and config, the same
     * three fields put() fills, before asking the store in second for a matching bitmap.
     */
    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        AttributeStrategy$Key key = (AttributeStrategy$Key) ((AnimatableTextFrame) this.first).get();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((Result) this.second).get(key);
    }

    /**
     * Delegates to the wrapped encoder, so the drawable encoder reports whatever strategy the
     * bitmap encoder uses.
     */
    @Override
    public final int getEncodeStrategy$enumunboxing$(Options options) {
        return ((ResourceEncoder) this.second).getEncodeStrategy$enumunboxing$(options);
    }

    /**
     * Computes the height the button should take, using the size in first as the fallback whenever
     * no concrete value can be derived from the parent or the recorded height.
     */
    @Override
    public final int getHeight() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.second;
        // In Android layout params -1 is MATCH_PARENT, so this branch sizes the button to fill the
        // parent.
        if (button.originalHeight == -1) {
            // No height recorded: fill the parent's inner height unless the parent wraps its content.
            if (!(button.getParent() instanceof View)) {
                return ((ExtendedFloatingActionButton$Size) this.first).getHeight();
            }
            View parent = (View) button.getParent();
            ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
            // A parent that itself uses WRAP_CONTENT (-2) has no fixed height to fill, so the
            // fallback size is used instead.
            if (parentParams != null && parentParams.height == -2) {
                return ((ExtendedFloatingActionButton$Size) this.first).getHeight();
            }
            int padding = parent.getPaddingTop() + parent.getPaddingBottom();
            int margin = 0;
            if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
                if (marginParams != null) {
                    margin = marginParams.topMargin + marginParams.bottomMargin;
                }
            }
            // Example: parent height 400, parent padding 8 top and 8 bottom, button margins 4 and
            // 4 gives 400 - 8 - 16 = 376.
            return parent.getHeight() - margin - padding;
        }
        // Any positive recorded height is used as is; 0 and WRAP_CONTENT (-2) both fall back to
        // the size in first.
        if (button.originalHeight != 0 && button.originalHeight != -2) {
            return button.originalHeight;
        }
        return ((ExtendedFloatingActionButton$Size) this.first).getHeight();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        int height;
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.second;
        // A recorded height of 0 is turned into WRAP_CONTENT (-2); the width is always
        // MATCH_PARENT (-1).
        if (button.originalHeight == 0) {
            height = -2;
        } else {
            height = button.originalHeight;
        }
        return new ViewGroup.LayoutParams(-1, height);
    }

    /**
     * Reads one long preference through the RoomDatabase in first and returns null when no row
     * matches or the stored column is SQL NULL.
     */
    public final Long getLongValue(String key) {
        Long value;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        acquire.bindString(1, key);
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = (RoomDatabase) this.first;
        Cursor query = roomDatabase.query(acquire, null);
        try {
            // moveToFirst is false for an empty result, so a missing key and a null value both
            // yield null rather than 0.
            if (!query.moveToFirst() || query.isNull(0)) {
                value = null;
            } else {
                value = Long.valueOf(query.getLong(0));
            }
            // The cursor and the pooled query are released on both the normal and the throwing
            // path, so neither leaks when the read fails.
            query.close();
            acquire.release();
            return value;
        } catch (Throwable th) {
            query.close();
            acquire.release();
            throw th;
        }
    }

    /**
     * Keeps two structures in step: first is the ordered list of bucket names and second maps each
     * bucket to its entry list; synchronized so a concurrent registration cannot add a bucket
     * twice.
     */
    public final synchronized List getOrAddEntryList(String bucket) {
        // Appending only new names preserves the order in which buckets were first seen, which
        // getResourceClasses uses as its search order.
        if (!((List) this.first).contains(bucket)) {
            ((List) this.first).add(bucket);
        }
        // A bucket with no entries yet gets a fresh list stored in the map, so callers can always
        // add to the returned list.
        List list = (List) ((Map) this.second).get(bucket);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.second).put(bucket, list);
        }
        return list;
    }

    /**
     * Reads orientation from the ByteBuffer in first, letting the parser borrow temporary arrays
     * from the pool in second.
     */
    @Override
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        return imageHeaderParser.getOrientation((ByteBuffer) this.first, (LruArrayPool) this.second);
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.second).extendedPaddingEnd;
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.second).extendedPaddingStart;
    }

    /**
     * Walks buckets in the order of the list in first and collects each distinct resource class
     * some entry can decode from dataClass into a subtype of resourceClass; buckets listed without
     * a map entry are skipped.
     */
    public final synchronized ArrayList getResourceClasses(Class<?> dataClass, Class<?> resourceClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String bucket : (List<String>) this.first) {
            List<ResourceDecoderRegistry$Entry> list = (List) ((Map) this.second).get(bucket);
            if (list != null) {
                for (ResourceDecoderRegistry$Entry entry : list) {
                    // An entry matches when its declared data class is dataClass or a supertype of
                    // it, and its resource class is resourceClass or a subtype; for example an
                    // entry for InputStream to Bitmap matches a FileInputStream source asking for
                    // Object.
                    boolean isAssignableFrom = entry.dataClass.isAssignableFrom(dataClass);
                    if (isAssignableFrom && resourceClass.isAssignableFrom(entry.resourceClass)) {
                        isAssignableFrom = true;
                    } else {
                        isAssignableFrom = false;
                    }
                    // Duplicates are dropped, so the result keeps the first position at which each
                    // class appeared across buckets.
                    if (isAssignableFrom && !arrayList.contains(entry.resourceClass)) {
                        arrayList.add(entry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Byte size is taken from Util.getBitmapByteSize, which the pool uses to account for how much
     * memory each stored bitmap holds.
     */
    @Override
    public final int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    /**
     * Width has no recorded-width branch, unlike getHeight: it fills the parent whenever the
     * parent is a View that does not wrap its content.
     */
    @Override
    public final int getWidth() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.second;
        if (!(button.getParent() instanceof View)) {
            return ((ExtendedFloatingActionButton$Size) this.first).getWidth();
        }
        View parent = (View) button.getParent();
        ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
        // A WRAP_CONTENT (-2) parent gives no width to fill, so the size in first is used.
        if (parentParams != null && parentParams.width == -2) {
            return ((ExtendedFloatingActionButton$Size) this.first).getWidth();
        }
        int padding = parent.getPaddingLeft() + parent.getPaddingRight();
        int margin = 0;
        if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
            if (marginParams != null) {
                margin = marginParams.leftMargin + marginParams.rightMargin;
            }
        }
        // Example: parent width 1080, parent padding 16 left and 16 right, button margins 24 and
        // 24 gives 1080 - 48 - 32 = 1000.
        return parent.getWidth() - margin - padding;
    }

    /**
     * In case 0 each null slot contributes 0, matching how equals treats null.
     */
    public final int hashCode() {
        switch (this.$r8$classId) {
            case 0:
                Object firstValue = this.first;
                int firstHash;
                if (firstValue == null) {
                    firstHash = 0;
                } else {
                    firstHash = firstValue.hashCode();
                }
                Object secondValue = this.second;
                int secondHash = 0;
                if (secondValue != null) {
                    secondHash = secondValue.hashCode();
                }
                // XOR of the two hashes, for example 3 ^ 5 = 6; two slots with the same hash give
                // 0.
                return firstHash ^ secondHash;
            default:
                return super.hashCode();
        }
    }

    /**
     * Inserts through the adapter in second inside a transaction on the RoomDatabase in first;
     * endTransaction in the finally block rolls back if insert throws, because
     * setTransactionSuccessful is then never reached.
     */
    public final void insertPreference(Preference preference) {
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        ((RoomDatabase) this.first).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.second).insert(preference);
            ((RoomDatabase) this.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.first).endTransaction();
        }
    }

    @Override
    public final String logBitmap(int width, int height, Bitmap.Config config) {
        return getBitmapString(width, height, config);
    }

    /**
     * With no pool in second every call allocates a fresh array of the requested size; otherwise
     * the array comes from the pool.
     */
    public final byte[] obtainByteArray(int size) {
        if (((LruArrayPool) this.second) == null) {
            return new byte[size];
        }
        return (byte[]) ((LruArrayPool) this.second).get(byte[].class, size);
    }

    /**
     * Forwards cancellation of the signal to the Transition held in first.
     */
    @Override
    public final void onCancel() {
        ((Transition) this.first).cancel();
    }

    /**
     * Routes the font request outcome onto the Handler in second, so both the success and the
     * failure callback run on that handler's thread instead of the caller's.
     */
    public final void onTypefaceResult(FontRequestWorker$TypefaceResult typefaceResult) {
        boolean succeeded;
        int resultCode = typefaceResult.mResult;
        if (resultCode == 0) {
            succeeded = true;
        } else {
            succeeded = false;
        }
        // A result code of 0 counts as success and carries the typeface; any other code is passed
        // on as the failure reason.
        if (succeeded) {
            UnobservedErrorNotifier notifier = (UnobservedErrorNotifier) this.first;
            ((Handler) this.second).post(new Task$4(1, this, notifier, typefaceResult.mTypeface));
            return;
        }
        UnobservedErrorNotifier failureNotifier = (UnobservedErrorNotifier) this.first;
        ((Handler) this.second).post(new ActivityCompat$1(this, failureNotifier, resultCode, 5));
    }

    /**
     * Stores a bitmap under a pooled key built from its own width, height and config, the same
     * fields get() sets when looking it up.
     */
    @Override
    public final void put(Bitmap bitmap) {
        AnimatableTextFrame animatableTextFrame = (AnimatableTextFrame) this.first;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        AttributeStrategy$Key key = (AttributeStrategy$Key) animatableTextFrame.get();
        key.width = width;
        key.height = height;
        key.config = config;
        ((Result) this.second).put(key, bitmap);
    }

    /**
     * Removes the last entry from the store in second and hands it back to the pool's caller.
     */
    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((Result) this.second).removeLast();
    }

    /**
     * Builds four format arguments: the identity hash of this handler, the identity hash of the
     * leaked reference, the class name of the value it still holds, and the stack trace text.
     */
    @Override
    public final void reportLeak(SharedReference sharedReference, Throwable th) {
        String stackTrace;
        ((RxJavaHooks$3) this.first).getClass();
        Object[] args = new Object[4];
        args[0] = Integer.valueOf(System.identityHashCode(this));
        args[1] = Integer.valueOf(System.identityHashCode(sharedReference));
        // sharedReference.get() is dereferenced directly, so this assumes the reference still
        // holds a value when a leak is reported.
        args[2] = sharedReference.get().getClass().getName();
        // With no Throwable the stack part becomes an empty string, so the format still receives
        // four arguments.
        if (th == null) {
            stackTrace = "";
        } else {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            stackTrace = stringWriter.toString();
        }
        args[3] = stackTrace;
        DelayKt.w("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", args);
    }

    @Override
    public final void requiresStacktrace() {
        ((RxJavaHooks$3) this.first).getClass();
    }

    /**
     * Only cases 0 and 11 have their own text; every other class id uses Object.toString.
     */
    public final String toString() {
        switch (this.$r8$classId) {
            case 0:
                return "Pair{" + this.first + " " + this.second + "}";
            // Case 11 matches the (int, int) constructor that fills second with the Result store,
            // whose own text follows the header.
            case 11:
                return "AttributeStrategy:\n  " + ((Result) this.second);
            default:
                return super.toString();
        }
    }

    /**
     * Clears the reference in the helper's zab field, sends message 3 to the helper's handler,
     * then closes the dialog in first if it is still on screen.
     */
    public final void zaa() {
        zaae helper = (zaae) ((TransactionExecutor$1) this.second).this$0;
        helper.zab.set(null);
        Handler handler = helper.zae.zat;
        handler.sendMessage(handler.obtainMessage(3));
        // Checking isShowing first avoids dismissing a dialog that has already been closed.
        if (((Dialog) this.first).isShowing()) {
            ((Dialog) this.first).dismiss();
        }
    }

    /**
     * Obtains a MetadataRepo from the one held in first, sets the name in second to the given
     * value on it, and returns that repo.
     */
    @Override
    public final MetadataRepo zza(zzaq value) {
        MetadataRepo repo = ((MetadataRepo) this.first).zza();
        repo.zza((String) this.second, value);
        return repo;
    }

    /**
     * General constructor used when both slots are supplied by the caller.
     */
    public MutablePair(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.first = first;
        this.second = second;
    }

    /**
     * Same text as the three-argument overload, read from the bitmap itself.
     */
    @Override
    public final String logBitmap(Bitmap bitmap) {
        return getBitmapString(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Stores the callback in second and the dialog in first, the layout zaa() expects.
     */
    public MutablePair(TransactionExecutor$1 callback, AlertDialog alertDialog) {
        this.$r8$classId = 24;
        this.second = callback;
        this.first = alertDialog;
    }

    /**
     * Forwards status, throwable and body with a true flag to the zzng in second; the name and
     * headers arguments are not used.
     */
    @Override
    public final void zza(String name, int status, Throwable th, byte[] body, Map headers) {
        ((zzng) this.second).zza(true, status, th, body);
    }

    /**
     * Returns the string value for key, or null when there is no Context, when the zzgr checks
     * rule out reading, or when the read fails.
     */
    @Override
    public final Object zza(String key) {
        Context context = (Context) this.first;
        // Reading goes ahead only when the first zzgr check is false, or when it is true and
        // zzgr.zzc(context) also passes.
        if (context != null && !(zzgr.zza() && !zzgr.zzc(context))) {
            try {
                SimpleSQLiteQuery query = new SimpleSQLiteQuery(this, key, 20);
                Object value;
                try {
                    value = query.zza();
                } catch (SecurityException e) {
                    // Retry with the calling identity cleared.
                    long identity = Binder.clearCallingIdentity();
                    // The calling identity is restored in finally, so the retry cannot leave the
                    // thread running under this process's identity after it returns or throws.
                    try {
                        value = query.zza();
                    } finally {
                        Binder.restoreCallingIdentity(identity);
                    }
                }
                // Whatever the query yields is cast to String, so a non-String value would raise
                // ClassCastException, which the catch below does not handle.
                return (String) value;
            } catch (IllegalStateException | SecurityException | NullPointerException e) {
                // Only these three exception types are swallowed and logged; the method then falls
                // through and returns null.
                Log.e("GservicesLoader", "Unable to read GServices for: " + key, e);
            }
        }
        return null;
    }

    /**
     * Same as the general constructor with the arguments in reverse order.
     */
    public MutablePair(Object second, Object first, int classId) {
        this.$r8$classId = classId;
        this.second = second;
        this.first = first;
    }

    /**
     * Copies the two option values from the given credentials options into first and second; the
     * Boolean.FALSE written first is always overwritten.
     */
    public MutablePair(Auth$AuthCredentialsOptions authCredentialsOptions) {
        this.$r8$classId = 22;
        this.first = Boolean.FALSE;
        Auth$AuthCredentialsOptions defaultOptions = Auth$AuthCredentialsOptions.zba;
        // getClass() on a null argument throws NullPointerException, so a null options object
        // fails here before any field is read.
        authCredentialsOptions.getClass();
        this.first = authCredentialsOptions.zbc;
        this.second = authCredentialsOptions.zbd;
    }

    /**
     * Looks up the backend factory for name, building a name-to-class-name map from service
     * metadata on the first call and caching it in second.
     */
    public final CctBackendFactory get(String name) {
        // The map is built only once; after a failed read an empty map is cached, so later calls
        // return null without querying the PackageManager again.
        if (((Map) this.second) == null) {
            Context context = (Context) this.first;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ComponentName componentName = new ComponentName(context, TransportBackendDiscovery.class);
                    // Flag 128 is PackageManager.GET_META_DATA, needed for service.metaData to be
                    // filled in.
                    ServiceInfo service = packageManager.getServiceInfo(componentName, 128);
                    if (service != null) {
                        bundle = service.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                this.second = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String metaKey : bundle.keySet()) {
                    Object metaValue = bundle.get(metaKey);
                    // Only String values under keys starting with "backend:" are used; other
                    // metadata entries are ignored.
                    if ((metaValue instanceof String) && metaKey.startsWith("backend:")) {
                        for (String backendName : ((String) metaValue).split(",", -1)) {
                            String trim = backendName.trim();
                            if (!trim.isEmpty()) {
                                // substring(8) removes the eight-character "backend:" prefix; for
                                // example key "backend:a.b.Factory" with value "cct, legacy" maps
                                // both "cct" and "legacy" to "a.b.Factory", and empty pieces such
                                // as a trailing comma are skipped.
                                hashMap.put(trim, metaKey.substring(8));
                            }
                        }
                    }
                }
                this.second = hashMap;
            }
        }
        String className = (String) ((Map) this.second).get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class must be a CctBackendFactory subtype with a no-argument constructor; a
            // class of another type makes asSubclass throw ClassCastException, which none of the
            // catches below handle.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        }
    }

    /**
     * Pre-builds slot contents for a few class ids; any id without its own branch leaves both
     * slots null, and ids 20 and 22 set only first.
     */
    public MutablePair(int classId, int unused) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this.$r8$classId = classId;
        int id = this.$r8$classId;
        if (id != 3) {
            if (id != 8) {
                if (id != 11) {
                    if (id != 15) {
                        if (id != 20) {
                            if (id != 22) {
                                if (id != 25) {
                                    this.first = null;
                                    this.second = null;
                                } else {
                                    // Two ordered maps keyed by Integer, read in ascending key
                                    // order by zza(MetadataRepo, zab).
                                    this.first = new TreeMap();
                                    this.second = new TreeMap();
                                }
                            } else {
                                // Ids 20 and 22 start with first as Boolean.FALSE and second left
                                // null.
                                this.first = Boolean.FALSE;
                            }
                        }
                    } else {
                        // Bucket list and bucket map in the layout getOrAddEntryList and
                        // getResourceClasses expect.
                        this.first = new ArrayList();
                        this.second = new HashMap();
                    }
                } else {
                    // Key pool and bitmap store in the layout get, put, removeLast and toString
                    // case 11 expect.
                    this.first = new AnimatableTextFrame(1);
                    this.second = new Result(10, null);
                }
            } else {
                // A DelayQueue in first paired with a concurrent set in second; the set is backed
                // by a ConcurrentHashMap, so it can be changed from several threads.
                this.first = new DelayQueue();
                Set newSetFromMap = Collections.newSetFromMap(new ConcurrentHashMap());
                ZipFilesKt.checkNotNullExpressionValue(newSetFromMap, "newSetFromMap(Concurrent\u2026Map<Entry<T>, Boolean>())");
                this.second = newSetFromMap;
            }
        } else {
            // An empty list in first and a 64-element float array in second.
            this.first = new ArrayList();
            this.second = new float[64];
        }
    }

    /**
     * Runs every entry of the first map against the shared state, then every entry of the second
     * map, each in ascending key order.
     */
    public final void zza(MetadataRepo metadataRepo, zab state) {
        zzn wrapper = new zzn(state);
        for (Integer key : (Set<Integer>) ((TreeMap) this.first).keySet()) {
            // A clone of state.zab is taken before each first-map entry runs, so its changes can
            // be undone.
            zzad snapshot = (zzad) ((zzad) state.zab).clone();
            int code = -1;
            zzaq result = ((zzar) ((TreeMap) this.first).get(key)).zza(metadataRepo, Collections.singletonList(wrapper));
            if (result instanceof zzai) {
                code = _Lifecycles.zzb(result.zze().doubleValue());
            }
            // A result that is not a zzai leaves the code at -1, so both that case and code 2
            // restore the snapshot and discard what the entry changed.
            if (code == 2 || code == -1) {
                state.zab = snapshot;
            }
        }
        // Second-map entries get no snapshot, so whatever they change in the state is kept.
        for (Integer key : (Set<Integer>) ((TreeMap) this.second).keySet()) {
            zzaq result = ((zzar) ((TreeMap) this.second).get(key)).zza(metadataRepo, Collections.singletonList(wrapper));
            if (result instanceof zzai) {
                _Lifecycles.zzb(result.zze().doubleValue());
            }
        }
    }

    /**
     * Unregisters the observer held by the shared instance from its Context, then always clears
     * the shared instance; calling it when nothing is stored only sets the field to null.
     */
    public static synchronized void zza() {
        synchronized (MutablePair.class) {
            MutablePair mutablePair = zza;
            if (mutablePair != null) {
                if (mutablePair.first != null) {
                    if (mutablePair.second != null) {
                        ((Context) mutablePair.first).getContentResolver().unregisterContentObserver((ContentObserver) mutablePair.second);
                    }
                }
            }
            // Cleared even when nothing was unregistered, so a half-filled instance does not
            // linger.
            zza = null;
        }
    }

    /**
     * Records a target size only when both dimensions are given; -1 in either makes first null, so
     * the size is treated as unset.
     */
    public MutablePair(int width, int height, ColorSpace colorSpace) {
        this.$r8$classId = 19;
        android.util.Pair<Integer, Integer> pair = null;
        // Example: width 200 and height -1 leaves first null; width 200 and height 100 stores the
        // pair (200, 100).
        if (!(width == -1 || height == -1)) {
            pair = new android.util.Pair<>(Integer.valueOf(width), Integer.valueOf(height));
        }
        this.first = pair;
        this.second = colorSpace;
    }

    /**
     * Case 21 keeps only the Context and leaves second null for later lazy filling, as get(String)
     * does for its backend map; every other id also creates and registers an observer.
     */
    public MutablePair(Context context, int classId) {
        this.$r8$classId = classId;
        switch (classId) {
            case 21:
                this.second = null;
                this.first = context;
                return;
            default:
                this.first = context;
                this.second = new zzhd();
                // Passing true for notifyForDescendants also reports changes under URIs below
                // zzgh.zza; the static zza() later unregisters the observer kept in second.
                context.getContentResolver().registerContentObserver(com.google.android.gms.internal.measurement.zzgh.zza, true, (ContentObserver) this.second);
                return;
        }
    }

    /**
     * Puts the WorkDatabase in first, as getLongValue and insertPreference expect a RoomDatabase
     * there.
     */
    public MutablePair(WorkDatabase workDatabase) {
        this.$r8$classId = 7;
        this.first = workDatabase;
        // The adapter gets this instance and the database; insertPreference uses the adapter held
        // in second to write each Preference.
        this.second = new WorkTagDao_Impl$1(this, workDatabase, 2);
    }
}
