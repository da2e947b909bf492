/*
 * Creates a new MaxSegmentCollectionImpl.BuilderImpl on each call and returns it as the public
 * MaxSegmentCollection.Builder type.
 */
package unnamed;

import com.applovin.impl.mediation.MaxSegmentCollectionImpl;
import com.applovin.mediation.MaxSegmentCollection;

public abstract class MaxSegmentCollectionFactory {
    public static MaxSegmentCollection.Builder createBuilder() {
        return new MaxSegmentCollectionImpl.BuilderImpl();
    }
}
