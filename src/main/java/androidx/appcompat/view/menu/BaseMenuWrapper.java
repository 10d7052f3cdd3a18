/*
 * Serves as the abstract base for four unrelated roles, and the constructor that runs decides
 * which one applies: a cache of menu-item wrappers, a key manager that builds crypto primitives
 * from key protos, a local-cache data source that runs jobs against a DAO, and an animator whose
 * operations are all abstract. The three Object fields hold different types in each role, and each
 * method casts them to the types its own constructor stored. Calling a method that belongs to
 * another role therefore generally ends in a ClassCastException or NullPointerException. In the
 * data-source role, addDBJob and addDBJobForced first check database state and then call run. run
 * turns any failure into the caller's default value and turns off local caching through
 * clearUseLocalCaching.
 */
package androidx.appcompat.view.menu;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.util.Log;
import android.view.MenuItem;

import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

import com.google.android.material.checkbox.MaterialCheckBox$1;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.aead.KmsEnvelopeAead;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;
import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacKeyManager$1;
import com.google.crypto.tink.mac.HmacKeyManager$2;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesCtrKey;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.KeyData$KeyMaterialType;
import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.AesCtrJceCipher;
import com.google.crypto.tink.subtle.AesEaxJce;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.subtle.ChaCha20Poly1305;
import com.google.crypto.tink.subtle.EncryptThenAuthenticate;
import com.google.crypto.tink.subtle.IndCpaCipher;
import com.google.crypto.tink.subtle.PrfAesCmac;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.crypto.tink.subtle.PrfMac;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.ApplicationStateHandler;
import com.sendbird.android.internal.caching.BaseDataSource$$ExternalSyntheticLambda0;
import com.sendbird.android.internal.caching.BaseDataSource$DBJob;
import com.sendbird.android.internal.caching.DB;
import com.sendbird.android.internal.caching.PlainDB;
import com.sendbird.android.internal.caching.db.BaseDao;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AndroidMenuKt$$ExternalSyntheticOutline0;

public abstract class BaseMenuWrapper {

    /**
     * Holds a Context in the menu form, the SendbirdContext in the data-source form and the
     * primitive-supplying Class in the key-manager form; the int-count form leaves it null.
     */
    public Object mContext;
    /**
     * Holds a lazily created SimpleArrayMap of menu items to wrappers, the PlainDB, the
     * unmodifiable class-to-factory map, or a float array, depending on which constructor ran.
     */
    public Object mMenuItems;
    /**
     * Holds the DB executor, the first factory's primitive class, or an int array; it stays null
     * in the Context form.
     */
    public Object mSubMenus;

    // Data source form: mSubMenus holds the single-thread DB executor.
    public BaseMenuWrapper(SendbirdContext mContext, PlainDB mMenuItems) {
        this.mContext = mContext;
        this.mMenuItems = mMenuItems;
        this.mSubMenus = AndroidMenuKt$$ExternalSyntheticOutline0.m_5("bds-db", 1,
                "newSingleThreadExecutor(\u2026actory(threadNamePrefix))");
    }

    public BaseMenuWrapper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Sizes the arrays from count, with two floats and one int per slot; for count 3 that is a
     * float[6] and an int[3], and a negative count throws NegativeArraySizeException.
     */
    public BaseMenuWrapper(int count) {
        this.mMenuItems = new float[count * 2];
        this.mSubMenus = new int[count];
    }

