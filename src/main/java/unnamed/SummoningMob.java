/*
 * Defines a mob whose offspring, copy and lookControl factories each return a new SummoningMob in
 * the same world. Player interaction checks the held item. An armor stand is swapped for or paired
 * with stone, while a spawn egg turns the mob into a plain GoalDrivenMob with egg-carrying
 * Balloons. Any other item is passed to the parent handler.
 */
package unnamed;

public class SummoningMob extends GoalDrivenMob {
    public SummoningMob(final World world) {
        super(world);
        this.setSize(0.9f, 1.3f);
    }

    private SummoningMob createSummon() {
        return new SummoningMob(this.world);
    }

    @Override
    public final GoalDrivenMob lookControl(final CooldownEntity halo) {
        // copyWith delegates here, so all three factory methods create a new SummoningMob in this
        // world through createSummon.
        return this.createSummon();
    }

    @Override
    public final CooldownEntity createOffspring(final CooldownEntity other) {
        return this.createSummon();
    }

    @Override
    public final boolean onHitEntity(final AbstractLivingEntity player) {
        final ItemStack i;
        // Both item branches require getSlot() to be non-negative.
        if ((i = player.navigator.getHeldItem()) != null && i.item == GameItems.ARMOR_STAND && this.getSlot() >= 0) {
            // A single armor stand is replaced in the selected slot by one stone stack.
            if (i.stackSize == 1) {
                player.navigator.setSlot(player.navigator.selectedSlot, new ItemStack(GameItems.STONE));
                return true;
            }
            // With a larger stack, addHealthData runs only if stone can be taken and the player is
            // not in creative mode. Otherwise control falls through, and because the spawn-egg
            // check fails for this item, the parent handler decides.
            if (player.navigator.canUseItem(new ItemStack(GameItems.STONE)) && !player.abilities.creativeMode) {
                player.navigator.addHealthData(player.navigator.selectedSlot, 1);
                return true;
            }
        }
        if (i != null && i.item == GameItems.SPAWN_EGG && this.getSlot() >= 0) {
            this.setDead();
            // The mob dies and the particle spawns on both client and server, while entity
            // spawning happens only on the server.
            this.world.spawnParticle(StringTable9.strings[35], this.posX, this.posY + this.height / 2.0f, this.posZ, 0.0, 0.0, 0.0);
            if (!this.world.isRemote) {
                final GoalDrivenMob replacement;
                (replacement = new GoalDrivenMob(this.world)).setPosition(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
                replacement.setHealth(this.getMaxHealthValue());
                replacement.motionX = this.motionX;
                this.world.spawnEntity(replacement);
                // Five Balloon entities are spawned above the mob, each carrying an egg stack.
                for (int n2 = 0; n2 < 5; ++n2) {
                    this.world.spawnEntity(new Balloon(this.world, this.posX, this.posY + this.height, this.posZ, new ItemStack(ResourceTable.EGG)));
                }
                i.onUse(1, player);
                this.playSound(StringTable9.strings[813], 1.0f, 1.0f);
            }
            // true is returned on both sides once a spawn egg has been used, even on the client
            // where nothing was spawned.
            return true;
        }
        return super.onHitEntity(player);
    }

    @Override
    public final GoalDrivenMob copyWith(final CooldownEntity parent) {
        return this.lookControl(parent);
    }
}
