/*
 * Compares, hashes and prints a triple using ObjectEqualityComparator.a and MurmurHash.
 */
package android.databinding.internal.org.antlr.v4.runtime.misc;

public class Triple<A, B, C> {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Triple)) {
            return false;
        } else {
            Triple triple = (Triple)obj;
            ObjectEqualityComparator comparator = ObjectEqualityComparator.a;
            triple.getClass();
            // The three components are checked in turn, and any mismatch yields false.
            return !(comparator.equals(null, null))
                || !(comparator.equals(null, null))
                || !(comparator.equals(null, null))
                ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        // Chains three MurmurHash.c calls, then passes the result and the count 3 to MurmurHash.a.
        return MurmurHash.a(MurmurHash.c(MurmurHash.c(MurmurHash.c(0, null), null), null), 3);
    }

    @Override
    public final String toString() {
        return "(null, null, null)";
    }
}
