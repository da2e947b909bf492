/*
 * Firebase component factory that builds its instance from a stored name and source object through
 * one of two static helpers chosen by kind.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class LibraryComponentFactory
implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object source;

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Kind 0 treats source as a LibraryVersionComponent.VersionExtractor; any other kind
        // treats it as a Component and goes through ComponentMonitor.a. Source must match the kind
        // or the cast fails.
        switch (this.kind) {
            case 0: {
                return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor) this.source, componentContainer);
            }
        }
        return ComponentMonitor.a(this.name, (Component) this.source, componentContainer);
    }

    public LibraryComponentFactory(String name, Object source, int kind) {
        this.kind = kind;
        this.name = name;
        this.source = source;
    }
}
