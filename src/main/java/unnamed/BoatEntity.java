/*
 * A two-passenger cart that runs on boat items: a collision with an entity holding one uses up one
 * item, unless the entity is in creative mode, and adds 3600 ticks of paddle time. Every collision
 * also aims a horizontal push vector away from that entity. While time remains, applySlowdown
 * speeds the cart along the vector, onUpdate counts the time down and mirrors it into slot 16, and
 * moveTo keeps the vector in line with the cart's motion.
 */
package unnamed;

public class BoatEntity extends RailCart
{
    private InventoryEntity owningEntity;
    private int              paddleTime;
    /**
     * Push direction; only its direction matters, since applySlowdown normalizes it before use.
     */
    private double           motionX5, motionZ5;

    private ColoredBlock coloredBlock;
    
    public BoatEntity(World level)
    {
        super(level);
    }

    public BoatEntity(World world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    @Override
    public final int getMaxPassengers()
    {
        return 2;
    }

    @Override
    public final void readFromNBT(CompoundTag nb)
    {
        super.readFromNBT(nb);
        this.motionX5   = nb.getDouble(ConstantStrings.stringPool[373]);
        this.motionZ5   = nb.getDouble(ConstantStrings.stringPool[374]);
        this.paddleTime = nb.getInt(ConstantStrings.stringPool[375]);
    }

    @Override
    public final void writeToNBT(CompoundTag nb)
    {
        super.writeToNBT(nb);
        nb.setDouble(ConstantStrings.stringPool[373], this.motionX5);
        nb.setDouble(ConstantStrings.stringPool[374], this.motionZ5);
        // Saved as a short, so only paddle times up to 32767 ticks load back unchanged.
        nb.setShort(ConstantStrings.stringPool[375], (short)this.paddleTime);
    }

    @Override
    public final boolean onEntityCollision(AbstractLivingEntity entity)
    {
        ItemStack stack;

        if ((stack = entity.dataWatcher.getHeldItem()) != null)
        {
            ItemStack held = stack;

            if (stack.item == GameItems.boat)
            {
                // Outside creative mode the held slot is cleared once the stack reaches zero.
                if (!entity.abilities.creativeMode && --stack.stackSize == 0)
                {
                    entity.dataWatcher.setStack(entity.dataWatcher.selectedSlot, null);
                }

                // Each boat item adds 3600 ticks, and repeated collisions add up.
                this.paddleTime += 3600;
            }
        }

        // Runs on every collision, even without a boat item; the next onUpdate clears the vector
        // if no paddle time remains.
        this.motionX5 = this.posX - entity.posX;
        this.motionZ5 = this.posZ - entity.posZ;
        return true;
    }

    @Override
    public final void applySlowdown()
    {
        double lenSq;

        // Example: a vector (3, 4) has lenSq 25 and length 5 and becomes (0.6, 0.8); horizontal
        // motion is scaled by 0.8, then the cart gains 0.03 on X and 0.04 on Z.
        if ((lenSq = this.motionX5 * this.motionX5 + this.motionZ5 * this.motionZ5) > 1.0E-4D)
        {
            double len = MathHelper2.sqrtDouble(lenSq);
            this.motionX5 /= len;
            this.motionZ5 /= len;
            this.motionX *= 0.800000011920929D;
            // Vertical motion is zeroed in both branches.
            this.motionY *= 0.0D;
            this.motionZ *= 0.800000011920929D;
            this.motionX += this.motionX5 * 0.05D;
            this.motionZ += this.motionZ5 * 0.05D;
        }
        else
        {
            // With no push, horizontal motion only decays by about 2% per call.
            this.motionX *= 0.9800000190734863D;
            this.motionY *= 0.0D;
            this.motionZ *= 0.9800000190734863D;
        }

        super.applySlowdown();
    }

    @Override
    public final void resetCooldown()
    {
        super.resetCooldown();
        // Registers slot 16 with every bit clear; onUpdate sets the paddling bit while paddle time
        // remains.
        this.ParameterBundle.addValue(16, Byte.valueOf((byte)0));
    }

    @Override
    public final void onUpdate()
    {
        super.onUpdate();

        if (this.paddleTime > 0)
        {
            --this.paddleTime;
        }

        // Runs after the decrement, so the vector is cleared in the tick the time reaches zero.
        if (this.paddleTime <= 0)
        {
            this.motionZ5 = 0.0D;
            this.motionX5 = 0.0D;
        }

        // bit 1 of slot 16 tracks whether paddle time remains
        boolean paddling = this.paddleTime > 0;
        BoatEntity boat = this;

        if (paddling)
        {
            this.ParameterBundle.update(16, Byte.valueOf((byte)(this.ParameterBundle.get(16) | 1)));
        }
        else
        {
            this.ParameterBundle.update(16, Byte.valueOf((byte)(this.ParameterBundle.get(16) & ~1)));
        }

        // Reads the flag back from slot 16 and spawns a particle above the cart whenever
        // nextInt(4) returns 0.
        if (((this.ParameterBundle.get(16) & 1) != 0) && ArmSwingAnimator2.nextInt(4) == 0)
        {
            world.spawnParticle(LiteralStrings.strings[401], this.posX, this.posY + 0.8D, this.posZ, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public final void moveTo(int tx, int ty, int tz, double deltaX, double deltaZ, Block targetItem, int rotationPitch)
    {
        super.moveTo(tx, ty, tz, deltaX, deltaZ, targetItem, rotationPitch);
        double lenSq;

        // Acts only when the push is non-negligible and the squared speed exceeds 0.001.
        if ((lenSq = this.motionX5 * this.motionX5 + this.motionZ5 * this.motionZ5) > 1.0E-4D && this.motionX * this.motionX + this.motionZ * this.motionZ > 0.001D)
        {
            double len = MathHelper2.sqrtDouble(lenSq);
            this.motionX5 /= len;
            this.motionZ5 /= len;

            // A negative dot product means the cart moves against the push, so the push is
            // dropped.
            if (this.motionX5 * this.motionX + this.motionZ5 * this.motionZ < 0.0D)
            {
                this.motionX5 = 0.0D;
                this.motionZ5 = 0.0D;
                return;
            }

            // Otherwise the push copies the current motion, unnormalized, so it follows the cart's
            // actual heading.
            this.motionX5 = this.motionX;
            this.motionZ5 = this.motionZ;
        }
    }

    @Override
    public final int fetchResult()
    {
        return 2;
    }

    @Override
    public final Block getDefaultDisplayTile()
    {
        return ResourceTable.boatBlock;
    }

    @Override
    public final void onClientSync(MenuItem menuItem)
    {
        super.onClientSync(menuItem);
        MenuItem pi = menuItem;

        // A boat item is dropped unless isExplosion reports true.
        if (!menuItem.isExplosion())
        {
            this.dropItem(new ItemStack(ResourceTable.boatItem, 1), 0.0F);
        }
    }
}