    // Key manager form: mMenuItems maps primitive classes to their factories.
    public BaseMenuWrapper(Class mContext, PrimitiveFactory... factories) {
        this.mContext = mContext;
        HashMap map = new HashMap<>();
        for (PrimitiveFactory factory : factories) {
            // A second factory for the same primitive class is rejected rather than replacing the
            // first, so each class maps to exactly one factory.
            boolean containsKey = map.containsKey(factory.clazz);
            Class clazz = factory.clazz;
            if (containsKey) {
                throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive "
                        + clazz.getCanonicalName());
            }
            map.put(clazz, factory);
        }
        // The first factory's class becomes the default, so argument order matters: for factories
        // A then B it is A's class, and with no factories it falls back to Void.class.
        if (factories.length > 0) {
            this.mSubMenus = factories[0].clazz;
        } else {
            this.mSubMenus = Void.class;
        }
        // Wrapping the map after the loop fixes the set of factories that getPrimitive can look
        // up.
        this.mMenuItems = Collections.unmodifiableMap(map);
    }

    public abstract GeneratedMessageLite parseKey(ByteString byteString)
            throws InvalidProtocolBufferException;

    public abstract KeyData$KeyMaterialType keyMaterialType();

    public abstract void validateKey(AbstractMessageLite abstractMessageLite)
            throws GeneralSecurityException;

    /**
     * Returns one cached wrapper per SupportMenuItem and creates it on first request, so repeated
     * calls for the same item give the identical wrapper; any other MenuItem comes back unchanged
     * and uncached. It needs the Context constructor, because mContext is cast to Context.
     */
    public final MenuItem getMenuItemWrapper(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem supportItem = (SupportMenuItem) item;
            // The map is created on first use, so the Context constructor leaves mMenuItems null
            // until a support item arrives.
            if (this.mMenuItems == null) {
                this.mMenuItems = new SimpleArrayMap();
            }
            MenuItem wrapper = (MenuItem) ((SimpleArrayMap) this.mMenuItems).get(supportItem);
            if (wrapper == null) {
                wrapper = new MenuItemWrapperICS((Context) this.mContext, supportItem);
                ((SimpleArrayMap) this.mMenuItems).put(supportItem, wrapper);
            }
            return wrapper;
        }
        return item;
    }

    /**
     * Looks up the factory registered for cls, and the factory's class id picks the branch that
     * builds the primitive. The key must be the proto type that branch casts to, otherwise a
     * ClassCastException escapes.
     */
    public final Object getPrimitive(AbstractMessageLite abstractMessageLite, Class cls)
            throws GeneralSecurityException {
        PrimitiveFactory primitiveFactory = (PrimitiveFactory) ((Map) this.mMenuItems).get(cls);
        if (primitiveFactory != null) {
            switch (((HmacKeyManager$1) primitiveFactory).$r8$classId) {
                case 0:
                    HmacKey hmacKey = (HmacKey) abstractMessageLite;
                    HashType hash = hmacKey.getParams().getHash();
                    byte[] byteArray = hmacKey.getKeyValue().toByteArray();
                    SecretKeySpec secretKeySpec = new SecretKeySpec(byteArray, "HMAC");
                    int tagSize = hmacKey.getParams().getTagSize();
                    // The hash ordinal picks the JCE algorithm: 1 SHA1, 2 SHA384, 3 SHA256, 4
                    // SHA512 and 5 SHA224, while ordinal 0 and any other value throw "unknown
                    // hash". For example, a key with ordinal 3 and tag size 16 gets a PrfMac over
                    // HMACSHA256 that is given 16 as its tag size.
                    switch (hash.ordinal()) {
                        case 1:
                            return new PrfMac(new PrfHmacJce("HMACSHA1", secretKeySpec), tagSize);
                        case 2:
                            return new PrfMac(new PrfHmacJce("HMACSHA384", secretKeySpec), tagSize);
                        case 3:
                            return new PrfMac(new PrfHmacJce("HMACSHA256", secretKeySpec), tagSize);
                        case 4:
                            return new PrfMac(new PrfHmacJce("HMACSHA512", secretKeySpec), tagSize);
                        case 5:
                            return new PrfMac(new PrfHmacJce("HMACSHA224", secretKeySpec), tagSize);
                        default:
                            throw new GeneralSecurityException("unknown hash");
                    }
                case 1:
                    AesCtrHmacAeadKey aesCtrHmacAeadKey = (AesCtrHmacAeadKey) abstractMessageLite;
                    // Builds the AEAD from two sub-primitives by recursion: new HmacKeyManager(2)
                    // is asked for an IndCpaCipher from the AES-CTR part, new HmacKeyManager(0) is
                    // asked for a Mac from the HMAC part, and the HMAC params supply the tag size.
                    return new EncryptThenAuthenticate(
                            (IndCpaCipher)
                                    new HmacKeyManager(2)
                                            .getPrimitive(
                                                    aesCtrHmacAeadKey.getAesCtrKey(),
                                                    IndCpaCipher.class),
                            (Mac)
                                    new HmacKeyManager(0)
                                            .getPrimitive(
                                                    aesCtrHmacAeadKey.getHmacKey(), Mac.class),
                            aesCtrHmacAeadKey.getHmacKey().getParams().getTagSize());
                case 2:
                    AesCtrKey aesCtrKey = (AesCtrKey) abstractMessageLite;
                    // Passes the raw key bytes and the IV size from the params straight to the
                    // cipher.
                    return new AesCtrJceCipher(
                            aesCtrKey.getKeyValue().toByteArray(),
                            aesCtrKey.getParams().getIvSize());
                case 3:
                    AesEaxKey aesEaxKey = (AesEaxKey) abstractMessageLite;
                    return new AesEaxJce(
                            aesEaxKey.getKeyValue().toByteArray(),
                            aesEaxKey.getParams().getIvSize());
                case 4:
                    AesGcmKey aesGcmKey = (AesGcmKey) abstractMessageLite;
                    return new AesGcmJce(aesGcmKey.getKeyValue().toByteArray());
                case 5:
                    AesGcmSivKey aesGcmSivKey = (AesGcmSivKey) abstractMessageLite;
                    return new AesGcmSiv(aesGcmSivKey.getKeyValue().toByteArray());
                case 6:
                    ChaCha20Poly1305Key chaCha20Poly1305Key = (ChaCha20Poly1305Key) abstractMessageLite;
                    // The XChaCha branch below uses this same constructor but passes 1 where this
                    // branch passes 0.
                    return new ChaCha20Poly1305(
                            chaCha20Poly1305Key.getKeyValue().toByteArray(), 0);
                case 7:
                    // The key URI both selects the registered KMS client and names the key inside
                    // it; the client is cast to AndroidKeystoreKmsClient, so a different client
                    // type registered for that URI raises ClassCastException.
                    String keyUri = ((KmsAeadKey) abstractMessageLite).getParams().getKeyUri();
                    return ((AndroidKeystoreKmsClient) KmsClients.get(keyUri)).getAead(keyUri);
                case 8:
                    KmsEnvelopeAeadKey kmsEnvelopeAeadKey = (KmsEnvelopeAeadKey) abstractMessageLite;
                    String kekUri = kmsEnvelopeAeadKey.getParams().getKekUri();
                    // Pairs the DEK template from the params with a KEK AEAD, which is found
                    // through kekUri in the same way as the branch above.
                    return new KmsEnvelopeAead(
                            ((KmsEnvelopeAeadKey) abstractMessageLite)
                                    .getParams()
                                    .getDekTemplate(),
                            ((AndroidKeystoreKmsClient) KmsClients.get(kekUri)).getAead(kekUri));
                case 9:
                    XChaCha20Poly1305Key xChaCha20Poly1305Key = (XChaCha20Poly1305Key) abstractMessageLite;
                    return new ChaCha20Poly1305(
                            xChaCha20Poly1305Key.getKeyValue().toByteArray(), 1);
                case 10:
                    AesSivKey aesSivKey = (AesSivKey) abstractMessageLite;
                    return new AesSiv(aesSivKey.getKeyValue().toByteArray());
                // Class id 11 and any unlisted id land here, and the key is treated as an AES-CMAC
                // key.
                default:
                    AesCmacKey aesCmacKey = (AesCmacKey) abstractMessageLite;
                    return new PrfMac(
                            new PrfAesCmac(aesCmacKey.getKeyValue().toByteArray()),
                            aesCmacKey.getParams().getTagSize());
            }
        }
        // Reached only when no factory is registered for cls, because every switch branch returns
        // or throws.
        StringBuilder sb = new StringBuilder("Requested primitive class ");
        sb.append(cls.getCanonicalName());
        sb.append(" not supported.");
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Runs the job synchronously on the calling thread, but only when local caching is on, the
     * user is not logged out and the PlainDB is open. Otherwise the given value comes back
     * untouched, so callers pass in what they want returned when the cache is skipped.
     */
    public final Object addDBJob(BaseDataSource$DBJob baseDataSource$DBJob, Serializable serializable) {
        Logger.dev(
            "BaseDataSource::addDbJob(). useCaching: " +
            getContext$sendbird_release().getUseLocalCache() +
            ", currentUser: " +
            getContext$sendbird_release().currentUser +
            ", db opened: " +
            ((PlainDB) getDb$sendbird_release()).isOpened);
        return (getContext$sendbird_release().getUseLocalCache() && !getContext$sendbird_release().isLoggedOut() && ((PlainDB) getDb$sendbird_release()).isOpened) ? run(baseDataSource$DBJob, serializable) : serializable;
    }

    /**
     * Being synchronized, concurrent failing jobs enter one at a time. The clearing block runs
     * only when setUseLocalCaching(false) returns true.
     */
    public final synchronized void clearUseLocalCaching(
            Throwable exception, boolean clearCache) {
        Logger.w(new Object[]{Log.getStackTraceString(exception)});
        if (getContext$sendbird_release().setUseLocalCaching(false)) {
            Logger.dev(Intrinsics.stringPlus("clearCachedData: ", Boolean.valueOf(clearCache)));
            if (clearCache) {
                ApplicationStateHandler applicationStateHandler = SendbirdChat.applicationStateHandler;
                // Clears the data on the caller's thread and blocks it, so run waits here before
                // it returns its default.
                SendbirdException exceptionBlocking = SendbirdChat.clearCachedDataBlocking$sendbird_release(getContext$sendbird_release().applicationContext);
                Logger.d("++ clearing cached data finished.");
                Logger.dev(Intrinsics.stringPlus("++ clearing cached data error: ", Log.getStackTraceString(exceptionBlocking)));
            }
        }
    }

    /**
     * Returns the job's result, or obj when the DB is closed, the DAO is null or the job returns
     * null, so a null result looks the same as a skipped job. Failures are caught and obj is
     * returned: a full database only turns off local caching, while any other Throwable also
     * clears the cached data.
     */
    public final Object run(BaseDataSource$DBJob baseDataSource$DBJob, Object obj) {
        try {
            Logger.dev(Intrinsics.stringPlus("BaseDataSource::run(). db opened: ", Boolean.valueOf(((PlainDB) getDb$sendbird_release()).isOpened)));
            if (!((PlainDB) getDb$sendbird_release()).isOpened) {
                return obj;
            }
            BaseDao dao = getDao();
            if (dao == null) {
                return obj;
            }
            Object result = baseDataSource$DBJob.call(dao);
            if (result == null) {
                return obj;
            }
            return result;
        } catch (SQLiteFullException e) {
            clearUseLocalCaching(e, false);
            return obj;
        } catch (Throwable e) {
            clearUseLocalCaching(e, true);
            return obj;
        }
    }

    /**
     * Unlike addDBJob, this skips the caching and logout checks and only needs the PlainDB to be
     * open.
     */
    public final Object addDBJobForced(Serializable defaultValue, boolean runOnExecutor, BaseDataSource$DBJob job) {
        Logger.dev(Intrinsics.stringPlus("BaseDataSource::addDbJobForced(). db opened: ", Boolean.valueOf(((PlainDB) getDb$sendbird_release()).isOpened)));
        if (!((PlainDB) getDb$sendbird_release()).isOpened) {
            return defaultValue;
        }
        if (runOnExecutor) {
            // Runs the job on the DB executor and waits for its result; falls back to a direct run on failure.
            try {
                // get() blocks the caller until the executor finishes the job; mSubMenus must hold
                // the executor from the data-source constructor.
                return ((ExecutorService) this.mSubMenus)
                        .submit(new BaseDataSource$$ExternalSyntheticLambda0(this, job, defaultValue, 1)).get();
            } catch (Throwable e) {
                // Any failure here, including interruption or an error from the job, is only
                // logged before the direct run below.
                Logger.dev(e);
            }
        }
        // Reached when runOnExecutor is false or the executor path threw; the job then runs on the
        // calling thread.
        return run(job, defaultValue);
    }

    /**
     * The animator operations are left entirely to subclasses, and nothing in this class calls
     * them.
     */
    public abstract void startAnimator();

    public abstract void invalidateSpecValues();

    public abstract void cancelAnimatorImmediately();

    public abstract void requestCancelAnimatorAfterCurrentCycle();

    public abstract void registerAnimatorsCompleteCallback(
            MaterialCheckBox$1 animatorCompleteCallback);

    public abstract void unregisterAnimatorsCompleteCallback();

    public abstract String getKeyType();

    /**
     * Returning null makes run skip the job and hand back the default value.
     */
    public abstract BaseDao getDao();

    /**
     * Implementations must return a PlainDB, because every caller casts the result to read
     * isOpened.
     */
    public abstract DB getDb$sendbird_release();

    public abstract SendbirdContext getContext$sendbird_release();

    public abstract HmacKeyManager$2 keyFactory();
}
