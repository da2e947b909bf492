/*
 * Adapts one captured object into a Firebase ComponentFactory. create passes that object and the
 * requesting container to one of five static Component methods, chosen by the type code fixed at
 * construction.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryDispatch implements ComponentFactory {
    public final Object target;
    public final int type;

    public ComponentFactoryDispatch(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int i = this.type;
        Object obj = this.target;
        // Codes 0 to 3 map to c, e, d and b, and any other code falls to a; whatever the chosen
        // call returns is handed back as the created instance.
        switch (i) {
            case 0:
                return Component.c(obj, componentContainer);
            case 1:
                return Component.e(obj, componentContainer);
            case 2:
                return Component.d(obj, componentContainer);
            case 3:
                return Component.b(obj, componentContainer);
            default:
                return Component.a(obj, componentContainer);
        }
    }
}
