package unnamed;

/** A missile entity. It speeds up as it rises and explodes once its
 * lifetime is over.
 */
public class Missile extends Entity {
    /** Ticks the missile has been alive for
     */
    private int age3;
    /** Lifetime for the missile
     */
    private int lifetime;


    /** Initialise the entity by registering the watched stack slot
     */
    @Override
    public final void entityInit() {
        // Slot 8 holds the item stack that the constructor sets, the NBT methods save and restore,
        // and handleStatus reads for the explosion.
        dataWatcher2.addObjectByDataType(8, 5);
    }

    /** Whether the entity is close enough to be rendered
     * @param distance Squared distance from the viewer
     */
    @Override
    public final boolean isInRangeToRenderDist(double distance)
    {
        // The argument is a squared distance, so 4096 means within 64 units of the viewer.
        return distance < 4096.0D;
    }

    @Override
    public final int getFallDamage(float f) {
        return super.getFallDamage(f);
    }

    @Override
    public final float getShadowSize() {
        return 0.0F;
    }

    @Override
    public final boolean g_() { return false; }

    @Override
    public final float getBrightness(float f)
    {
        return super.getBrightness(f);
    }

    /** Set the motion, and the rotation if it has not been set yet
     */
    @Override
    public final void setVelocity(double deltaX, double deltaY, double deltaZ)
    {
        motionX = deltaX;
        motionY = deltaY;
        motionZ = deltaZ;
        // Rotation is only set while both previous angles are still zero, so a rotation already
        // set is kept.
        if(prevRotationPitch == 0.0F && prevRotationYaw == 0.0F)
        {
            float f = MathUtil.strafeDistance(deltaX * deltaX + deltaZ * deltaZ);
            // atan2 gives radians; multiplying by 180 and dividing by pi gives degrees, e.g.
            // deltaX 0 and deltaZ 1 give yaw 0.
            prevRotationYaw = rotationYaw = (float)((Math.atan2(deltaX, deltaZ) * 180D) / 3.141592653589793D);
            // Pitch uses vertical speed against horizontal speed, so straight up gives 90 degrees.
            prevRotationPitch = rotationPitch = (float)((Math.atan2(deltaY, f) * 180D) / 3.141592653589793D);
        }
    }

    /** Constructor
     */
    public Missile(World world)
    {
        super(world);
        setSize(0.25F, 0.25F);
    }

    /** Constructor
     */
    public Missile(World world, double d, double d1, double d2, ItemStack stack)
    {
        super(world);
        age3 = 0;
        setSize(0.25F, 0.25F);
        setPosition(d, d1, d2);
        yOffset = 0.0F;
        ItemStack rocket = stack;
        // The base payload of 1 is raised by the byte stored under the mounts tag.
        int payload = 1;
        if(stack != null && stack.hasTagCompound())
        {
            this.dataWatcher2.updateObject(8, stack);
            CompoundTag mounts = rocket.tagCompound.getCompoundTag(StringTable10.strings[534]);
            if(mounts != null) {
                payload += mounts.getByte(StringTable10.strings[533]);
            }
        }
        // Small random sideways drift around a fixed upward start speed of 0.05.
        motionX = random.nextGaussian() * 0.001D;
        motionZ = random.nextGaussian() * 0.001D;
        motionY = 0.05D;
        // Lifetime is payload times 10 plus 0 to 11 ticks, e.g. payload 2 gives 20 to 31 ticks.
        lifetime = payload * 10 + random.nextInt(6) + random.nextInt(7);
    }

