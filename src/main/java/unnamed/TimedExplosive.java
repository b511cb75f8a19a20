package unnamed;

import java.util.List;

/**
 * The hopper cart, the rail cart of type 5 (registry id 46). It has the chest cart's inventory
 * with five slots, which a right click opens in the hopper window, and while no powered activator
 * rail has switched it off it fills them as the hopper block does: from a container above it, or
 * from an item entity above or inside it, with a pause of four ticks after each item it takes.
 */
public class TimedExplosive extends InventoryEntity implements MinecartHopper, Bounded {

    private boolean enabled = true;
    private int cooldown = -1;

    public TimedExplosive(World world) {
        super(world);
    }

    public TimedExplosive(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public final int fetchResult() {
        return 5;
    }

    @Override
    public final int getHeight() {
        return 5;
    }

    @Override
    public final boolean accept(Entity entity) {
        if (!this.world.isRemote && entity instanceof AbstractLivingEntity) {
            ((AbstractLivingEntity) entity).onAction(this);
        }
        return true;
    }

    // the activator rail's state: powered switches the pull off
    @Override
    public final void setActive(boolean powered) {
        this.enabled = !powered;
    }

    @Override
    public final void onUpdate() {
        super.onUpdate();
        if (!this.world.isRemote && this.isAlive() && this.enabled && --this.cooldown <= 0) {
            this.cooldown = 0;
            if (StorageChest.canFill(this) || this.pickUpItem()) {
                this.cooldown = 4;
            }
        }
    }

    private boolean pickUpItem() {
        List items = this.world.getEntitiesOfClassInBox(Balloon.class, this.boundingBox.expand(0.25D, 0.0D, 0.25D), EntitySelector.ANY_OF_CLASS);
        return !items.isEmpty() && StorageChest.transferItem(this, (Balloon) items.get(0));
    }

    // The hopper code reads getZ as the height and getY as the third axis, as the hopper block
    // gives them.
    @Override
    public final double getX() {
        return this.posX;
    }

    @Override
    public final double getY() {
        return this.posZ;
    }

    @Override
    public final double getZ() {
        return this.posY;
    }

    @Override
    public final World getWorld() {
        return this.world;
    }
}
