/*
 * Holds stateless static helpers of four kinds. One group maps a small int code to bracket
 * characters, flags, a priority or a name, throwing NullPointerException through throw null for
 * codes it does not handle. A second group grows a caller's StringBuilder and registers the text
 * with a ConfigurableProvider, often returning a fresh builder so the caller can start the next
 * entry at once. The rest push values into Compose composers, build ASN.1 identifiers, or combine
 * int sums for digest rounds.
 */
package kotlinx.coroutines.rx2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.CombinedModifier$toString$1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import arrow.core.EitherKt;

import com.stripe.android.ui.core.elements.PhoneNumberFormatter;

import common.services.ColorId;

import java.io.IOException;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import okio.Utf8;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.crypto.digests.MD4Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.RIPEMD320Digest;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class Mode$EnumUnboxingLocalUtility {
    /**
     * Codes 1 and 3 give '{' and codes 2 and 4 give '['. For example, getBegin(3) returns '{', and
     * getBegin(0) throws NullPointerException.
     */
    public static char getBegin(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    return '{';
                }
                if (mode == 4) {
                    return '[';
                }
                // throw null raises NullPointerException, which is the only outcome for a code
                // outside 1 to 4.
                throw null;
            } else {
                return '[';
            }
        } else {
            return '{';
        }
    }

    /**
     * Mirrors getBegin, so for any code from 1 to 4, getBegin and getEnd return a matching pair,
     * such as '[' and ']' for code 4.
     */
    public static char getEnd(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    return '}';
                }
                if (mode == 4) {
                    return ']';
                }
                throw null;
            } else {
                return ']';
            }
        } else {
            return '}';
        }
    }

    /**
     * True exactly for the '[' codes, 2 and 4, and false for 1 and 3.
     */
    public static boolean getIsStable(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    return false;
                }
                if (mode == 4) {
                    return true;
                }
                throw null;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * True for codes 3 and 4 and false for 1 and 2, so together with getIsStable each of the four
     * codes has a distinct pair of flags.
     */
    public static boolean getIsSynthesized(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    return true;
                }
                if (mode == 4) {
                    return true;
                }
                throw null;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Accepts one more code than the methods above: codes 1 to 5 map to their code plus one, so
     * getPriority(4) returns 5; any other code throws.
     */
    public static int getPriority(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    if (mode == 4) {
                        return 5;
                    }
                    if (mode == 5) {
                        return 6;
                    }
                    throw null;
                }
                return 4;
            }
            return 3;
        }
        return 2;
    }

    public static int m(ColorId colorId, int result, int prime) {
        // One hash-accumulation step: with a hashCode of 7, result 3 and prime 31, it returns 310.
        // Int overflow wraps silently.
        return (colorId.hashCode() + result) * prime;
    }

    /**
     * The passed builder ends up holding the key that was registered, and the returned builder
     * starts with other, ready for the next entry.
     */
    public static StringBuilder m$1(StringBuilder sb, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String value, String other) {
        sb.append(oid);
        provider.addAlgorithm(sb.toString(), value);
        return new StringBuilder().append(other);
    }

    public static String stringValueOf(int mode) {
        // Unlike the getters above, an unknown code does not throw and instead yields the text
        // "null". For example, code 2 gives "FIRST_OR_DEFAULT".
        return mode != 1 ? mode != 2 ? mode != 3 ? mode != 4 ? "null" : "SINGLE" : "LAST" : "FIRST_OR_DEFAULT" : "FIRST";
    }

    /**
     * Passes the measure policy, density, layout direction and view configuration, each with its
     * setter, to EitherKt.set_impl in that order. Then it calls enableReusing on the first
     * composer only and wraps composer5.
     */
    public static SkippableUpdater m(ComposerImpl composer, MeasurePolicy measurePolicy, CombinedModifier$toString$1 measurePolicySetter, ComposerImpl composer2, Density localDensity, CombinedModifier$toString$1 densitySetter, ComposerImpl composer3, LayoutDirection localLayoutDirection, CombinedModifier$toString$1 layoutDirectionSetter, ComposerImpl composer4, ViewConfiguration localViewConfiguration, CombinedModifier$toString$1 viewConfigurationSetter, ComposerImpl composer5) {
        EitherKt.set_impl(composer, measurePolicy, measurePolicySetter);
        EitherKt.set_impl(composer2, localDensity, densitySetter);
        EitherKt.set_impl(composer3, localLayoutDirection, layoutDirectionSetter);
        EitherKt.set_impl(composer4, localViewConfiguration, viewConfigurationSetter);
        composer.enableReusing();
        return new SkippableUpdater(composer5);
    }

    /**
     * Single-value form of the method above, calling enableReusing on the composer that received
     * the value.
     */
    public static SkippableUpdater m(ComposerImpl composer, ViewConfiguration localViewConfiguration, CombinedModifier$toString$1 viewConfigurationSetter, ComposerImpl composer2) {
        EitherKt.set_impl(composer, localViewConfiguration, viewConfigurationSetter);
        composer.enableReusing();
        return new SkippableUpdater(composer2);
    }

    public static String m(IOException e, StringBuilder sb) {
        // If getMessage returns null, StringBuilder appends the text "null".
        sb.append(e.getMessage());
        return sb.toString();
    }

    public static String m(Exception e, StringBuilder sb) {
        // toString normally includes the exception class name as well as its message.
        sb.append(e.toString());
        return sb.toString();
    }

    public static String m(String prefix, ASN1ObjectIdentifier oid, String suffix) {
        return new StringBuilder(prefix).append(oid).append(suffix).toString();
    }

    /**
     * Appends only the element count, not the elements themselves.
     */
    public static String m(ASN1Sequence sequence, StringBuilder sb) {
        sb.append(sequence.size());
        return sb.toString();
    }

    /**
     * Here the builder forms the value and key is the name, the reverse of the next two methods.
     * The returned builder is empty.
     */
    public static StringBuilder m(StringBuilder sb, String first, String second, ConfigurableProvider provider, String key) {
        sb.append(first);
        sb.append(second);
        provider.addAlgorithm(key, sb.toString());
        return new StringBuilder();
    }

    /**
     * The builder's contents become the registered name.
     */
    public static StringBuilder m(StringBuilder sb, String part, ConfigurableProvider provider, String value, String other) {
        sb.append(part);
        provider.addAlgorithm(sb.toString(), value);
        return new StringBuilder(other);
    }

    public static StringBuilder m(StringBuilder sb, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String value, String other) {
        sb.append(oid);
        provider.addAlgorithm(sb.toString(), value);
        return new StringBuilder(other);
    }

    public static StringBuilder m(ConfigurableProvider provider, String key, String value, String other) {
        provider.addAlgorithm(key, value);
        return new StringBuilder(other);
    }

    /**
     * Produces a one-entry map with map nested under key.
     */
    public static Map m(String key, Map map) {
        return MapsKt.mapOf(new Pair(key, map));
    }

    public static Pair m(String depPlusCode, String depFullCode, String fullPattern, String folderFormat) {
        // Builds a PhoneNumberFormatter.Metadata from the first three arguments and passes it to
        // Utf8.to along with folderFormat.
        return Utf8.to(folderFormat, new PhoneNumberFormatter.Metadata(depPlusCode, depFullCode, fullPattern));
    }

    public static ASN1ObjectIdentifier m(String identifier) {
        // Returns the interned instance rather than the newly built one.
        return new ASN1ObjectIdentifier(identifier).intern();
    }

    public static ASN1ObjectIdentifier m(String name, ASN1ObjectIdentifier base, String name2, ASN1ObjectIdentifier base2) {
        // Only the second identifier is returned, but the first constructor still runs and can
        // throw on bad input.
        new ASN1ObjectIdentifier(name, base);
        return new ASN1ObjectIdentifier(name2, base2);
    }

    public static void m(String primaryPrefix, String primarySuffix, ConfigurableProvider provider, String otherPrefix, ASN1ObjectIdentifier otherSuffix) {
        // Uses the three-argument addAlgorithm, with the two primary strings joined into one
        // value.
        provider.addAlgorithm(otherPrefix, otherSuffix, primaryPrefix + primarySuffix);
    }

    /**
     * Same as the builder-returning form above, but the builder is left holding first and second
     * appended.
     */
    public static void m_3(StringBuilder sb, String first, String second, ConfigurableProvider provider, String key) {
        sb.append(first);
        sb.append(second);
        provider.addAlgorithm(key, sb.toString());
    }

    /**
     * The builder's contents become the value registered under key.
     */
    public static void m(StringBuilder sb, String part, ConfigurableProvider provider, String key) {
        sb.append(part);
        provider.addAlgorithm(key, sb.toString());
    }

    /**
     * The builder's contents, ending in the identifier, become the name registered for value.
     */
    public static void m(StringBuilder sb, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String value) {
        sb.append(oid);
        provider.addAlgorithm(sb.toString(), value);
    }

    public static int m(int lane, int codeWord, RIPEMD160Digest rightS, int rightOffset, int leftOffset) {
        // Passes lane plus codeWord and rightOffset to RL, then adds leftOffset to its result. All
        // int additions wrap on overflow.
        return rightS.RL(lane + codeWord, rightOffset) + leftOffset;
    }

    public static int m(int lane, int codeWord, RIPEMD320Digest rightS, int rightOffset, int leftOffset) {
        return rightS.RL(lane + codeWord, rightOffset) + leftOffset;
    }

    public static int m(int lane, int codeWord, int shift, MD4Digest sum, int xOff) {
        // Unlike the MD5 form below, nothing is added after rotateLeft.
        return sum.rotateLeft(lane + codeWord + shift, xOff);
    }

    public static int m(int lane, int codeWord, int shift, MD5Digest sum, int aPrime, int bPrime) {
        // Passes the three-term sum and aPrime to rotateLeft, then adds bPrime to its result.
        return sum.rotateLeft(lane + codeWord + shift, aPrime) + bPrime;
    }

    public static int m(int lane, int codeWord, int shift, RIPEMD160Digest rightS, int rightOffset, int leftOffset) {
        // Three-term form of the two-term RIPEMD160 helper above.
        return rightS.RL(lane + codeWord + shift, rightOffset) + leftOffset;
    }

    public static int m(int lane, int codeWord, int shift, RIPEMD320Digest rightS, int rightOffset, int leftOffset) {
        // Three-term form of the two-term RIPEMD320 helper above.
        return rightS.RL(lane + codeWord + shift, rightOffset) + leftOffset;
    }
}
