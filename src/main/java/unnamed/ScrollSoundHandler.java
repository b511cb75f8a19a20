/*
 * Item that always shows a glint. On use it takes one from the stack outside creative mode, plays
 * a sound and, unless the world's disableSpawns is set, spawns an ItemBurstEntity from the user.
 */
package unnamed;

public final class ScrollSoundHandler extends Item {
    private CompoundEnumeration soundPlayer;

    @Override
    public final boolean hasGlint(ItemStack stack) {
        return true;
    }

    public ScrollSoundHandler() {
        this.itemProperties = GameObjectType.pickaxe;
    }

    @Override
    public final ItemStack onRightClick(ItemStack stack,
            World world, AbstractLivingEntity entity) {
        if (!entity.capabilities.creativeMode) {
            --stack.stackSize;
        }
        // Pitch is 0.4 over a value in [0.8, 1.2), so it lies between about 0.33 and 0.5.
        world.playSoundAtEntity(entity, LiteralStrings.strings[81], 0.5f,
                0.4f / (random.nextFloat() * 0.4f + 0.8f));
        if (!world.disableSpawns) {
            world.spawnEntity(new ItemBurstEntity(world, entity));
        }
        return stack;
    }
}
