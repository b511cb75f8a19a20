/*
 * Resolves a named class once during static initialization, caches it and wraps it in a TypeKey;
 * actionPerformed then asks that TypeKey to load a second named class.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class LazyClassAction extends AbstractAction {
    private static Class cachedClass;
    /**
     * cachedClass is still null during static initialization, so loadClass runs here and fills the
     * cache.
     */
    private static TypeKey delegate = TypeKey.fromClass(cachedClass != null ? cachedClass : (cachedClass = LazyClassAction.loadClass(StringTable9.strings[875])));

    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException classNotFoundException) {
            // The lookup failure is rethrown as an Error with the original exception kept as its
            // cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classNotFoundException);
        }
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        delegate.loadClass(StringTable9.strings[862]);
        throw null;
    }
}
