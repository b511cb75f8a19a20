package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The classes that the windows associate with themselves when they load, kept in load order.
 */
public final class ClassDefinitionResolver {
    public static final Set<Class> associations = new LinkedHashSet<Class>();

    public static void addClassAssociation(Class type) {
        associations.add(type);
    }
}
