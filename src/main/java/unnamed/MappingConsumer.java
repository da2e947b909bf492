/*
 * Consumer that passes each element through the stored mapper via
 * ConcurrentStreamHelpers.applyFunction and hands the result to a downstream consumer.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

public final class MappingConsumer implements Consumer {
    public final Consumer downstream;
    public final int mode;
    public final Function mapper;

    @Override
    public final void accept(Object object) {
        // Mode 0 and every other mode take the same path, so the mode value does not change the
        // output.
        switch(this.mode) {
            case 0:
                this.downstream.accept(ConcurrentStreamHelpers.applyFunction(object, this.mapper));
                return;
        }
        this.downstream.accept(ConcurrentStreamHelpers.applyFunction(object, this.mapper));
    }

    public MappingConsumer(Consumer downstream, Function mapper, int mode) {
        this.mode = mode;
        this.downstream = downstream;
        this.mapper = mapper;
    }
}
