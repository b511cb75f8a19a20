/*
 * A consumable item. Each use by an entity without the abilities flag removes one item, plays a
 * sound at a random pitch and spawns a ParticleBurstEntity on the non-remote side.
 */
package unnamed;

public final class TimedSoundEffect extends Item
{
    
    @Override
    public final ItemStack tick(final ItemStack stackSize, final World world, final Entity entity) {
        // A flagged entity keeps the stack unchanged and triggers no sound or entity.
        if (((AbstractLivingEntity) entity).abilities.isFlagged) {
            return stackSize;
        }
        stackSize.stackSize--;
        // The pitch is 0.4 divided by a value from 0.8 to 1.2, giving about 0.33 to 0.5.
        world.playSound(entity, LiteralStrings.strings[81], 0.5f, 0.4f / (random.nextFloat() * 0.4f + 0.8f));
        if (!world.isRemote) {
            world.spawnEntity(new ParticleBurstEntity(world, entity));
        }
        return stackSize;
    }
    
    public TimedSoundEffect() {
        this.defaultMaxDamage = 16;
        this.itemProperties = GameObjectType.DEFAULT_ENGINE;
    }
}
