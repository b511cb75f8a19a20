/*
 * A block of the default material, placed in the default-state creative tab.
 */
package unnamed;

public final class DefaultStateHolder extends Block {

    public DefaultStateHolder() {
        super(Material3.defaultMaterial);
        setCreativeTab(GameObjectType.defaultState);
    }
}