    /** Update the entity. In this case:
     * <ul>
     * <li>Move the entity</li>
     * <li>Set the rotation based on this</li>
     * <li>Update {@link #age3}.</li>
     * <li>If {@link ControllerSettings#disableSpawns} is true, create a
     * missile effect at the back of the missile</li>
     * <li>If {@link ControllerSettings#disableSpawns} is false, and
     * {@link #age3} is greater than {@link #lifetime}, create an explosion
     * at the missile</li>
     * </ul>
     */
    @Override
    public final void m_()
    {
        lastTickPosX = posX;
        lastTickPosY = posY;
        lastTickPosZ = posZ;
        super.m_();
        // Each tick, horizontal speed grows by 15% and vertical speed by 0.04, e.g. motionY 0.05,
        // then 0.09, then 0.13.
        motionX *= 1.15D;
        motionZ *= 1.15D;
        motionY += 0.04D;
        moveEntity(motionX, motionY, motionZ);
        float f = MathUtil.strafeDistance(motionX * motionX + motionZ * motionZ);
        rotationYaw = (float)((Math.atan2(motionX, motionZ) * 180D) / 3.141592653589793D);
        rotationPitch = (float)((Math.atan2(motionY, f) * 180D) / 3.141592653589793D);
        // Shift the previous angle by whole turns so the difference lies in [-180, 180), e.g.
        // previous 350 and current 10 make previous -10.
        while(rotationPitch - prevRotationPitch < -180F)
        {
            prevRotationPitch -= 360F;
        }
        while(rotationPitch - prevRotationPitch >= 180F)
        {
            prevRotationPitch += 360F;
        }
        while(rotationYaw - prevRotationYaw < -180F)
        {
            prevRotationYaw -= 360F;
        }
        while(rotationYaw - prevRotationYaw >= 180F)
        {
            prevRotationYaw += 360F;
        }
        // Move only 20% toward the new angle each tick to smooth turning.
        rotationPitch = prevRotationPitch + (rotationPitch - prevRotationPitch) * 0.2F;
        rotationYaw = prevRotationYaw + (rotationYaw - prevRotationYaw) * 0.2F;
        // age3 is still 0 only before the first increment, so the launch sound plays once.
        if(age3 == 0)
        {
            world.playSoundAtEntity(this, StringTable6.strings[410], 3F, 1.0F);
        }
        age3++;
        if(world.disableSpawns && age3 % 2 < 2)
        {
            world.spawnParticles(StringTable8.strings[716],
                    posX, posY - 0.3D, posZ,
                    random.nextGaussian() * 0.05D, -motionY * 0.5D, random.nextGaussian() * 0.05D);
        }
        // Status 17 is the id handleStatus checks before drawing the explosion.
        if(!world.disableSpawns && age3 > lifetime)
        {
            world.setEntityState(this, (byte) 17);
            die();
        }
    }

    @Override
    public final void handleStatus(byte id)
    {
        if(id == 17 && world.disableSpawns)
        {
            ItemStack stack = dataWatcher2.getWatchableObjectItemStack(8);
            CompoundTag mounts = null;
            // mounts stays null when there is no stack or it has no tag.
            if(stack != null && stack.hasTagCompound())
            {
                mounts = stack.tagCompound.getCompoundTag(StringTable10.strings[534]);
            }
            world.createExplosionEffect(posX, posY, posZ, motionX, motionY, motionZ, mounts);
        }
        // Always passed on so other status ids are still handled.
        super.handleStatus(id);
    }

    /** Write the age, lifetime and, if present, the watched stack to the tag
     */
    @Override
    public final void writeToNBT(CompoundTag tag)
    {
        // These keys must match the ones readFromNBT reads.
        tag.setInteger(StringTable6.strings[411], age3);
        tag.setInteger(StringTable6.strings[412], lifetime);
        ItemStack stack = dataWatcher2.getWatchableObjectItemStack(8);
        if(stack != null)
        {
            CompoundTag smCompound = new CompoundTag();
            stack.writeToNBT(smCompound);
            tag.setTag(StringTable6.strings[413], smCompound);
        }
    }

    /** Read the age and lifetime from the tag, and the watched stack if
     * one can be loaded
     */
    @Override
    public final void readFromNBT(CompoundTag tag)
    {
        age3 = tag.getInteger(StringTable6.strings[411]);
        lifetime = tag.getInteger(StringTable6.strings[412]);
        CompoundTag smCompound = tag.getCompoundTag(StringTable6.strings[413]);
        // With no stored stack, slot 8 keeps its current value.
        if(smCompound == null)
        {
            return;
        }
        ItemStack stack = ItemStack.loadItemStackFromNBT(smCompound);
        if(stack == null)
        {
            return;
        } else {
            dataWatcher2.updateObject(8, stack);
            return;
        }
    }
}
