/*
 * Abstract NamedDeserializer base that only declares three private fields and no methods.
 */
package unnamed;

public abstract class AbstractUserCache implements NamedDeserializer {
    private ItemHolder profiles;
    private FloatingOrbRenderer lookupIndex;
    private ShapePattern jsonStore;
}
