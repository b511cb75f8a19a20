/*
 * Models a rail cart: physics that keep it on track blocks, cart-to-cart and cart-to-mob pushing,
 * damage and breaking, synced state kept in numbered ParameterBundle slots, and saving to a
 * CompoundTag. onUpdate drives each tick: on the server path it applies gravity and either hands
 * off to moveOnRail when a rail block is under the cart or applies free motion, then fixes yaw and
 * pushes nearby carts through pushAwayFrom. When world.disableSpawns is set it only interpolates
 * toward the target set by setPositionAndRotation2. getRailVector and getRailVectorAhead project
 * points onto a rail's centre line using trackShapes. createRailCart picks the concrete subclass
 * from an integer type, and several public methods exist only to hand a call on to an overridable
 * name.
 */
package unnamed;

import java.util.List;

public abstract class RailCart extends Entity
{

    /**
     * Sets a 0.98 by 0.7 box; yOffset comes out at 0.35, half the height, the same value
     * resetHeight restores after every server tick.
     */
    public RailCart(World world)
    {
        super(world);
        preventSpawning = true;
        setSize(0.98F, 0.7F);
        yOffset = height / 2.0F;
    }

    // Restores the offset that the constructor sets, as the player's resetHeight restores its own.
    public void resetHeight()
    {
        yOffset = height / 2.0F;
    }

    @Override
    public final boolean canTriggerWalking()
    {
        return false;
    }

    @Override
    public final boolean isInvulnerable()
    {
        return true;
    }

    /**
     * Does nothing on the side where world.disableSpawns is set, or against the cart's own rider;
     * everything else is pushed apart horizontally only.
     */
    @Override
    public final void pushAwayFrom(Entity other)
    {
        if(world.disableSpawns || other == riddenByEntity)
        {
            return;
        }
        // A moving, empty, type-0 cart picks up a bumping living entity that is not an
        // AbstractLivingEntity or a spider and rides nothing; speed squared over 0.01 means more
        // than 0.1 per tick.
        if(other instanceof LivingEntity && !(other instanceof AbstractLivingEntity) && !(other instanceof SpiderEntity) && fetchResult() == 0 && motionX * motionX + motionZ * motionZ > 0.01D && riddenByEntity == null && other.ridingEntity == null)
        {
            other.mountEntity(this);
        }
        double dx = other.posX - posX;
        double dz = other.posZ - posZ;
        double dist_sqr = dx * dx + dz * dz;
        // The threshold is 0.01 squared, so entities closer than 0.01 blocks apart get no push at
        // all.
        if(dist_sqr >= 9.9999997473787516E-005D)
        {
            double dist = MathHelper2.sqrtDouble(dist_sqr);
            dx /= dist;
            dz /= dist;
            // The push shrinks with distance but is capped: at 0.5 blocks along x, coeff 2 is
            // capped to 1, giving 1 × 0.1 × 0.5 = 0.05; at 2 blocks coeff is 0.5, giving 0.025.
            double coeff = 1.0D / dist;
            if(coeff > 1.0D)
            {
                coeff = 1.0D;
            }
            dx *= coeff;
            dz *= coeff;
            dx *= 0.10000000149011612D;
            dz *= 0.10000000149011612D;
            dx *= 0.5D;
            dz *= 0.5D;
            if(other instanceof RailCart)
            {
                // only push when the other cart lies roughly along this cart's heading
                double fs = Math.abs(Vec3.create(other.posX - posX, 0.0D, other.posZ - posZ).normalize().dotProduct(Vec3.create(MathHelper2.fastCos((rotationYaw * 3.1415927F) / 180F), 0.0D, MathHelper2.fastSin((rotationYaw * 3.1415927F) / 180F)).normalize()));
                // 0.8 is the cosine of about 37 degrees, so a cart off to the side of this
                // heading, in either direction, is left alone.
                if(fs < 0.80000001192092896D)
                {
                    return;
                }
                // The summed motion is taken before either cart's motion is scaled below, so the
                // averaging branch uses the pre-collision velocities.
                double other_mx = other.motionX + motionX;
                double other_mz = other.motionZ + motionZ;
                // Type 2 against a non-2 cart: this cart drops to 20% and takes the other's
                // velocity minus the push, while the other loses only 5%.
                if(((RailCart) other).fetchResult() == 2 && fetchResult() != 2)
                {
                    motionX *= 0.20000000298023224D;
                    motionZ *= 0.20000000298023224D;
                    mountEntityAt(other.motionX - dx, 0.0D, other.motionZ - dz);
                    other.motionX *= 0.94999998807907104D;
                    other.motionZ *= 0.94999998807907104D;
                } else
                if(((RailCart) other).fetchResult() == 2 || fetchResult() != 2)
                {
                    // Reached when both carts are type 2 or neither is: each keeps 20% of its own
                    // motion and both get half the combined motion, pushed apart by ±d.
                    other_mx /= 2D;
                    other_mz /= 2D;
                    motionX *= 0.20000000298023224D;
                    motionZ *= 0.20000000298023224D;
                    mountEntityAt(other_mx - dx, 0.0D, other_mz - dz);
                    other.motionX *= 0.20000000298023224D;
                    other.motionZ *= 0.20000000298023224D;
                    other.mountEntityAt(other_mx + dx, 0.0D, other_mz + dz);
                } else
                {
                    // Only this cart is type 2 here: the other cart takes this cart's motion plus
                    // the push, and this cart loses 5%.
                    other.motionX *= 0.20000000298023224D;
                    other.motionZ *= 0.20000000298023224D;
                    other.mountEntityAt(motionX + dx, 0.0D, motionZ + dz);
                    motionX *= 0.94999998807907104D;
                    motionZ *= 0.94999998807907104D;
                }
            } else
            {
                // A non-cart entity gets a quarter of the push this cart takes in the opposite
                // direction.
                mountEntityAt(-dx, 0.0D, -dz);
                other.mountEntityAt(dx / 4D, 0.0D, dz / 4D);
            }
        }
    }

