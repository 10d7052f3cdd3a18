// R8 host class: the optimised build moved Koin's named() qualifier into bolts.CancellationToken (the Bolts library
// is not on the class path); it hands on to org.koin.core.qualifier.named.
package bolts;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

public final class CancellationToken {
    private CancellationToken() {}

    public static StringQualifier named(String name) {
        return QualifierKt.named(name);
    }
}
