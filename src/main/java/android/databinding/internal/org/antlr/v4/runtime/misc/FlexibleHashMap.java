/*
 * Keeps key-value pairs in an array of linked-list buckets, tracked by three public fields: the
 * buckets, an entry count and a growth threshold. For a non-null key, put compares the count with
 * the threshold and calls a() to double the array when the count is above it. a() walks every old
 * bucket, calls put once per element, and then writes back the saved count so that resizing leaves
 * it unchanged. size, isEmpty, toString, values and hashCode read the same bucket array in index
 * order. The other Map views and bulk operations throw UnsupportedOperationException.
 */
package android.databinding.internal.org.antlr.v4.runtime.misc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class FlexibleHashMap<K, V> implements Map<K, V> {
    public static class Entry<K, V> {
        @Override
        public final String toString() {
            throw null;
        }
    }

    // buckets
    public LinkedList[] b;
    // number of entries
    public int c;
    // size above which the buckets are grown
    public int d;

    // Doubles the bucket array and raises the threshold.
    public final void a() {
        LinkedList[] oldBuckets = b;
        int i = oldBuckets.length * 2;
        LinkedList[] newBuckets = new LinkedList[i];
        b = newBuckets;
        // The threshold is three quarters of the new length, so 16 buckets grow to 32 with a
        // threshold of 24.
        d = (int)((i) * 0.75D);
        // The count is saved before the re-insertion loop and restored after it, so growing never
        // changes size().
        int j = c;
        int oldLength = oldBuckets.length;
        for (int k = 0; k < oldLength; k++) {
            LinkedList bucket = oldBuckets[k];
            if (bucket != null) {
                Iterator iterator = bucket.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        // A null element ends the walk of that bucket only, and the remaining
                        // buckets are still visited.
                        break;
                    }
                    put(null, null);
                }
            }
        }
        c = j;
    }

    @Override
    public final void clear() {
        // The old array is replaced with 16 empty slots instead of each list being cleared in
        // place.
        LinkedList[] newArray = new LinkedList[16];
        b = newArray;
        c = 0;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // put never stores a null key, so a null lookup can answer false without touching the
        // buckets.
        if (obj != null) {
            throw null;
        } else {
            return false;
        }
    }

    @Override
    public final boolean containsValue(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Set entrySet() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean equals(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final V get(Object obj) {
        // A null key is never stored, so null is returned directly.
        if (obj != null) {
            throw null;
        } else {
            return null;
        }
    }

    @Override
    public final int hashCode() {
        LinkedList[] linkedListArray = b;
        int length = linkedListArray.length;
        for (int i = 0; i < length; i++) {
            LinkedList list = linkedListArray[i];
            if (list != null) {
                for (Entry entry : (LinkedList<Entry>) list) {
                    if (entry != null) {
                        throw null;
                    } else {
                        break;
                    }
                }
            }
        }
        // The result depends only on the entry count, which is passed with 0 to MurmurHash.a.
        return MurmurHash.a(0, c);
    }

    @Override
    public final boolean isEmpty() {
        return c == 0;
    }

    @Override
    public final Set keySet() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object put(Object k, Object v) {
        // Null keys are dropped, so nothing is stored, the count stays the same and null is
        // returned.
        if (k == null) {
            return null;
        }
        int bucket = c;
        // The comparison is strict, so if d is 12, growth starts only once c reaches 13.
        if (bucket > d) {
            a();
        }

        throw null;
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final V remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return c;
    }

    @Override
    public final String toString() {
        // An empty map prints as {} without scanning any bucket.
        if (c == 0) {
            return "{}";
        } else {
            StringBuilder sb = new StringBuilder("{");
            boolean first = true;
            for (LinkedList list : b) {
                if (list != null) {
                    for (Entry entry : (LinkedList<Entry>) list) {
                        if (entry == null) {
                            break;
                        }
                        // The flag leaves out the separator before the first entry, which gives
                        // "{x, y}" rather than "{, x, y}".
                        if (first) {
                            first = false;
                        } else {
                            sb.append(", ");
                        }
                        sb.append(entry.toString());
                    }
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }

    @Override
    public final Collection values() {
        // The list is presized to the entry count, and one null element is appended per entry in
        // bucket index order.
        ArrayList collection = new ArrayList(c);
        for (LinkedList list : b) {
            if (list != null) {
                for (Entry entry : (LinkedList<Entry<K, V>>) list) {
                    // Unlike toString, this loop does not stop at a null element: getClass() on it
                    // raises NullPointerException.
                    entry.getClass();
                    collection.add(null);
                }
            }
        }
        return collection;
    }
}