    /**
     * Because carts report isInvulnerable as true, another cart gets its own box back and becomes
     * solid to this cart; other entities get null.
     */
    @Override
    public final AABB getCollisionBox(Entity entity)
    {
        if(entity.isInvulnerable())
        {
            return entity.boundingBox;
        } else
        {
            return null;
        }
    }

    @Override
    public final AABB getPickedResult()
    {
        return null;
    }

    /**
     * Stays true until dead is set, so broken carts stop being hit or collided with.
     */
    @Override
    public final boolean canBeCollidedWith()
    {
        return !dead;
    }

    /**
     * Subclasses return their kind; pushAwayFrom reads 0 and 2 from it to choose riding and push
     * rules.
     */
    public abstract int fetchResult();

    public void setDetected(boolean flag)
    {
        setActive(flag);
    }

    // the powered-rail hook under the name that a subclass overrides
    public void setActive(boolean flag)
    {
    }

    // the player's use of the cart, handed on to the names that the cart kinds override
    @Override
    public boolean interactFirst(AbstractLivingEntity player)
    {
        return acceptVisitor(player);
    }

    public boolean acceptVisitor(Entity entity)
    {
        return accept(entity);
    }

    /**
     * Only an AbstractLivingEntity reaches onEntityCollision; the base returns false, so a plain
     * cart reports the use as not handled.
     */
    public boolean accept(Entity entity)
    {
        return entity instanceof AbstractLivingEntity && onEntityCollision((AbstractLivingEntity) entity);
    }

    public boolean onEntityCollision(AbstractLivingEntity player)
    {
        return false;
    }

    public int getDefaultAirBase()
    {
        return 0;
    }

    /**
     * The default of 6 matches the initial value put into slot 21 by entityInit, so
     * getMaxBlockStuckTicks gives 6 either way until a display tile is set.
     */
    public int getMaxSpeed()
    {
        return 6;
    }

    @Override
    public final float getShadowSize()
    {
        return 0.0F;
    }

    @Override
    public final double isOnGroundWithStep()
    {
        // Multiplying by 0.0 removes the height term, so the result is -0.3 for any finite height.
        return height * 0.0D - 0.30000001192092896D;
    }

    /**
     * Previous position is set equal to the spawn point so no movement is seen between the last
     * and current tick.
     */
    public RailCart(World world, double x, double y, double z)
    {
        this(world);
        setPosition(x, y, z);
        motionX = 0.0D;
        motionY = 0.0D;
        motionZ = 0.0D;
        prevPosX = x;
        prevPosY = y;
        prevPosZ = z;
    }

    public static RailCart create(World world, double x, double y, double z, int type)
    {
        return createRailCart(world, x, y, z, type);
    }

    /**
     * Any type other than 1..6, including 0 and negative values, gives a VisitableNode.
     */
    public static RailCart createRailCart(World world, double x, double y, double z, int type)
    {
        // Types 1 to 6 map to the subclasses in order; the x, y, z are passed straight to the
        // chosen constructor.
        switch(type)
        {
        case 1:
            return new ChestRailCart(world, x, y, z);

        case 2:
            return new BoatEntity(world, x, y, z);

        case 3:
            return new BubbleEntity(world, x, y, z);

        case 4:
            return new WorldEntity(world, x, y, z);

        case 5:
            return new TimedExplosive(world, x, y, z);

        case 6:
            return new TrackedEntity(world, x, y, z);

        default:
            return new VisitableNode(world, x, y, z);
        }
    }

    /**
     * The velocity is also kept in lastMotion fields, which setPositionAndRotation2 restores so a
     * position update does not wipe the motion.
     */
    @Override
    public final void setVelocity(double x, double y, double z)
    {
        motionX = x;
        lastMotionX = x;
        motionY = y;
        lastMotionY = y;
        motionZ = z;
        lastMotionZ = z;
    }

