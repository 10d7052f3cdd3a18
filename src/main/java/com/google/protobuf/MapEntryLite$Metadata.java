/*
 * Holds four untyped Object fields whose contents depend entirely on which constructor built the
 * instance, and whose methods cast those fields to the types they expect. Calling a method on an
 * instance built for another purpose can therefore fail with a ClassCastException. The Room
 * constructor pairs with delete, deleteAll and insert, and the Sendbird constructor pairs with
 * enqueue and sendFileMessageWithOrder through two shared concurrent maps. The colour constructor
 * pairs with toBundle, and the int constructor's branches prepare state for addState, onCreateView
 * and zza. The build methods and the permission checks read whatever values have been placed in
 * the public fields.
 */
package com.google.protobuf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.Person$Builder;
import androidx.core.content.ContextCompat$Api21Impl;
import androidx.emoji2.text.MetadataRepo;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.transition.Transition$3;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao_Impl$2;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import com.airbnb.lottie.parser.FloatParser;
import com.bumptech.glide.GlideExperiments;
import com.google.android.gms.dynamic.zaa;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzar;
import com.google.android.gms.internal.measurement.zzat;
import com.google.android.gms.internal.measurement.zzds;
import com.google.android.gms.internal.measurement.zze;
import com.google.android.gms.internal.measurement.zzgc$zzd;
import com.google.android.gms.internal.measurement.zzz;
import com.google.crypto.tink.KeysetHandle;
import com.google.firebase.analytics.connector.internal.zzd;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_OperatingSystem;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.FileMessageCommandQueue$$ExternalSyntheticLambda0;
import com.sendbird.android.internal.message.FileMessageCommandQueue$Item;
import com.sendbird.android.internal.message.FileMessageCommandQueue$sendFileMessage$$inlined$sendMessage$1;
import com.sendbird.android.internal.network.RequestQueue;
import com.sendbird.android.internal.network.RequestQueueImpl;
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand;
import com.sendbird.android.internal.utils.ConstantsKt$runOnThreadOption$2;
import com.sendbird.android.params.BaseMessageCreateParams;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.internal.ui.components.StateHeaderView;
import com.sendbird.uikit.modules.components.StateHeaderComponent$$ExternalSyntheticLambda0;
import com.squareup.picasso.LruCache$$ExternalSynthetic$IA1;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

import kotlin.UnsignedKt;
import kotlin.collections.CollectionsKt__IteratorsJVMKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses$ClassRequest;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses$classes$1;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager$LockBasedNotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager$MapBasedMemoizedFunctionToNotNull;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.brotli.dec.Decode;
import org.koin.core.scope.Scope$close$1;

import retrofit2.adapter.rxjava2.Result;

import unnamed.AndroidMenuKt$$ExternalSyntheticOutline0;
import unnamed.ChallengeBannerComposableKt$ChallengeBannerContent$1$1;

import zendesk.belvedere.Utils;

public class MapEntryLite$Metadata {
    /**
     * Shared instance, created lazily by getInstance and then returned to every later caller.
     */
    public static MapEntryLite$Metadata instance;
    /**
     * The runtime type of each of these four fields is set by the constructor used. For example,
     * the Room constructor puts the database in keyType, an insertion adapter in valueType and two
     * shared statements in defaultKey and defaultValue.
     */
    public Object defaultKey;
    public Object defaultValue;
    public Object keyType;
    public Object valueType;

    /**
     * Used by MapEntryLite to record the key and value field types, which computeSerializedSize
     * later casts back out of keyType and valueType. defaultValue keeps the default passed in.
     */
    public MapEntryLite$Metadata(Enum<?> keyType, Enum<?> valueType, Object value) {
        this.keyType = keyType;
        this.defaultKey = "";
        this.valueType = valueType;
        this.defaultValue = value;
    }

    /**
     * The null check and the assignment both run under the class lock, so concurrent first calls
     * still create a single instance.
     */
    public static synchronized MapEntryLite$Metadata getInstance() {
        MapEntryLite$Metadata metadata;
        synchronized (MapEntryLite$Metadata.class) {
            if (instance == null) {
                // Argument 1 matches none of the int constructor's cases, so this instance gets
                // null keyType, valueType and defaultKey and an empty ArrayDeque in defaultValue.
                instance = new MapEntryLite$Metadata(1);
            }
            metadata = instance;
        }
        return metadata;
    }

