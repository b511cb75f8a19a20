/*
 * Using the item spends one from the stack unless the player can fly, plays a sound, and, unless
 * spawns are disabled, spawns an EntitySprite from the player.
 */
package unnamed;

public final class ToolUseItem extends Item {

    private CactusBlock sparkChance;
    private ExploderMob fireSpreadRate;
    private PathNodeState itemRarity;

    public ToolUseItem() {
        this.defaultMaxDamage = 16;
        this.itemProperties = GameObjectType.pickaxe;
    }

    @Override
    public final ItemStack useItem(ItemStack stack, World world, Entity player) {
        if (!((AbstractLivingEntity) player).abilities.allowFlying) {
            --stack.stackSize;
        }

        // The pitch runs from about 0.33 up to 0.5, since the divisor lies between 0.8 and 1.2.
        world.playSound(player, LiteralStrings.strings[81], 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
        if (!world.disableSpawns) {
            world.spawnEntity(new EntitySprite(world, player));
        }

        return stack;
    }
}
