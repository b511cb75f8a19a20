/*
 * Equips a living entity standing one cell ahead of the source with a one-item copy of the stack.
 * If no entity qualifies, it falls back to the parent behaviour.
 */
package unnamed;

import java.util.List;

public final class TargetSelector2 extends SplashEffectSpawner {

	@Override
	public final ItemStack addRandomSpread(BlockRenderer2 source, ItemStack item) {
        Direction facing;
        // The facing comes from source.getX(). The target cell is that facing's offset added to
        // getZ, getMetadata and getY in turn.
        int xx = (facing = ChestBlock.getDirectionFromMeta(source.getX())).offsetX + source.getZ();
        int yy = facing.offsetY + source.getMetadata();
        int zz = facing.offsetZ + source.getY();
        AABB scanBox = AABB.create(xx, yy, zz, xx + 1, yy + 1, zz + 1);
        List entities;
        if ((entities = source.getWorld().getEntitiesOfClassInBox(LivingEntity.class, scanBox, new EquipmentPredicate(item))).size() > 0) {
        	LivingEntity base;
            // The first matching entity is used. For AbstractLivingEntity targets the equipment
            // index is one lower than the armor slot.
            int offset = (base = (LivingEntity) entities.get(0)) instanceof AbstractLivingEntity ? 1 : 0;
            int slot = AbstractMob.getArmorSlot(item);
            ItemStack newItem;
            (newItem = item.copy()).stackSize = 1;
            base.setEquipment(slot - offset, newItem);
            if (base instanceof AbstractMob) {
            	AbstractMob mob;
                mob = (AbstractMob) base;
                // The drop chance uses the unshifted slot, even when the equipment index was
                // shifted.
                mob.dropChances[slot] = 2.0f;
            }
            // The source stack gives up one item, and the entity keeps the single-item copy.
            --item.stackSize;
            return item;
        }
        return super.addRandomSpread(source, item);
    }

}
