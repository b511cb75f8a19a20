/*
 * Simulates an experience orb that falls, bounces, drifts toward a nearby mob and gives its
 * xpValue to a player it touches. Each tick, onUpdate applies gravity, a lava kick, a pull toward
 * followTarget, movement and drag, then counts age until the orb dies at 6000 ticks. Damage lowers
 * health4 until the orb dies. The tag methods save and restore health4, age and xpValue as shorts.
 * splitXpAmount maps an amount to the largest of a fixed set of step values that is not above it.
 */
package unnamed;

public class ExperienceOrb extends Entity
{

    public ExperienceOrb(World world)
    {
        super(world);
        setSize(0.25F, 0.25F);
        yOffset = height / 2.0F;
    }

    /**
     * Spawned orb: random yaw, horizontal speed in -0.2..0.2 on each axis and upward speed in
     * 0..0.4; i becomes the xp it grants.
     */
    public ExperienceOrb(World world, double d, double d1, double d2, int i)
    {
        super(world);
        setSize(0.5F, 0.5F);
        yOffset = height / 2.0F;
        setPosition(d, d1, d2);
        rotationYaw = (float)(Math.random() * 360D);
        motionX = (float)(Math.random() * .20000000298023224D - .1000000014901161200000000D) * 2.0F;
        motionY = (float)(Math.random() * .2D) * 2.0F;
        motionZ = (float)(Math.random() * .20000000298023224D - .1000000014901161200000000D) * 2.0F;
        xpValue = i;
    }

    @Override
    public final void onUpdate()
    {
        super.onUpdate();
        if(pickupDelay > 0)
        {
            pickupDelay--;
        }
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        // Gravity of about 0.03 per tick, applied before the move.
        motionY -= .029999999329447746D;
        Block i;
        // Inside lava the orb is thrown upward at 0.2 with random horizontal speed of up to ±0.2,
        // and a sound plays.
        if((i = world.getBlock(MathHelper2.floorDouble(posX), MathHelper2.floorDouble(posY), MathHelper2.floorDouble(posZ))).material == Material3.lava)
        {
            motionY = .20000000298023224D;
            motionX = (random.nextFloat() - random.nextFloat()) * .2F;
            motionZ = (random.nextFloat() - random.nextFloat()) * .2F;
            playSound(LiteralStrings.strings[391], 0.4F, 2.0F + random.nextFloat() * 0.4F);
        }
        pushOutOfBlocks(posX, (boundingBox.minY + boundingBox.maxY) / 2D, posZ);
        // Searches once tickCount is more than 20 - entityId % 100 ticks past the last search:
        // every 21 ticks for a remainder of 0, and every tick once the remainder reaches 20. A
        // current target is kept unless it is farther than 8 blocks (64 squared).
        if(targetSearchTick < tickCount - 20 + entityId % 100)
        {
            if(followTarget == null || followTarget.getDistanceSqToEntity(this) > 64D)
            {
                followTarget = world.findNearestMob(this, 8D);
            }
            targetSearchTick = tickCount;
        }
        if(followTarget != null)
        {
            // The offsets are divided by 8, so d3 is the distance in units of 8 blocks, and the
            // pull d4 squared falls to zero at 8 blocks. At 4 blocks, d3 = 0.5 and d4 = 0.5, so
            // each tick adds 0.025 along the unit direction.
            double d = (followTarget.posX - posX) / 8D;
            double d1 = (followTarget.posY + followTarget.getEyeHeight() - posY) / 8D;
            double d2 = (followTarget.posZ - posZ) / 8D;
            double d3 = Math.sqrt(d * d + d1 * d1 + d2 * d2);
            double d4;
            // pull towards the target, stronger the closer it is
            if((d4 = 1.0D - d3) > 0.0D)
            {
                double d5 = d4 * d4;
                motionX += (d / d3) * d5 * 0.1D;
                motionY += (d1 / d3) * d5 * 0.1D;
                motionZ += (d2 / d3) * d5 * 0.1D;
            }
        }
        moveInDirection(motionX, motionY, motionZ);
        float f = 0.98F;
        // When onGround is set, horizontal drag takes the scaleY of the block under the bounding
        // box.
        if(onGround)
        {
            f = world.getBlock(MathHelper2.floorDouble(posX), MathHelper2.floorDouble(boundingBox.minY) - 1, MathHelper2.floorDouble(posZ)).scaleY * 0.98F;
        }
        // Horizontal drag uses f and vertical drag 0.98; on the ground, vertical speed then flips
        // and keeps 90%, which makes the orb bounce.
        motionX *= f;
        motionY *= 0.9800000190734863D;
        motionZ *= f;
        if(onGround)
        {
            motionY *= -0.8999999761581421D;
        }
        tickCount++;
        age++;
        if(age >= 6000)
        {
            die();
        }
    }

