/*
 * Defines a block with a tile entity that drops nothing, is not a full cube and gives no weak
 * power.
 */
package unnamed;

import java.util.Random;

public final class PassiveMobSpawner extends TransparentBlock {

    private TileEntityEmitter emitter;
    private CustomColors customColors;
    private LoadingProgressBar progressBar;

    @Override
    public final int quantityDropped(final Random random) {
        return 0;
    }

    public PassiveMobSpawner(final Material3 material3, final boolean stepSound) {
        super(LiteralStrings.strings[84], material3, stepSound);
        // The path type is set to the default after the superclass constructor has run.
        this.blockPathway = GameObjectType.defaultType;
    }

    @Override
    public final boolean isFullCube() {
        return false;
    }

    @Override
    public final int getWeakPower() {
        return 0;
    }

    @Override
    public final boolean hasTileEntity2() {
        return true;
    }
}
