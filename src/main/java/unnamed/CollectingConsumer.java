/*
 * Adapts an IOConsumer to a plain Consumer by catching each IOException so it does not escape. A
 * shared counter gives every accepted element an index, and on failure the index and exception go
 * through a BiFunction whose result is added to a list held in a shared AtomicReference.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class CollectingConsumer implements Consumer {
    public final AtomicInteger counter;
    public final IOConsumer consumer;
    public final BiFunction errorMapper;
    public final AtomicReference errors;

    public CollectingConsumer(IOConsumer iOConsumer, AtomicReference atomicReference, IndexedExceptionFactory exceptionFactory, AtomicInteger atomicInteger) {
        this.consumer = iOConsumer;
        this.errors = atomicReference;
        this.errorMapper = exceptionFactory;
        this.counter = atomicInteger;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        try {
            this.consumer.accept(obj);
        } catch (IOException e) {
            // The list is created only on the first failure, so the reference stays null when
            // every element succeeds.
            if (this.errors.get() == null) {
                this.errors.set(new ArrayList());
            }
            // With a null mapper the failure is dropped without an entry, although the list may
            // already have been created.
            if (this.errorMapper != null) {
                ((List) this.errors.get()).add(StreamAndLocaleHelpers.applyBiFunction(Integer.valueOf(this.counter.get()), e, this.errorMapper));
            }
        }
        // The counter advances after both success and caught IOException, so the third element
        // gets index 2 even if the first two failed; an unchecked exception leaves accept before
        // this line and skips the increment.
        this.counter.incrementAndGet();
    }
}
