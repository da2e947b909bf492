/*
 * A Guava Function over a graph held as an Object and cast on each call. Kind 2 treats the source
 * as a Network and returns its i(input). Every other kind treats it as a ValueGraph and returns
 * the value that h gives for the EndpointPair's endpoints b and c.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class GraphFunction implements Function {
    public final int kind;
    public final Object source;

    public GraphFunction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        // Any kind other than 2 uses the ValueGraph branch, so the source must then be a
        // ValueGraph or the cast fails.
        switch (kind) {
            case 2:
                return ((Network) source).i(input);
            default: {
                // Value of the edge between the pair's endpoints; it must exist
                ValueGraph graph = (ValueGraph) source;
                EndpointPair pair = (EndpointPair) input;
                Object value = graph.h(pair.b, pair.c);
                // A null result from h throws NullPointerException here rather than being
                // returned.
                Objects.requireNonNull(value);
                return value;
            }
        }
    }
}
