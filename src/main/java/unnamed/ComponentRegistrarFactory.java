/*
 * A Firebase ComponentFactory that hands the ComponentContainer to one static registrar method,
 * chosen by the fixed index. It returns whatever that method returns, so the type of the created
 * component depends entirely on the index.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/**
 * Creates Firebase component instances; the index selects which registrar's factory is used.
 */
public final class ComponentRegistrarFactory implements ComponentFactory {
    public final int index;

    public ComponentRegistrarFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Indices 0 to 9 each map to one method. Any other value, including a negative one, falls
        // to DefaultUserAgentPublisher.a.
        switch (index) {
            case 0: return AbtRegistrar.a(container);
            case 1: return ExecutorsRegistrar.g(container);
            // ExecutorsRegistrar supplies four entries here, indices 1 to 4, each through a
            // different method.
            case 2: return ExecutorsRegistrar.e(container);
            case 3: return ExecutorsRegistrar.a(container);
            case 4: return ExecutorsRegistrar.d(container);
            case 5: return DatabaseRegistrar.a(container);
            case 6: return TransportRegistrar.c(container);
            case 7: return TransportRegistrar.b(container);
            case 8: return TransportRegistrar.a(container);
            case 9: return FirebaseInstallationsRegistrar.a(container);
            default: return DefaultUserAgentPublisher.a(container);
        }
    }
}
