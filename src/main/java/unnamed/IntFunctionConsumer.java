/*
 * Adapts an IntFunction and a Consumer into one IntConsumer: each int is mapped first, then the
 * result is passed on.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class IntFunctionConsumer implements IntConsumer {
    public final int kind;
    public final Consumer consumer;
    public final IntFunction mapper;

    public IntFunctionConsumer(Consumer consumer, IntFunction intFunction, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.mapper = intFunction;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int value) {
        int kind = this.kind;
        // Both branches do the same work, so kind does not change the outcome; with mapper i -> i
        // * 2, accept(3) hands 6 to consumer.
        switch (kind) {
            case 0:
                this.consumer.accept(this.mapper.apply(value));
                return;
            default:
                this.consumer.accept(this.mapper.apply(value));
                return;
        }
    }
}
