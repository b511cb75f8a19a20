/*
 * Holds a Class and an InfoScreen on top of NamedObject, adding no methods.
 */
package unnamed;

public final class ClassRegistryEntry extends NamedObject {
    private Class type;
    private InfoScreen factory;
}
