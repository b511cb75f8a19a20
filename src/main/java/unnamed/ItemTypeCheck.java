/*
 * Computes a power output from the entities inside the block's bounding box, picked by the check
 * mode fixed at construction. getStrongPower gathers the entities and yields 15 or 0, getWeakPower
 * maps a value of 1 to 15, and isProvidingPower reduces any positive value to 1. The three
 * connection methods at the end only forward to these.
 */
package unnamed;

import java.util.List;

public final class ItemTypeCheck
extends AbstractConnectingBlock {
    private CheckMode mode;
    private WrappedHolder tint;
    private ResourceLocation label;
    private Material3 container;

    public ItemTypeCheck(String name, Material3 material3, CheckMode checkMode) {
        super(name, material3);
        this.mode = checkMode;
    }

    @Override
    public final int getStrongPower(World abstractWorld, int x, int y, int z) {
        // Stays null when the mode matches none of the three checks, which leads straight to 0.
        List list = null;
        if (this.mode == CheckMode.ALL) {
            AABB boundingBox2 = this.getBoundingBoxAt(x, y, z);
            Entity entity2 = null;
            // ALL collects every kind of entry in the box, with no entity excluded and no
            // selector.
            list = abstractWorld.collectEntriesInBox(entity2, boundingBox2, null);
        }
        if (this.mode == CheckMode.LIVING) {
            Class targetClass = LivingEntity.class;
            AABB boundingBox2 = this.getBoundingBoxAt(x, y, z);
            list = abstractWorld.getEntitiesOfClassInBox(targetClass, boundingBox2, (EntitySelector)null);
        }
        if (this.mode == CheckMode.ENTITY) {
            Class targetClass = Entity.class;
            AABB boundingBox2 = this.getBoundingBoxAt(x, y, z);
            list = abstractWorld.getEntitiesOfClassInBox(targetClass, boundingBox2, (EntitySelector)null);
        }
        // any entity that passes the check fully powers the block
        if (list != null && !list.isEmpty()) {
            for (Entity entity2 : (List<Entity>)list) {
                // Entities reporting true here are skipped, and the first one that does not ends
                // the scan with 15.
                if (entity2.isInsideWallCheck()) continue;
                return 15;
            }
        }
        return 0;
    }

    @Override
    public final int getWeakPower(int value) {
        if (value == 1) {
            return 15;
        }
        return 0;
    }

    @Override
    public final int isProvidingPower(int value) {
        if (value > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int getStateConnection(World world, int x, int y, int z) {
        return this.getStrongPower(world, x, y, z);
    }

    @Override
    public final int getConnectionFlag(int meta) {
        return this.getWeakPower(meta);
    }

    @Override
    public final int getSideMeta(int state) {
        return this.isProvidingPower(state);
    }
}