    /**
     * Interpolation always spans 5 ticks whatever increments is passed; onUpdate then moves one
     * fifth, one quarter and so on of the remaining gap each tick.
     */
    @Override
    public final void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int increments)
    {
        targetX = x;
        targetY = y;
        targetZ = z;
        targetYaw = yaw;
        targetPitch = pitch;
        posRotationIncrements = 5;
        motionX = lastMotionX;
        motionY = lastMotionY;
        motionZ = lastMotionZ;
    }

    public final boolean hasCustomName()
    {
        return customName != null;
    }

    @Override
    public final String getEntityName()
    {
        if(customName != null)
        {
            return customName;
        } else
        {
            return super.getEntityName();
        }
    }

    /**
     * Returns true without effect when dead or when world.disableSpawns is set, and false only for
     * an invulnerable cart.
     */
    @Override
    public final boolean attackEntityFrom(MenuItem source, float amount)
    {
        if(world.disableSpawns || dead)
        {
            return true;
        }
        if(invulnerable)
        {
            return false;
        }
        // Negates slot 18 on each hit, so it alternates 1, -1, 1 from its initial value.
        setDamageTaken(-getDefaultPower());
        setHurtTime(10);
        setBeenAttacked();
        // Slot 19 grows by ten times the hit: a hit of 5 gives 50 and breaks at once, while two
        // hits of 2 one tick apart give 20, decay to 19, then 39, which is still under 40.
        setDamage(getDamageTaken() + amount * 10F);
        // When instantBreak holds, the cart breaks regardless of damage. Without a custom name it then
        // only dies and drops no item, while onKilled drops one.
        boolean instantBreak = (source.isFenceNear() instanceof AbstractLivingEntity) && ((AbstractLivingEntity) source.isFenceNear()).boostState.isEnabled;
        // Any rider is taken off first through its mountEntity call, before the cart dies or the
        // kill chain runs.
        if(instantBreak || getDamageTaken() > 40F)
        {
            if(riddenByEntity != null)
            {
                riddenByEntity.mountEntity(this);
            }
            if(instantBreak && !hasCustomName())
            {
                die();
            } else
            {
                onClientSync(source);
            }
        }
        return true;
    }

    @Override
    public void die()
    {
        super.die();
    }

    /**
     * Returns null when no connectable rail block is found at the point, or one block below it
     * when a rail sits underneath.
     */
    public final Vec3 getRailVector(double x, double y, double z)
    {
        int dx = MathHelper2.floorDouble(x);
        int dy = MathHelper2.floorDouble(y);
        int dz = MathHelper2.floorDouble(z);
        // When the block below is a rail, the cart is treated as on that lower rail, which lets a
        // point just above a slope still find it.
        if(FenceBlock.isFenceBlock(world, dx, dy - 1, dz))
        {
            dy--;
        }
        Block railTexture = world.sampleTile(dx, dy, dz);
        if(FenceBlock.isConnectableMaterial(railTexture))
        {
            int l = world.getColorIndex(dx, dy, dz);
            FenceBlock railt = (FenceBlock)railTexture;
            // Masking to the low three bits drops bit 8, which moveOnRail reads as the powered
            // flag; the masked value must still index one of the 10 trackShapes entries.
            if(railt.ignoreMetadata)
            {
                l &= 7;
            }
            // The two entries are the rail's endpoints as offsets from the block centre, each
            // scaled by half a block below.
            int ai[][] = trackShapes[l];
            double y0 = (double)dx + 0.5D + (double)ai[0][0] * 0.5D;
            double dy0 = (double)dy + 0.5D + (double)ai[0][1] * 0.5D;
            double z0 = (double)dz + 0.5D + (double)ai[0][2] * 0.5D;
            double y1 = (double)dx + 0.5D + (double)ai[1][0] * 0.5D;
            double dy1 = (double)dy + 0.5D + (double)ai[1][1] * 0.5D;
            double z1 = (double)dz + 0.5D + (double)ai[1][2] * 0.5D;
            double dx0 = y1 - y0;
            double dy0_ = (dy1 - dy0) * 2D;
            double dz0 = z1 - z0;
            double p;
            // p is how far along the rail the point lies: for meta 1 in block x = 10, x = 10.3
            // gives p = 0.3 and the point (10.3, y + 0.5, z + 0.5).
            if(dx0 == 0.0D)
            {
                p = z - (double)dz;
            } else
            if(dz0 == 0.0D)
            {
                p = x - (double)dx;
            } else
            {
                // Diagonal rails have half-block span components, so the dot product is doubled to
                // bring p back to a 0..1 range.
                p = ((x - y0) * dx0 + (z - z0) * dz0) * 2D;
            }
            double x_ = y0 + dx0 * p;
            double y_ = dy0 + dy0_ * p;
            double z_ = z0 + dz0 * p;
            // Sloped rails rise 1 block over their length; meta 2 at p = 0.3 gives y + 0.3 and
            // then, with its positive dy0_, y + 0.8.
            if(dy0_ < 0.0D)
            {
                y_++;
            }
            if(dy0_ > 0.0D)
            {
                y_ += 0.5D;
            }
            return Vec3.create(x_, y_, z_);
        } else
        {
            return null;
        }
    }

    // The rail position and the display block, under the names that the renderer reads.
    public final Vec3 getTrackPos(double x, double y, double z)
    {
        return getRailVector(x, y, z);
    }

    public final Vec3 getRailOffset(double x, double y, double z, double distance)
    {
        return getRailVectorAhead(x, y, z, distance);
    }

    public final int getRailSpeed()
    {
        return getMaxBlockStuckTicks();
    }

    public final Block getRailBlockState()
    {
        return getDisplayTile();
    }

    public final int getTicksAlive()
    {
        return getDefaultPower();
    }

    public final float getSwingProgress(float partialTicks)
    {
        return getBrightness(partialTicks);
    }

    /**
     * Steps distance along the rail's direction from the given point, then projects that point
     * onto the rail with getRailVector; returns null off rails.
     */
    public final Vec3 getRailVectorAhead(double x, double y, double z, double distance)
    {
        int dx = MathHelper2.floorDouble(x);
        int dy = MathHelper2.floorDouble(y);
        int dz = MathHelper2.floorDouble(z);
        if(FenceBlock.isFenceBlock(world, dx, dy - 1, dz))
        {
            dy--;
        }
        Block railTexture = world.sampleTile(dx, dy, dz);
        if(!FenceBlock.isConnectableMaterial(railTexture))
        {
            return null;
        }
        int l = world.getColorIndex(dx, dy, dz);
        FenceBlock railt = (FenceBlock)railTexture;
        if(railt.ignoreMetadata)
        {
            l &= 7;
        }
        // Slopes (meta 2..5) start from one block higher, so the stepped point is measured at the
        // slope's upper level.
        double newY = dy;
        if(l >= 2 && l <= 5)
        {
            newY = dy + 1;
        }
        int ai[][] = trackShapes[l];
        double dirX = ai[1][0] - ai[0][0];
        double dirZ = ai[1][2] - ai[0][2];
        double len = Math.sqrt(dirX * dirX + dirZ * dirZ);
        // The direction is normalised, so distance is measured in blocks: a diagonal rail's (1,
        // -1) becomes about (0.707, -0.707).
        dirX /= len;
        dirZ /= len;
        double newX = x + dirX * distance;
        double newZ = z + dirZ * distance;
        // If the stepped point lands in the block at a raised or lowered endpoint, its Y is
        // shifted by that endpoint's rise before projecting.
        if(ai[0][1] != 0 && MathHelper2.floorDouble(newX) - dx == ai[0][0] && MathHelper2.floorDouble(newZ) - dz == ai[0][2])
        {
            newY += (double)ai[0][1];
        } else
        if(ai[1][1] != 0 && MathHelper2.floorDouble(newX) - dx == ai[1][0] && MathHelper2.floorDouble(newZ) - dz == ai[1][2])
        {
            newY += (double)ai[1][1];
        }
        return getRailVector(newX, newY, newZ);
    }

    private void setHurtTime(int i)
    {
        ParameterBundle.setValue(17, Integer.valueOf(i));
    }

    private void setDamageTaken(int i)
    {
        ParameterBundle.setValue(18, Integer.valueOf(i));
    }

    public final float getDamageTaken()
    {
        return ParameterBundle.getFloat(19);
    }

    private void setDamage(float f)
    {
        ParameterBundle.setValue(19, Float.valueOf(f));
    }

    public final int getHurtTime()
    {
        return ParameterBundle.getInt(17);
    }

    /**
     * Falls back to getDefaultAirBase, 0 in the base, until slot 22 marks a display tile as set.
     */
    public final int getRailPower()
    {
        if(!hasDisplayTile())
        {
            return getDefaultAirBase();
        } else
        {
            // slot 20 keeps the block id in the low 16 bits and this value in the high bits
            return ParameterBundle.getInt(20) >> 16;
        }
    }

    public final int getDefaultPower()
    {
        return ParameterBundle.getInt(18);
    }

    /**
     * Slot 22 is the flag that switches the display getters from defaults to the stored slots 20
     * and 21.
     */
    private boolean hasDisplayTile()
    {
        return ParameterBundle.getByte(22) == 1;
    }

    /**
     * Writes 1 into slot 22 whatever the argument.
     */
    private void setRailFacing(boolean flag)
    {
        ParameterBundle.setValue(22, Byte.valueOf((byte) 1));
    }

    /**
     * Returns slot 21 only once slot 22 is set, otherwise getMaxSpeed.
     */
    public final int getMaxBlockStuckTicks()
    {
        if(!hasDisplayTile())
        {
            return getMaxSpeed();
        } else
        {
            return ParameterBundle.getInt(21);
        }
    }

    /**
     * Registers slots 17 to 22 with their starting values: hurt time 0, slot 18 at 1, damage 0.0,
     * packed tile 0, slot 21 at 6 and the display flag off.
     */
    @Override
    public void entityInit()
    {
        super.entityInit();
        ParameterBundle.addValue(17, Integer.valueOf(0));
        ParameterBundle.addValue(18, Integer.valueOf(1));
        ParameterBundle.addValue(19, Float.valueOf(0.0F));
        ParameterBundle.addValue(20, Integer.valueOf(0));
        ParameterBundle.addValue(21, Integer.valueOf(6));
        ParameterBundle.addValue(22, Byte.valueOf((byte)0));
    }

    /**
     * The block id is the low 16 bits of slot 20; the high bits hold the value getRailPower
     * returns.
     */
    public final Block getDisplayTile()
    {
        if(!hasDisplayTile())
        {
            return getDefaultDisplayTile();
        } else
        {
            return Block.getBlockById(ParameterBundle.getInt(20) & 0xffff);
        }
    }

    /**
     * Ends the kill chain: the cart dies and drops one minecart item, carrying the custom name
     * when there is one.
     */
    public void onKilled(MenuItem source)
    {
        die();
        ItemStack stack = new ItemStack(GameItems.minecart, 1);
        if(customName != null)
        {
            stack.setDisplayName(customName);
        }
        entityDropItem(stack, 0.0F);
    }

    // The kill under the names that the carts override; each hands on to the next, and the last
    // to onKilled.
    public void onClientSync(MenuItem source)
    {
        spawnParticles(source);
    }

    public void spawnParticles(MenuItem source)
    {
        moveEntity(source);
    }

    public void moveEntity(MenuItem source)
    {
        onKilled(source);
    }

    /**
     * Air by default, so a cart with no stored display tile shows none.
     */
    public Block getDefaultDisplayTile()
    {
        return ResourceTable.air;
    }

    /**
     * Display data is restored only when the saved flag is true; the name only when a non-empty
     * string tag (type 8) exists.
     */
    @Override
    public void readFromNBT(CompoundTag tag)
    {
        if(tag.getBoolean(StringConstants3.stringTable[508]))
        {
            // At this point slot 22 may still be 0, so getRailPower yields the default base and
            // only the block id is meaningful here.
            int tileId = tag.getInteger(StringConstants3.stringTable[509]);
            ParameterBundle.setValue(20, Integer.valueOf(tileId & 0xffff | getRailPower() << 16));
            setRailFacing(true);
            // getDisplayTile now reads the id just stored, because setRailFacing ran before it;
            // the offset then replaces the high bits.
            int offset = tag.getInteger(StringConstants3.stringTable[510]);
            ParameterBundle.setValue(20, Integer.valueOf(Block.getIdFromBlock(getDisplayTile()) & 0xffff | offset << 16));
            setRailFacing(true);
            int maxSpeed = tag.getInteger(StringConstants3.stringTable[511]);
            ParameterBundle.setValue(21, Integer.valueOf(maxSpeed));
            setRailFacing(true);
        }
        if(tag.hasKey(LiteralStrings.strings[896], 8) && tag.getString(LiteralStrings.strings[896]).length() > 0)
        {
            customName = tag.getString(LiteralStrings.strings[896]);
        }
    }

    @Override
    public void writeToNBT(CompoundTag tag)
    {
        if(hasDisplayTile())
        {
            tag.setBoolean(StringConstants3.stringTable[508], true);
            Block block = getDisplayTile();
            // Air-material blocks are saved as id 0 rather than their own id.
            tag.setInteger(StringConstants3.stringTable[509], block.material == Material3.air ? 0 : Block.getIdFromBlock(getDisplayTile()));
            tag.setInteger(StringConstants3.stringTable[510], getRailPower());
            tag.setInteger(StringConstants3.stringTable[511], getMaxBlockStuckTicks());
        }
        if(customName != null && customName.length() > 0)
        {
            tag.setString(LiteralStrings.strings[896], customName);
        }
    }

    /**
     * Server-side work happens only when world.disableSpawns is false; otherwise the cart just
     * moves toward its interpolation target.
     */
    @Override
    public void onUpdate()
    {
        // Hurt time and damage each fall by 1 per tick, which is what lets separate light hits
        // fail to reach the break threshold of 40.
        if(getHurtTime() > 0)
        {
            setHurtTime(getHurtTime() - 1);
        }
        if(getDamageTaken() > 0.0F)
        {
            setDamage(getDamageTaken() - 1.0F);
        }
        // Falling below -64 hands the cart to handleVoidFall.
        if(posY < -64D)
        {
            handleVoidFall();
        }
        if(!world.disableSpawns && (world instanceof ServerWorld))
        {
            world.profiler.startSection(LiteralStrings.strings[862]);
            ServerWorld serverWorld = (ServerWorld)world;
            MinecraftServer server = serverWorld.worldConfig;
            int maxPortalTime = getMaxInPortalTime();
            // While in a portal and not riding anything, the counter climbs each tick until it
            // reaches the maximum, then is held there and the cooldown starts.
            if(inPortal)
            {
                if(ridingEntity == null && portalCounter++ >= maxPortalTime)
                {
                    portalCounter = maxPortalTime;
                    timeUntilPortal = getPortalCooldown();
                    setAirSupply(world.chunkLoader.loadState != -1 ? -1 : 0);
                }
                inPortal = false;
            } else
            {
                // Out of a portal, the counter drains 4 per tick and is floored at 0.
                if(portalCounter > 0)
                {
                    portalCounter -= 4;
                }
                if(portalCounter < 0)
                {
                    portalCounter = 0;
                }
            }
            if(timeUntilPortal > 0)
            {
                timeUntilPortal--;
            }
            world.profiler.endSection();
        }
        if(world.disableSpawns)
        {
            if(posRotationIncrements > 0)
            {
                // Each tick covers 1/n of the remaining gap: from 0 to 10 over 5 steps gives 2, 4,
                // 6, 8, 10, a straight-line glide.
                double newX = posX + (targetX - posX) / (double)posRotationIncrements;
                double newY = posY + (targetY - posY) / (double)posRotationIncrements;
                double newZ = posZ + (targetZ - posZ) / (double)posRotationIncrements;
                double yawDelta = MathHelper2.wrapDegrees(targetYaw - (double)rotationYaw);
                rotationYaw = (float)((double)rotationYaw + yawDelta / (double)posRotationIncrements);
                rotationPitch = (float)((double)rotationPitch + (targetPitch - (double)rotationPitch) / (double)posRotationIncrements);
                posRotationIncrements--;
                setPosition(newX, newY, newZ);
                setRotation(rotationYaw, rotationPitch);
            } else
            {
                setPosition(posX, posY, posZ);
                setRotation(rotationYaw, rotationPitch);
            }
        } else
        {
            prevPosX = posX;
            prevPosY = posY;
            prevPosZ = posZ;
            // Gravity of 0.04 per tick is applied before either movement path; on rails moveOnRail
            // later zeroes vertical motion in applySlowdown.
            motionY -= 0.039999999105930328D;
            int blockX = MathHelper2.floorDouble(posX);
            int blockY = MathHelper2.floorDouble(posY);
            int blockZ = MathHelper2.floorDouble(posZ);
            // The same one-block-down rail search as getRailVector, so physics and projection
            // agree on which rail the cart is on.
            if(FenceBlock.isFenceBlock(world, blockX, blockY - 1, blockZ))
            {
                blockY--;
            }
            Block block = world.sampleTile(blockX, blockY, blockZ);
            if(FenceBlock.isConnectableMaterial(block))
            {
                int meta = world.getColorIndex(blockX, blockY, blockZ);
                moveOnRail(blockX, blockY, blockZ, 0.40000000000000002D, 0.0078125D, block, meta);
                if(block == ResourceTable.activatorRail)
                {
                    // Bit 8 of an activator rail's metadata turns the cart's setActive hook on or
                    // off each tick it is on that rail.
                    setDetected((meta & 8) != 0);
                }
            } else
            {
                // Off rails each horizontal axis is clamped to 0.4 per tick; ground contact halves
                // all motion before the move, and air drag of 5% applies after it.
                double maxSpeed = 0.40000000000000002D;
                if(motionX < -maxSpeed)
                {
                    motionX = -maxSpeed;
                }
                if(motionX > maxSpeed)
                {
                    motionX = maxSpeed;
                }
                if(motionZ < -maxSpeed)
                {
                    motionZ = -maxSpeed;
                }
                if(motionZ > maxSpeed)
                {
                    motionZ = maxSpeed;
                }
                if(onGround)
                {
                    motionX *= 0.5D;
                    motionY *= 0.5D;
                    motionZ *= 0.5D;
                }
                moveInDirection(motionX, motionY, motionZ);
                if(!onGround)
                {
                    motionX *= 0.94999998807907104D;
                    motionY *= 0.94999998807907104D;
                    motionZ *= 0.94999998807907104D;
                }
            }
            // Puts yOffset back to half the height each tick.
            resetHeight();
            rotationPitch = 0.0F;
            double dx = prevPosX - posX;
            double dz = prevPosZ - posZ;
            // Yaw is only recomputed when the cart moved more than about 0.032 blocks, so a
            // resting cart keeps its heading.
            if(dx * dx + dz * dz > 0.001D)
            {
                rotationYaw = (float)((Math.atan2(dz, dx) * 180D) / 3.1415926535897931D);
                if(flipped)
                {
                    rotationYaw += 180F;
                }
            }
            // A jump of 170 degrees or more is treated as the cart reversing: yaw turns by 180 and
            // flipped toggles, keeping the heading continuous between ticks.
            double yawChange = MathHelper2.wrapDegreesFloat(rotationYaw - prevRotationYaw);
            if(yawChange < -170D || yawChange >= 170D)
            {
                rotationYaw += 180F;
                flipped = !flipped;
            }
            setRotation(rotationYaw, rotationPitch);
            // The search box is grown by 0.2 on x and z, so carts just beyond touching distance
            // are pushed; each other cart runs its pushAwayFrom against this one.
            List list = world.collectEntriesInBox(this, boundingBox.createBox(0.20000000298023224D, 0.0D, 0.20000000298023224D), null);
            if(list != null && !list.isEmpty())
            {
                for(int l1 = 0; l1 < list.size(); l1++)
                {
                    Entity entity = (Entity)list.get(l1);
                    if(entity != riddenByEntity && entity.isInvulnerable() && (entity instanceof RailCart))
                    {
                        entity.pushAwayFrom(this);
                    }
                }

            }
            // A dead rider is unlinked on both sides so the cart does not keep carrying it.
            if(riddenByEntity != null && riddenByEntity.dead)
            {
                if(riddenByEntity.ridingEntity == this)
                {
                    riddenByEntity.ridingEntity = null;
                }
                riddenByEntity = null;
            }
        }
    }

    /**
     * Runs while a rail block is under the cart: aligns motion with the rail, applies slope, brake
     * and boost, snaps position to the rail line, moves, then calls moveTo for subclass additions.
     */
    public void moveOnRail(int x, int y, int z, double maxSpeed, double slopeAdjustment, Block block, int meta)
    {
        fallDistance = 0.0F;
        Vec3 startVec = getRailVector(posX, posY, posZ);
        // The cart is put at the rail block's level, one block higher for slopes, before being
        // placed on the rail line.
        posY = y;
        boolean powered = false;
        boolean braking = false;
        if(block == ResourceTable.poweredRail)
        {
            powered = (meta & 8) != 0;
            braking = !powered;
        }
        FenceBlock rail = (FenceBlock)block;
        if(rail.ignoreMetadata)
        {
            meta &= 7;
        }
        // metadata 2..5 are the sloped rails
        if(meta >= 2 && meta <= 5)
        {
            posY = y + 1;
        }
        // Each slope adds 1/128 per tick toward its low end: meta 2 rises toward +x, so it pushes
        // motion toward -x.
        if(meta == 2)
        {
            motionX -= slopeAdjustment;
        }
        if(meta == 3)
        {
            motionX += slopeAdjustment;
        }
        if(meta == 4)
        {
            motionZ += slopeAdjustment;
        }
        if(meta == 5)
        {
            motionZ -= slopeAdjustment;
        }
        // Motion is projected onto the rail: on meta 0, whose direction is (0, 0, 2), motion (0.3,
        // -0.4) gives a negative dot product, so the direction flips and motion becomes (0, -0.5).
        int ai[][] = trackShapes[meta];
        double dirX = ai[1][0] - ai[0][0];
        double dirZ = ai[1][2] - ai[0][2];
        double dirLength = Math.sqrt(dirX * dirX + dirZ * dirZ);
        double along = motionX * dirX + motionZ * dirZ;
        if(along < 0.0D)
        {
            dirX = -dirX;
            dirZ = -dirZ;
        }
        // Speed is capped at 2 here, separately from the per-axis cap of maxSpeed on the actual
        // move below.
        double speed = Math.sqrt(motionX * motionX + motionZ * motionZ);
        if(speed > 2D)
        {
            speed = 2D;
        }
        motionX = (speed * dirX) / dirLength;
        motionZ = (speed * dirZ) / dirLength;
        if(riddenByEntity != null && riddenByEntity instanceof LivingEntity)
        {
            double forward = ((LivingEntity)riddenByEntity).moveForward;
            if(forward > 0.0D)
            {
                // a rider pressing forward gives a standing cart a small push
                double pushX = -Math.sin((riddenByEntity.rotationYaw * 3.1415927F) / 180F);
                double pushZ = Math.cos((riddenByEntity.rotationYaw * 3.1415927F) / 180F);
                double speedSqr = motionX * motionX + motionZ * motionZ;
                // The rider's push of 0.1 along its facing applies only when speed is below 0.1,
                // and it cancels braking for that tick.
                if(speedSqr < 0.01D)
                {
                    motionX += pushX * 0.10000000000000001D;
                    motionZ += pushZ * 0.10000000000000001D;
                    braking = false;
                }
            }
        }
        // An unpowered powered rail brakes: under 0.03 the cart stops, otherwise horizontal motion
        // halves; vertical motion is zeroed in both cases.
        if(braking)
        {
            double currentSpeed = Math.sqrt(motionX * motionX + motionZ * motionZ);
            if(currentSpeed < 0.029999999999999999D)
            {
                motionX *= 0.0D;
                motionY *= 0.0D;
                motionZ *= 0.0D;
            } else
            {
                motionX *= 0.5D;
                motionY *= 0.0D;
                motionZ *= 0.5D;
            }
        }
        // The rail's endpoints in world coordinates, used to snap the cart onto the line.
        double startX = (double)x + 0.5D + (double)ai[0][0] * 0.5D;
        double startZ = (double)z + 0.5D + (double)ai[0][2] * 0.5D;
        double endX = (double)x + 0.5D + (double)ai[1][0] * 0.5D;
        double endZ = (double)z + 0.5D + (double)ai[1][2] * 0.5D;
        double spanX = endX - startX;
        double spanZ = endZ - startZ;
        double p;
        // Straight rails also centre the cart across the track; diagonals use the doubled dot
        // product as in getRailVector.
        if(spanX == 0.0D)
        {
            posX = (double)x + 0.5D;
            p = posZ - (double)z;
        } else
        if(spanZ == 0.0D)
        {
            posZ = (double)z + 0.5D;
            p = posX - (double)x;
        } else
        {
            p = ((posX - startX) * spanX + (posZ - startZ) * spanZ) * 2D;
        }
        posX = startX + spanX * p;
        posZ = startZ + spanZ * p;
        setPosition(posX, posY + (double)yOffset, posZ);
        double moveX = motionX;
        double moveZ = motionZ;
        // A ridden cart covers 75% of its motion this tick; the stored motion itself is not
        // reduced.
        if(riddenByEntity != null)
        {
            moveX *= 0.75D;
            moveZ *= 0.75D;
        }
        // Each axis of the actual displacement is limited to maxSpeed, 0.4 from onUpdate.
        if(moveX < -maxSpeed)
        {
            moveX = -maxSpeed;
        }
        if(moveX > maxSpeed)
        {
            moveX = maxSpeed;
        }
        if(moveZ < -maxSpeed)
        {
            moveZ = -maxSpeed;
        }
        if(moveZ > maxSpeed)
        {
            moveZ = maxSpeed;
        }
        moveInDirection(moveX, 0.0D, moveZ);
        // Entering the block at a raised endpoint lifts the cart by that endpoint's rise, as
        // getRailVectorAhead does.
        if(ai[0][1] != 0 && MathHelper2.floorDouble(posX) - x == ai[0][0] && MathHelper2.floorDouble(posZ) - z == ai[0][2])
        {
            setPosition(posX, posY + (double)ai[0][1], posZ);
        } else
        if(ai[1][1] != 0 && MathHelper2.floorDouble(posX) - x == ai[1][0] && MathHelper2.floorDouble(posZ) - z == ai[1][2])
        {
            setPosition(posX, posY + (double)ai[1][1], posZ);
        }
        // Friction runs after the move: 0.997 per tick when ridden, 0.96 when empty, with vertical
        // motion set to 0.
        applySlowdown();
        Vec3 endVec = getRailVector(posX, posY, posZ);
        if(endVec != null && startVec != null)
        {
            // speed up going downhill, slow down going uphill
            double drop = (startVec.y - endVec.y) * 0.050000000000000003D;
            // drop is positive going down: a descent of 0.4 blocks over the tick adds 0.02 to the
            // speed, and direction is kept by rescaling.
            double currentSpeed = Math.sqrt(motionX * motionX + motionZ * motionZ);
            if(currentSpeed > 0.0D)
            {
                motionX = (motionX / currentSpeed) * (currentSpeed + drop);
                motionZ = (motionZ / currentSpeed) * (currentSpeed + drop);
            }
            // Y is set to the rail height at the new point so the cart follows the rail surface.
            setPosition(posX, endVec.y, posZ);
        }
        int blockX = MathHelper2.floorDouble(posX);
        int blockZ = MathHelper2.floorDouble(posZ);
        // Crossing into another block re-aims motion along the block step: moving from x into x +
        // 1 gives motion (speed, 0).
        if(blockX != x || blockZ != z)
        {
            double currentSpeed = Math.sqrt(motionX * motionX + motionZ * motionZ);
            motionX = currentSpeed * (double)(blockX - x);
            motionZ = currentSpeed * (double)(blockZ - z);
        }
        // A powered rail adds 0.06 along the motion once speed is above 0.01; a cart standing on a
        // flat straight rail is instead started at 0.02 away from a solid neighbour.
        if(powered)
        {
            double currentSpeed = Math.sqrt(motionX * motionX + motionZ * motionZ);
            if(currentSpeed > 0.01D)
            {
                motionX += (motionX / currentSpeed) * 0.059999999999999998D;
                motionZ += (motionZ / currentSpeed) * 0.059999999999999998D;
            } else
            if(meta == 1)
            {
                // a standing cart is started away from a solid block
                if(world.sampleTile(x - 1, y, z).isNormalCube())
                {
                    motionX = 0.02D;
                } else
                if(world.sampleTile(x + 1, y, z).isNormalCube())
                {
                    motionX = -0.02D;
                }
            } else
            if(meta == 0)
            {
                if(world.sampleTile(x, y, z - 1).isNormalCube())
                {
                    motionZ = 0.02D;
                } else
                if(world.sampleTile(x, y, z + 1).isNormalCube())
                {
                    motionZ = -0.02D;
                }
            }
        }
        // Runs last so a subclass sees the motion after all base rail handling.
        moveTo(x, y, z, maxSpeed, slopeAdjustment, block, meta);
    }

    // the rail move that a cart adds after the base's, under the name it overrides
    public void moveTo(int x, int y, int z, double maxSpeed, double slopeAdjustment, Block block, int meta)
    {
    }

    /**
     * Falls are routed through handleFallDistance so a cart kind can override that name.
     */
    @Override
    public void fall(float distance)
    {
        handleFallDistance(distance);
    }

    public void handleFallDistance(float distance)
    {
        super.fall(distance);
    }

    // hooks that the boat-like and storage carts override; the code gives them no caller, and a
    // cart holds the one rider that riddenByEntity names
    public int getMaxPassengers()
    {
        return 1;
    }

    public void onPreUpdate()
    {
    }

    public void onPostUpdate()
    {
    }

    /**
     * Negates slot 18, sets hurt time 10 and multiplies slot 19 by 11: damage 3 becomes 33.
     */
    @Override
    public final void applySlowdownTick()
    {
        setDamageTaken(-getDefaultPower());
        setHurtTime(10);
        setDamage(getDamageTaken() + getDamageTaken() * 10F);
    }

    public void applySlowdown()
    {
        if(riddenByEntity != null)
        {
            motionX *= 0.99699997901916504D;
            motionY *= 0.0D;
            motionZ *= 0.99699997901916504D;
        } else
        {
            motionX *= 0.95999997854232788D;
            motionY *= 0.0D;
            motionZ *= 0.95999997854232788D;
        }
    }

    /**
     * The velocity last set through setVelocity; setPositionAndRotation2 copies it back into
     * motion.
     */
    private double lastMotionX;

    private double lastMotionY;

    private double lastMotionZ;

    /**
     * Ticks left in the current interpolation; onUpdate moves toward target and decrements it
     * while above 0.
     */
    private int posRotationIncrements;

    /**
     * Position and rotation to interpolate toward when world.disableSpawns is set, written by
     * setPositionAndRotation2.
     */
    private double targetX;

    private double targetY;

    private double targetZ;

    private double targetYaw;

    private double targetPitch;

    // start and end offsets of each rail shape, indexed by rail metadata
    private static int trackShapes[][][] = 
            {
                {
                    {
                        0, 0, -1
                    }, {
                        0, 0, 1
                    }
                }, {
                    {
                        -1, 0, 0
                    }, {
                        1, 0, 0
                    }
                }, {
                    {
                        -1, -1, 0
                    }, {
                        1, 0, 0
                    }
                }, {
                    {
                        -1, 0, 0
                    }, {
                        1, -1, 0
                    }
                }, {
                    {
                        0, 0, -1
                    }, {
                        0, -1, 1
                    }
                }, {
                    {
                        0, -1, -1
                    }, {
                        0, 0, 1
                    }
                }, {
                    {
                        0, 0, 1
                    }, {
                        1, 0, 0
                    }
                }, {
                    {
                        0, 0, 1
                    }, {
                        -1, 0, 0
                    }
                }, {
                    {
                        0, 0, -1
                    }, {
                        -1, 0, 0
                    }
                }, {
                    {
                        0, 0, -1
                    }, {
                        1, 0, 0
                    }
                }
            };

    /**
     * True when yaw has been turned 180 degrees from the movement direction; onUpdate toggles it
     * on reversals and adds 180 to new yaws while set.
     */
    private boolean flipped;

    /**
     * Saved and restored only when non-empty; when set it names the cart, its dropped item and
     * getEntityName.
     */
    public String customName;

}
