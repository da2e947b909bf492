/*
 * Supplies a fixed value on each get(): kind 0 yields null and every other kind yields the shared
 * immutable empty set from Collections.emptySet().
 */
package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class NullOrEmptyProvider implements Provider {
    public final int kind;

    public NullOrEmptyProvider(int kind) {
        this.kind = kind;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return Collections.emptySet();
        }
    }
}