    @Override
    public final boolean isInWater()
    {
        return world.isMaterialInBB(boundingBox, Material3.water, this);
    }

    @Override
    public final void setTimer(int i)
    {
        // Passes the timer value to attackEntityFrom as damage with the TIMER source.
        attackEntityFrom(MenuItem.TIMER, i);
    }

    @Override
    public final boolean attackEntityFrom(MenuItem entity, float f)
    {
        // Returns false in both branches; otherwise the damage is truncated to int and taken from
        // health4, and the orb dies at 0 or below.
        if(invulnerable)
        {
            return false;
        } else
        {
            resetCooldown();
            health4 = (int)(health4 - f);
            if(health4 <= 0)
            {
                die();
            }
            return false;
        }
    }

    @Override
    public final void writeToNBT(CompoundTag tag)
    {
        // Health is narrowed to a byte, and readFromNBT masks it with 0xff, so values 0..255
        // survive: 200 is stored as -56 and read back as 200.
        tag.setShort(LangStrings.strings[838], (short)(byte)health4);
        tag.setShort(LangStrings.strings[585], (short)age);
        tag.setShort(LiteralStrings.strings[799], (short)xpValue);
    }

    @Override
    public final void readFromNBT(CompoundTag tag)
    {
        health4 = tag.getShort(LangStrings.strings[838]) & 0xff;
        age = tag.getShort(LangStrings.strings[585]);
        xpValue = tag.getShort(LiteralStrings.strings[799]);
    }

    @Override
    public final void onCollideWithPlayer(AbstractLivingEntity player)
    {
        // Pickup runs only where world.isRemote is false.
        if(world.isRemote)
        {
            return;
        }
        // Setting the player's deathTime to 2 stops any other orb from passing this check until
        // that field is 0 again.
        if(pickupDelay == 0 && player.deathTime == 0)
        {
            player.deathTime = 2;
            world.playSound(player, LangStrings.strings[846], 0.1F, 0.5F * ((random.nextFloat() - random.nextFloat()) * 0.7F + 1.8F));
            player.onPickup(this, 1);
            player.addXp(xpValue);
            die();
        }
    }

    @Override
    public final int getFallDamage(float f)
    {
        int i;
        // Keeps bits 16-23 of the base value as j, adds 120 to the low byte and caps it at 240,
        // and drops bits 8-15. Example: 0x000F0050 gives j 15, k 200 and the result 0x000F00C8.
        int j = ((i = super.getFallDamage(f)) >> 16) & 0xff;
        int k;
        if((k = (i & 0xff) + 120) > 240)
        {
            k = 240;
        }
        return k | j << 16;
    }

    @Override
    public final boolean canBeCollidedWith()
    {
        return false;
    }

    /**
     * Returns the largest step from 2477 down to 3 that does not exceed i, and 1 below 3,
     * including zero and negative values; 100 gives 73.
     */
    public static int splitXpAmount(int i)
    {
        if(i >= 2477)
        {
            return 2477;
        }
        if(i >= 1237)
        {
            return 1237;
        }
        if(i >= 617)
        {
            return 617;
        }
        if(i >= 307)
        {
            return 307;
        }
        if(i >= 149)
        {
            return 149;
        }
        if(i >= 73)
        {
            return 73;
        }
        if(i >= 37)
        {
            return 37;
        }
        if(i >= 17)
        {
            return 17;
        }
        if(i >= 7)
        {
            return 7;
        }
        return i < 3 ? 1 : 3;
    }

    @Override
    public final void entityInit()
    {
    }

    @Override
    public final boolean canBeRidden()
    {
        return false;
    }

    private MipLevelSize spawnSource;
    private int health4 = 5;
    public int xpValue;
    private int age;
    private int pickupDelay;
    /**
     * The mob the orb is pulled toward; the search in onUpdate replaces it.
     */
    private AbstractLivingEntity followTarget;
    /**
     * tickCount at the last target search.
     */
    private int targetSearchTick;
    public int tickCount;
}