    /**
     * Requires the int constructor's branch for 6, which puts an ArrayList in keyType and a
     * listener in defaultValue. Each call registers that same listener on the given animator and
     * appends a FloatParser pairing the state set with the animator to the list.
     */
    public final void addState(int[] stateSet, ValueAnimator valueAnimator) {
        FloatParser floatParser = new FloatParser(stateSet, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) this.defaultValue);
        ((ArrayList) this.keyType).add(floatParser);
    }

    /**
     * Checks every required property before failing, so one exception names all missing ones. If
     * keyType and defaultValue are both null, the message is "Missing required properties:
     * platform jailbroken".
     */
    public final AutoValue_CrashlyticsReport_Session_OperatingSystem build() {
        String str = "";
        if (((Integer) this.keyType) == null) {
            str = str.concat(" platform");
        }
        if (((String) this.valueType) == null) {
            str = str.concat(" version");
        }
        if (((String) this.defaultKey) == null) {
            str = AndroidMenuKt$$ExternalSyntheticOutline0.m(str, " buildVersion");
        }
        if (((Boolean) this.defaultValue) == null) {
            str = AndroidMenuKt$$ExternalSyntheticOutline0.m(str, " jailbroken");
        }
        // An empty string means none of the four checks appended a name, so every unboxing below
        // has a non-null value.
        if (str.isEmpty()) {
            return new AutoValue_CrashlyticsReport_Session_OperatingSystem(((Integer) this.keyType).intValue(), (String) this.valueType, (String) this.defaultKey, ((Boolean) this.defaultValue).booleanValue());
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Runs the shared statement held in defaultKey with str bound to its first parameter, inside a
     * transaction on the database in keyType.
     */
    public final void delete(String str) {
        ((RoomDatabase) this.keyType).assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.defaultKey;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // A null argument is bound as SQL NULL instead of being passed to bindString.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        ((RoomDatabase) this.keyType).beginTransaction();
        // setTransactionSuccessful is reached only if the update does not throw. If it throws,
        // endTransaction in the finally block closes the transaction without marking it
        // successful.
        try {
            acquire.executeUpdateDelete();
            ((RoomDatabase) this.keyType).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.keyType).endTransaction();
            // The acquired statement is handed back to the shared statement even when the update
            // throws, so the next call can acquire it again.
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Same transaction and release pattern as delete, but it uses the parameterless statement in
     * defaultValue.
     */
    public final void deleteAll() {
        ((RoomDatabase) this.keyType).assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.defaultValue;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        ((RoomDatabase) this.keyType).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((RoomDatabase) this.keyType).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.keyType).endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Appends the item to its channel's queue, then tries to send. The queue is created on first
     * use, and defaultKey maps each channel to its queue.
     */
    public final void enqueue$sendbird_release(BaseChannel baseChannel, FileMessageCommandQueue$Item item) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Logger.dev("enqueue(channelUrl: " + baseChannel.getUrl() + ", item: " + item + ")");
        Object obj = ((ConcurrentMap) this.defaultKey).get(baseChannel);
        if (obj == null) {
            obj = new ConcurrentLinkedQueue();
            // putIfAbsent makes creation atomic. If another thread stored a queue first, that
            // queue is used and the new one is dropped, so a channel's items never split across
            // two queues.
            Object putIfAbsent = ((ConcurrentMap) this.defaultKey).putIfAbsent(baseChannel, obj);
            if (putIfAbsent != null) {
                obj = putIfAbsent;
            }
        }
        ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) obj;
        // Adding under the queue's own lock keeps this add from interleaving with the
        // peek-and-remove step in sendFileMessageWithOrder, which takes the same lock.
        synchronized (queue) {
            queue.add(item);
        }
        // Called after every enqueue. If a send for this channel is already marked in progress,
        // that call returns at once and leaves the item queued.
        sendFileMessageWithOrder$sendbird_release(baseChannel);
    }

    /**
     * Wraps the class id and list in a request and passes it to the memoized function that the
     * StorageManager constructor stored in defaultValue.
     */
    public final ClassDescriptor getClass(ClassId classId, List<Integer> list) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        MemoizedFunctionToNotNull<NotFoundClasses$ClassRequest, ClassDescriptor> memoizedFunctionToNotNull = (MemoizedFunctionToNotNull) this.defaultValue;
        NotFoundClasses$ClassRequest notFoundClasses$ClassRequest = new NotFoundClasses$ClassRequest(classId, list);
        return (ClassDescriptor) ((LockBasedStorageManager$MapBasedMemoizedFunctionToNotNull) memoizedFunctionToNotNull).invoke(notFoundClasses$ClassRequest);
    }

    /**
     * The first call checks the permission and caches the Boolean in defaultKey. Later calls reuse
     * the cached value without asking the Context again.
     */
    public final boolean hasAccessNetworkStatePermission(Context context) {
        if (((Boolean) this.defaultKey) == null) {
            // checkCallingOrSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any
            // other result caches false.
            this.defaultKey = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        // Logs only when the permission is missing and the tag is loggable at level 3 (Log.DEBUG).
        // The check repeats on every call, not just the first.
        if (!((Boolean) this.defaultKey).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.defaultKey).booleanValue();
    }

    /**
     * Same cache-then-log pattern as hasAccessNetworkStatePermission, but the cached Boolean is
     * kept in valueType.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if (((Boolean) this.valueType) == null) {
            this.valueType = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        if (!((Boolean) this.valueType).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.valueType).booleanValue();
    }

    /**
     * Inserts through the adapter in valueType inside a transaction on the database in keyType.
     * endTransaction runs in finally, so a failed insert still closes the transaction, without
     * marking it successful.
     */
    public final void insert(WorkProgress workProgress) {
        ((RoomDatabase) this.keyType).assertNotSuspendingTransaction();
        ((RoomDatabase) this.keyType).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.valueType).insert(workProgress);
            ((RoomDatabase) this.keyType).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.keyType).endTransaction();
        }
    }

    /**
     * Copies each key present in the bundle into the Person$Builder held in keyType, then builds
     * the header from that builder's values. A key missing from the bundle leaves any value set
     * earlier in place.
     */
    public StateHeaderView onCreateView(ContextThemeWrapper contextThemeWrapper, LayoutInflater layoutInflater, LinearLayout linearLayout, Bundle bundle) {
        if (bundle != null) {
            ((Person$Builder) this.keyType).getClass();
            if (bundle.containsKey("KEY_USE_HEADER_LEFT_BUTTON")) {
                ((Person$Builder) this.keyType).mIsImportant = bundle.getBoolean("KEY_USE_HEADER_LEFT_BUTTON");
            }
            if (bundle.containsKey("KEY_USE_HEADER_RIGHT_BUTTON")) {
                ((Person$Builder) this.keyType).mIsBot = bundle.getBoolean("KEY_USE_HEADER_RIGHT_BUTTON");
            }
            if (bundle.containsKey("KEY_HEADER_LEFT_BUTTON_ICON_RES_ID")) {
                ((Person$Builder) this.keyType).mName = ContextCompat$Api21Impl.getDrawable(contextThemeWrapper, bundle.getInt("KEY_HEADER_LEFT_BUTTON_ICON_RES_ID"));
            }
            if (bundle.containsKey("KEY_HEADER_LEFT_BUTTON_ICON_TINT")) {
                ((Person$Builder) this.keyType).mIcon = (ColorStateList) bundle.getParcelable("KEY_HEADER_LEFT_BUTTON_ICON_TINT");
            }
            if (bundle.containsKey("KEY_HEADER_RIGHT_BUTTON_TEXT")) {
                ((Person$Builder) this.keyType).mKey = bundle.getString("KEY_HEADER_RIGHT_BUTTON_TEXT");
            }
            if (bundle.containsKey("KEY_HEADER_TITLE")) {
                ((Person$Builder) this.keyType).mUri = bundle.getString("KEY_HEADER_TITLE");
            }
        }
        // Left and right button flags are always applied. Title, icon, tint and right text are
        // applied only when non-null, so the view keeps its own defaults for those.
        StateHeaderView stateHeaderView = new StateHeaderView(contextThemeWrapper);
        stateHeaderView.setUseLeftButton(((Person$Builder) this.keyType).mIsImportant);
        stateHeaderView.setUseRightButton(((Person$Builder) this.keyType).mIsBot);
        if (((Person$Builder) this.keyType).mUri != null) {
            stateHeaderView.getTitleTextView().setText(((Person$Builder) this.keyType).mUri);
        }
        if (((Person$Builder) this.keyType).mName != null) {
            stateHeaderView.setLeftButtonImageDrawable((Drawable) ((Person$Builder) this.keyType).mName);
        }
        if (((Person$Builder) this.keyType).mIcon != null) {
            stateHeaderView.setLeftButtonTint((ColorStateList) ((Person$Builder) this.keyType).mIcon);
        }
        String str = ((Person$Builder) this.keyType).mKey;
        if (str != null) {
            stateHeaderView.setRightButtonText(str);
        }
        // The same lambda class is built twice, with 0 for the left button and 1 for the right,
        // each holding a reference to this instance.
        stateHeaderView.setOnLeftButtonClickListener(new StateHeaderComponent$$ExternalSyntheticLambda0(this, 0));
        stateHeaderView.setOnRightButtonClickListener(new StateHeaderComponent$$ExternalSyntheticLambda0(this, 1));
        // Kept in valueType so the view created last stays reachable from this instance after it
        // is returned.
        this.valueType = stateHeaderView;
        return stateHeaderView;
    }

    /**
     * Synchronized on this instance, so the check and set of the per-channel sending flag in
     * defaultValue cannot interleave between callers. A flag already TRUE means a send is in
     * progress and the call returns without touching the queue.
     */
    public final synchronized void sendFileMessageWithOrder$sendbird_release(BaseChannel baseChannel) {
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        if (Intrinsics.areEqual(((ConcurrentMap) this.defaultValue).get(baseChannel), Boolean.TRUE)) {
            Logger.dev("sendFileMessageWithOrder: return early because it's already sending");
        } else {
            ((ConcurrentMap) this.defaultValue).put(baseChannel, Boolean.TRUE);
            ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) ((ConcurrentMap) this.defaultKey).get(baseChannel);
            if (queue == null) {
                Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist");
            } else {
                FileMessageCommandQueue$Item nextItem = null;
                synchronized (queue) {
                    // Only the head item is considered. If its command is still null, items behind
                    // it wait even when they are ready, which keeps messages in enqueue order.
                    FileMessageCommandQueue$Item peekedItem = (FileMessageCommandQueue$Item) queue.peek();
                    Logger.dev("sendFileMessageWithOrder: peeked: " + peekedItem + ", " + (peekedItem == null ? null : "reqId=" + peekedItem.pendingMessage.getRequestId() + ", Ready=" + (peekedItem.command != null)));
                    SendFileMessageCommand peekedCommand = peekedItem == null ? null : peekedItem.command;
                    // A null head, from an empty queue, or a head with no command yet clears the
                    // flag, so a later enqueue can start sending again.
                    if (peekedCommand == null) {
                        ((ConcurrentMap) this.defaultValue).put(baseChannel, Boolean.FALSE);
                    } else {
                        // The ready head is removed while the queue lock is still held, so no
                        // other caller can take the same item.
                        queue.remove(peekedItem);
                        Intrinsics.checkNotNullExpressionValue(peekedItem, "item");
                        nextItem = peekedItem;
                    }
                }
                // The network send runs after the queue lock is released. Only the channel's flag,
                // still TRUE, keeps a second send from starting.
                if (nextItem != null) {
                    SendFileMessageCommand sendFileMessageCommand = nextItem.command;
                    if (sendFileMessageCommand != null) {
                        ChallengeBannerComposableKt$ChallengeBannerContent$1$1 resultHandler = new ChallengeBannerComposableKt$ChallengeBannerContent$1$1(1, nextItem, this, baseChannel);
                        BaseMessageCreateParams baseMessageCreateParams = nextItem.params;
                        // A fallback handler is attached when there are no params, or when the
                        // params allow the fallback API. The boolean it receives is whether the
                        // pending message belongs to an open channel.
                        FileMessageCommandQueue$$ExternalSyntheticLambda0 fallbackHandler = (baseMessageCreateParams == null || baseMessageCreateParams.getUseFallbackApi$sendbird_release()) ? new FileMessageCommandQueue$$ExternalSyntheticLambda0(this, sendFileMessageCommand, nextItem.pendingMessage.channelType == ChannelType.OPEN) : null;
                        sendFileMessageCommand.fallbackApiHandler = fallbackHandler;
                        ChannelManager channelManager = (ChannelManager) this.valueType;
                        RequestQueue requestQueue = channelManager.requestQueue;
                        ((RequestQueueImpl) requestQueue).send(true, sendFileMessageCommand, new FileMessageCommandQueue$sendFileMessage$$inlined$sendMessage$1(sendFileMessageCommand, channelManager, baseChannel, resultHandler, nextItem));
                    }
                }
            }
        }
    }

    /**
     * Puts each non-null colour into the bundle under its extra key. A null colour leaves its key
     * absent rather than writing a placeholder.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (((Integer) this.keyType) != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", ((Integer) this.keyType).intValue());
        }
        if (((Integer) this.valueType) != null) {
            bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", ((Integer) this.valueType).intValue());
        }
        if (((Integer) this.defaultKey) != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", ((Integer) this.defaultKey).intValue());
        }
        if (((Integer) this.defaultValue) != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", ((Integer) this.defaultValue).intValue());
        }
        return bundle;
    }

    /**
     * Requires the int constructor's branch for 5, which puts a Result in keyType and a
     * MetadataRepo in defaultKey. Each entry replaces value, and results that are zzat or zzar are
     * passed through the Result in keyType. Only the last entry's outcome is returned, and with no
     * entries the result is zzaq.zzc.
     */
    public final zzaq zza(MetadataRepo metadataRepo, zzgc$zzd... entries) {
        zzaq value = zzaq.zzc;
        for (zzgc$zzd entry : entries) {
            value = Decode.zza(entry);
            Decode.zza((MetadataRepo) this.defaultKey);
            if ((value instanceof zzat) || (value instanceof zzar)) {
                value = ((Result) this.keyType).zza(metadataRepo, value);
            }
        }
        return value;
    }

    /**
     * Only keyType is set. The other three fields are cleared to null.
     */
    public MapEntryLite$Metadata(XMSSMTParameters parameters) {
        this.valueType = null;
        this.defaultKey = null;
        this.defaultValue = null;
        this.keyType = parameters;
    }

    /**
     * The zzd listener is created with a reference to this instance and registered on source.zaa.
     * keyType starts as an empty HashSet.
     */
    public MapEntryLite$Metadata(zaa source, KeysetHandle keysetHandle) {
        this.valueType = keysetHandle;
        this.defaultKey = source;
        zzd listener = new zzd(0, this);
        this.defaultValue = listener;
        ((zzds) source.zaa).zza(listener);
        this.keyType = new HashSet();
    }

    /**
     * defaultKey maps each channel to its file message queue, and defaultValue maps each channel
     * to its sending flag. Both are concurrent maps because enqueue and the send path reach them
     * from different threads.
     */
    public MapEntryLite$Metadata(SendbirdContext sendbirdContext, ChannelManager channelManager) {
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        this.keyType = sendbirdContext;
        this.valueType = channelManager;
        this.defaultKey = new ConcurrentHashMap();
        this.defaultValue = new ConcurrentHashMap();
    }

    public MapEntryLite$Metadata(StorageManager storageManager, ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        this.keyType = storageManager;
        this.valueType = moduleDescriptor;
        this.defaultKey = ((LockBasedStorageManager) storageManager).createMemoizedFunction(new NotFoundClasses$classes$1(this, 1));
        // Reads the storage manager back from keyType, so the assignment to keyType above must
        // stay before this line.
        this.defaultValue = ((LockBasedStorageManager) (StorageManager) this.keyType).createMemoizedFunction(new NotFoundClasses$classes$1(this, 0));
    }

    /**
     * The adapter in valueType serves insert, the statement built with 0 serves delete, and the
     * one built with 1 serves deleteAll.
     */
    public MapEntryLite$Metadata(RoomDatabase roomDatabase) {
        this.keyType = roomDatabase;
        this.valueType = new WorkTagDao_Impl$1(this, roomDatabase, 5);
        this.defaultKey = new WorkProgressDao_Impl$2(this, roomDatabase, 0);
        this.defaultValue = new WorkProgressDao_Impl$2(this, roomDatabase, 1);
    }

    /**
     * Each colour may be null. toBundle skips any that are.
     */
    public MapEntryLite$Metadata(Integer toolbarColor, Integer secondaryToolbarColor, Integer navigationBarColor, Integer navigationBarDividerColor) {
        this.keyType = toolbarColor;
        this.valueType = secondaryToolbarColor;
        this.defaultKey = navigationBarColor;
        this.defaultValue = navigationBarDividerColor;
    }

    /**
     * Argument 5 builds the Result, MetadataRepo and GlideExperiments used by zza, and 6 builds
     * the list and listener used by addState. Arguments 8 and 9 return with all four fields null,
     * and 12 sets only keyType to a Person$Builder for onCreateView. Any other value, such as the
     * 1 from getInstance, leaves three fields null and puts an empty ArrayDeque in defaultValue.
     */
    public MapEntryLite$Metadata(int i) {
        if (i != 5) {
            if (i != 6) {
                if (i != 8) {
                    if (i != 9) {
                        if (i != 12) {
                            this.keyType = null;
                            this.valueType = null;
                            this.defaultKey = null;
                            this.defaultValue = new ArrayDeque();
                            return;
                        }
                        this.keyType = new Person$Builder(1);
                        return;
                    }
                    return;
                }
                return;
            }
            this.keyType = new ArrayList();
            this.valueType = null;
            this.defaultKey = null;
            this.defaultValue = new Transition$3(7, this);
        } else {
            // The MetadataRepo is built over the Result stored in keyType, and valueType takes the
            // value from its zza call. The repo then gets a "require" entry backed by the
            // GlideExperiments object and a "runtime.counter" entry starting at 0.0. That
            // experiments map gets "internal.platform" set to zze.zza.
            Result result = new Result(21);
            this.keyType = result;
            MetadataRepo metadataRepo = new MetadataRepo(null, result);
            this.defaultKey = metadataRepo;
            this.valueType = metadataRepo.zza();
            GlideExperiments glideExperiments = new GlideExperiments();
            this.defaultValue = glideExperiments;
            ((MetadataRepo) this.defaultKey).zzc("require", new zzz(glideExperiments));
            GlideExperiments experiments = (GlideExperiments) this.defaultValue;
            zze platform = zze.zza;
            experiments.experiments.put("internal.platform", platform);
            ((MetadataRepo) this.defaultKey).zzc("runtime.counter", new zzai(0.0));
        }
    }

    /**
     * Indexes the class's enum entries by their resolved names, in declaration order. A repeated
     * name keeps the last entry, because LinkedHashMap.put replaces the value.
     */
    public MapEntryLite$Metadata(DeserializedClassDescriptor deserializedClassDescriptor) {
        this.defaultValue = deserializedClassDescriptor;
        Iterable<ProtoBuf$EnumEntry> iterable = deserializedClassDescriptor.classProto.enumEntry_;
        Intrinsics.checkNotNullExpressionValue(iterable, "getEnumEntryList(...)");
        DeserializedClassDescriptor owner = (DeserializedClassDescriptor) this.defaultValue;
        // The size hint is 10 when the iterable is not a collection, and the computed capacity is
        // then raised to at least 16.
        int mapCapacity = Utils.mapCapacity(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(iterable, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (Object entry : iterable) {
            linkedHashMap.put(UnsignedKt.getName((NameResolver) owner.c.mWorker, ((ProtoBuf$EnumEntry) entry).name_), entry);
        }
        this.keyType = linkedHashMap;
        // valueType becomes a memoized function that allows null results, and defaultKey a lazily
        // computed non-null value. Both come from the same class's storage manager.
        this.valueType = ((LockBasedStorageManager) ((DeserializedClassDescriptor) this.defaultValue).c.getStorageManager()).createMemoizedFunctionWithNullableValues(new ConstantsKt$runOnThreadOption$2(12, this, (DeserializedClassDescriptor) this.defaultValue));
        LockBasedStorageManager lockBasedStorageManager = (LockBasedStorageManager) ((DeserializedClassDescriptor) this.defaultValue).c.getStorageManager();
        this.defaultKey = new LockBasedStorageManager$LockBasedNotNullLazyValue(lockBasedStorageManager, new Scope$close$1(1, this));
    }

    /**
     * baseAddress, size and name are required. defaultValue is passed through even when null, so
     * it is the optional fourth property. Missing size and name give "Missing required properties:
     * size name".
     */
    public final AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage build_2() {
        String str = "";
        if (((Long) this.keyType) == null) {
            str = str.concat(" baseAddress");
        }
        if (((Long) this.valueType) == null) {
            str = str.concat(" size");
        }
        if (((String) this.defaultKey) == null) {
            str = AndroidMenuKt$$ExternalSyntheticOutline0.m(str, " name");
        }
        if (str.isEmpty()) {
            return new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage(((Long) this.keyType).longValue(), ((Long) this.valueType).longValue(), (String) this.defaultKey, (String) this.defaultValue);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Starts a Bundle holding the theme resource id for the current default theme mode and the
     * channel URL. A null str is stored as a null string under the key.
     */
    public MapEntryLite$Metadata(String str) {
        this.keyType = new Bundle();
        int resId = LruCache$$ExternalSynthetic$IA1.getResId(SendbirdUIKit.defaultThemeMode);
        ((Bundle) this.keyType).putInt("KEY_THEME_RES_ID", resId);
        ((Bundle) this.keyType).putString("KEY_CHANNEL_URL", str);
    }
}
