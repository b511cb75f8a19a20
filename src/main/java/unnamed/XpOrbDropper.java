/*
 * Tracks an experience amount for one player as stacks are extracted or added, and pays it out
 * through spawnXpOrbs. spawnXpOrbs scales the amount by a per-item cost and splits it into orb
 * entities at the player. It then clears the counter and may play a sound for the item. canDropAt
 * rejects every stack.
 */
package unnamed;

public final class XpOrbDropper extends TileState {

    private AbstractLivingEntity player;
    private OptionsPanel optionsPanel;
    private ItemTypeCheck itemTypeCheck;
    private int xpAmount;

    public XpOrbDropper(final AbstractLivingEntity player, final StateSource source, final int ticks, final int phase, final int slot) {
        super(source, ticks, phase, slot);
        this.player = player;
    }

    @Override
    public final boolean canDropAt(final ItemStack stack) {
        return false;
    }

    @Override
    public final void onDropped(final AbstractLivingEntity player, final ItemStack stack) {
        this.spawnXpOrbs(stack);
        super.onDropped(player, stack);
    }

    @Override
    public final void spawnXpOrbs(final ItemStack stack) {
        // Runs before the disableSpawns check, so the stack's own handler is called even when no
        // orbs spawn.
        stack.spawnXpOrbsFor(this.player.world, this.player, this.xpAmount);
        if (!this.player.world.disableSpawns) {
            int quantity = this.xpAmount;
            final float cost;
            // A cost of 0 gives nothing, and a cost of 1 or more keeps the amount unscaled. For
            // example, 5 with cost 0.3 gives 1.5: it floors to 1 and becomes 2 half of the time.
            if ((cost = PathCostTable.getInstance().getCost(stack)) == 0.0f) {
                quantity = 0;
            } else if (cost < 1.0f) {
                int n2;
                if ((n2 = MathHelper.floorFloat(quantity * cost)) < MathHelper.ceilFloat(quantity * cost)) {
                    // round the fractional part up at random
                    if ((float) Math.random() < quantity * cost - n2) {
                        ++n2;
                    }
                }
                quantity = n2;
            }
            while (quantity > 0) {
                final int amount;
                // splitXpAmount picks each orb's size, and the loop subtracts it until nothing is
                // left.
                quantity -= (amount = ExperienceOrb.splitXpAmount(quantity));
                // Orbs spawn at the player's x, y+0.5 and z+0.5.
                this.player.world.addEntity(new ExperienceOrb(this.player.world, this.player.posX, this.player.posY + 0.5, this.player.posZ + 0.5, amount));
            }
        }
        // Cleared even when spawns are disabled, so the amount never carries into the next payout.
        this.xpAmount = 0;
        if (stack.item == GameItems.ironIngot) {
            this.player.playSound(SoundEvents.orbSound, 1);
        }
        if (stack.item == GameItems.cookedFish) {
            this.player.playSound(SoundEvents.cookSound, 1);
        }
    }

    @Override
    public final ItemStack extractStack(final int slot) {
        if (this.isAbsorbing()) {
            // Only counts while the slot holds a stack, and each extraction adds at most its size.
            this.xpAmount += Math.min(slot, this.getInfo().stackSize);
        }
        return super.extractStack(slot);
    }

    @Override
    public final void onStackAdded(final ItemStack itemStack, final int quantity) {
        this.xpAmount += quantity;
        // Added amounts are paid out at once instead of waiting for an extraction.
        this.spawnXpOrbs(itemStack);
    }
}
