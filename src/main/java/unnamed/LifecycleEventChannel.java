/*
 * Bridges lifecycle callbacks into a coroutine producer: each event the observed Lifecycle reports
 * is passed, as it arrives, to the stored ProducerScope's q method. The object keeps no state
 * besides that scope.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.channels.ProducerScope;

public final class LifecycleEventChannel implements LifecycleEventObserver {
    public final ProducerScope producerScope;

    public LifecycleEventChannel(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        this.producerScope.q(event);
    }
}
