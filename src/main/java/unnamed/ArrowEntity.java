/*
 * Simulates a flying arrow that sticks in blocks, damages entities and can be picked up again. The
 * constructors place the arrow and, when a shooter is given, call spawn to set a jittered launch
 * velocity and a matching rotation. Each onUpdate tick either counts time stuck in the remembered
 * block, or traces the next step against blocks and nearby entities, applies any hit, then moves
 * the arrow with drag and gravity. Stuck state, pickup rule and damage are saved by writeToNBT and
 * restored by readFromNBT. The critical flag lives in bit 0 of watched byte 16, which
 * resetCooldown registers.
 */
package unnamed;

import java.util.List;

public class ArrowEntity extends Entity implements ParticleSpawner
{

    /**
     * Damage per unit of speed: a hit deals ceil(speed * damage), so speed 3 with the default 2
     * gives 6.
     */
    public double damage = 2D;
    /**
     * Zero or less means no extra knockback; each level adds a horizontal push of 0.6 in the
     * flight direction.
     */
    public int knockbackStrength;

    /**
     * Counts flight ticks; the shooter cannot be hit while this is below 5, and it is reset to 0
     * after a bounce or when the arrow comes loose.
     */
    private int ticksInAir;

    /**
     * Counts ticks stuck in the same block and metadata; the arrow is removed when this reaches
     * 1200.
     */
    private int ticksInGround;

    /**
     * 1 lets any colliding AbstractLivingEntity take the arrow if its inventory accepts it; 2 only
     * one in creativeMode; any other value blocks pickup.
     */
    public int pickupStatus;
    private NamedSoundPacket soundPacket;

    /**
     * Places the arrow at a fixed point with no motion; the tile coordinates of -1 mean it is not
     * stuck in any block yet.
     */
    public ArrowEntity(World world, double d, double d1, double d2)
    {
        super(world);
        xTile = -1;
        yTile = -1;
        zTile = -1;
        damage = 2D;
        distanceScale = 10D;
        setSize(0.5F, 0.5F);
        setPosition(d, d1, d2);
        yOffset = 0.0F;
    }

    /**
     * Sets only defaults and size; position, motion and stuck state come from later calls such as
     * readFromNBT or setPositionAndRotation2.
     */
    public ArrowEntity(World world)
    {
        super(world);
        xTile = -1;
        yTile = -1;
        zTile = -1;
        damage = 2D;
        distanceScale = 10D;
        setSize(0.5F, 0.5F);
    }

    /**
     * Aims from 0.1 below the shooter's eye at a point one third up the target's box. Example: dx
     * 8, dz 6 gives distance 10, a start 1 unit out at (x+0.8, z+0.6), and an extra 2 units of dy
     * to offset gravity.
     */
    public ArrowEntity(World world, LivingEntity shooter, LivingEntity target, float velocity, float inaccuracy)
    {
        super(world);
        xTile = -1;
        yTile = -1;
        zTile = -1;
        damage = 2D;
        distanceScale = 10D;
        shootingEntity = shooter;
        // Only arrows shot by a player start out collectable by anyone.
        if(shooter instanceof AbstractLivingEntity)
        {
            pickupStatus = 1;
        }
        posY = (shooter.posY + shooter.getEyeHeight()) - 0.10000000149011612D;
        double dx = target.posX - shooter.posX;
        double dy = (target.boundingBox.minY + (double)(target.height / 3F)) - posY;
        double dz = target.posZ - shooter.posZ;
        double horizontalDistance = MathHelper.sqrtDouble(dx * dx + dz * dz);
        // Below 1e-7 horizontally the direction is undefined, so no aim or launch happens and the
        // arrow keeps zero motion.
        if(horizontalDistance >= 1.0E-7D)
        {
            // atan2(dz, dx) minus 90 degrees: for dx 0, dz 1 this gives 90 - 90 = 0 yaw.
            float yaw = (float)((Math.atan2(dz, dx) * 180D) / 3.141592653589793D) - 90F;
            float pitch = (float)-((Math.atan2(dy, horizontalDistance) * 180D) / 3.141592653589793D);
            setPositionAndRotation(shooter.posX + dx / horizontalDistance, posY, shooter.posZ + dz / horizontalDistance, yaw, pitch);
            yOffset = 0.0F;
            float lift = (float)horizontalDistance * 0.2F;
            spawn(dx, dy + (double)lift, dz, velocity, inaccuracy);
        }
    }

    public ArrowEntity(World world, LivingEntity shooter, float velocity)
    {
        super(world);
        xTile = -1;
        yTile = -1;
        zTile = -1;
        damage = 2D;
        distanceScale = 10D;
        shootingEntity = shooter;
        if(shooter instanceof AbstractLivingEntity)
        {
            pickupStatus = 1;
        }
        setSize(0.5F, 0.5F);
        // Starts at the shooter's eye. The next lines move it 0.16 across the facing direction and
        // 0.1 down; at yaw 0 only posX changes, by -0.16.
        setPositionAndRotation(shooter.posX, shooter.posY + (double)shooter.getEyeHeight(), shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
        posX -= MathHelper.fastCos((rotationYaw / 180F) * 3.1415927F) * 0.16F;
        posY -= 0.10000000149011612D;
        posZ -= MathHelper.fastSin((rotationYaw / 180F) * 3.1415927F) * 0.16F;
        setPosition(posX, posY, posZ);
        yOffset = 0.0F;
        // Unit look vector from yaw and pitch: yaw 0, pitch 0 gives (0, 0, 1); a positive pitch
        // points down, since motionY is -sin(pitch).
        motionX = -MathHelper.fastSin((rotationYaw / 180F) * 3.1415927F) * MathHelper.fastCos((rotationPitch / 180F) * 3.1415927F);
        motionZ = MathHelper.fastCos((rotationYaw / 180F) * 3.1415927F) * MathHelper.fastCos((rotationPitch / 180F) * 3.1415927F);
        motionY = -MathHelper.fastSin((rotationPitch / 180F) * 3.1415927F);
        // Launch speed is 1.5 times velocity, with inaccuracy 1.
        spawn(motionX, motionY, motionZ, velocity * 1.5F, 1.0F);
    }

    @Override
    public final void writeToNBT(CompoundTag tag)
    {
        tag.setShort(StringTable4.strings[166], (short)xTile);
        tag.setShort(StringTable4.strings[167], (short)yTile);
        tag.setShort(StringTable4.strings[168], (short)zTile);
        tag.setShort(StringTable4.strings[169], (short)ticksInGround);
        tag.setByte(StringTable4.strings[170], (byte)Block.getIdFromBlock(blockHit));
        tag.setByte(StringTable4.strings[171], (byte)inData);
        tag.setByte(StringTable4.strings[172], (byte)arrowShake);
        tag.setByte(StringTable4.strings[173], (byte)(inGround ? 1 : 0));
        tag.setByte(StringTable4.strings[174], (byte)pickupStatus);
        tag.setDouble(LangStrings.strings[604], damage);
    }

    @Override
    public final void setVelocity(double d, double d1, double d2)
    {
        motionX = d;
        motionY = d1;
        motionZ = d2;
        if(prevRotationPitch == 0.0F && prevRotationYaw == 0.0F)
        {
            float f = MathHelper.sqrtDouble(d * d + d2 * d2);
            prevRotationYaw = rotationYaw = (float)((Math.atan2(d, d2) * 180D) / 3.141592653589793D);
            prevRotationPitch = rotationPitch = (float)((Math.atan2(d1, f) * 180D) / 3.141592653589793D);
            prevRotationPitch = rotationPitch;
            prevRotationYaw = rotationYaw;
            setPositionAndRotation(posX, posY, posZ, rotationYaw, rotationPitch);
            ticksInGround = 0;
        }
    }

    @Override
    public final void spawn(double d, double d1, double d2, float f, float f1)
    {
        float f2 = MathHelper.sqrtDouble(d * d + d1 * d1 + d2 * d2);
        d /= f2;
        d1 /= f2;
        d2 /= f2;
        d += random.nextGaussian() * (double)(random.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * (double)f1;
        d1 += random.nextGaussian() * (double)(random.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * (double)f1;
        d2 += random.nextGaussian() * (double)(random.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * (double)f1;
        d *= f;
        d1 *= f;
        d2 *= f;
        motionX = d;
        motionY = d1;
        motionZ = d2;
        // Rotation is taken from the final, jittered velocity, so the arrow faces where it
        // actually flies.
        float f3 = MathHelper.sqrtDouble(d * d + d2 * d2);
        prevRotationYaw = rotationYaw = (float)((Math.atan2(d, d2) * 180D) / 3.141592653589793D);
        prevRotationPitch = rotationPitch = (float)((Math.atan2(d1, f3) * 180D) / 3.141592653589793D);
        ticksInGround = 0;
    }

    /**
     * One tick: settle first-tick rotation, check the stuck state, otherwise trace, resolve a hit,
     * spawn particles and integrate motion.
     */
    @Override
	public final void onUpdate()
    {
        super.onUpdate();
        // An arrow launched without a rotation gets one from its motion on its first tick.
        if(prevRotationPitch == 0.0F && prevRotationYaw == 0.0F)
        {
            float horizontalSpeed = MathHelper.sqrtDouble(motionX * motionX + motionZ * motionZ);
            prevRotationYaw = rotationYaw = (float)((Math.atan2(motionX, motionZ) * 180D) / 3.141592653589793D);
            prevRotationPitch = rotationPitch = (float)((Math.atan2(motionY, horizontalSpeed) * 180D) / 3.141592653589793D);
        }
        // If the remembered tile is non-air and its box contains the current position, the arrow
        // counts as stuck.
        Block block = worldObj.sampleTile(xTile, yTile, zTile);
        Block tileBlock = block;
        if(block.material != Material3.air)
        {
            tileBlock.onNeighborChange(worldObj, xTile, yTile, zTile);
            AABB blockBox = tileBlock.getOffsetBoundingBox(worldObj, xTile, yTile, zTile);
            if(blockBox != null && blockBox.isVecInside(Vec3.create(posX, posY, posZ)))
            {
                inGround = true;
            }
        }
        // arrowShake counts down from the 7 set on a block hit; pickup waits until it reaches 0.
        if(arrowShake > 0)
        {
            arrowShake--;
        }
        // A stuck arrow stays only while the block and its metadata match those saved at impact.
        // Otherwise it falls loose with each motion axis scaled by a random 0 to 0.2. The return
        // skips all movement either way.
        if(inGround)
        {
            int meta = worldObj.getColorIndex(xTile, yTile, zTile);
            if(tileBlock == blockHit && meta == inData)
            {
                ticksInGround++;
                if(ticksInGround == 1200)
                {
                    die();
                }
            } else
            {
                inGround = false;
                motionX *= random.nextFloat() * 0.2F;
                motionY *= random.nextFloat() * 0.2F;
                motionZ *= random.nextFloat() * 0.2F;
                ticksInGround = 0;
                ticksInAir = 0;
            }
            return;
        }
        ticksInAir++;
        // The block trace covers this tick's full step; on a block hit, end is cut to the hit
        // point so only entities before the block can be struck.
        Vec3 start = Vec3.create(posX, posY, posZ);
        Vec3 end = Vec3.create(posX + motionX, posY + motionY, posZ + motionZ);
        RayTraceResult hit = worldObj.traceMovement(start, end, false, true, false);
        start = Vec3.create(posX, posY, posZ);
        end = Vec3.create(posX + motionX, posY + motionY, posZ + motionZ);
        if(hit != null)
        {
            end = Vec3.create(hit.hitVec.x, hit.hitVec.y, hit.hitVec.z);
        }
        Entity entity = null;
        // Candidates come from the swept box grown by 1 on each axis. Each is tested with its own
        // box grown by 0.3, and the nearest intercept wins. nearest 0.0 also means none found yet.
        List list = worldObj.getEntitiesWithinAABBExcludingEntity(this, boundingBox.addCoord(motionX, motionY, motionZ).inflate(1.0D, 1.0D, 1.0D), null);
        double nearest = 0.0D;
        for(int l = 0; l < list.size(); l++)
        {
            Entity candidate = (Entity)list.get(l);
            // && binds tighter than ||, so a candidate is skipped when isInWebOrSomething is
            // false, or when it is the shooter during the first 5 flight ticks.
            if(!candidate.isInWebOrSomething() || candidate == shootingEntity && ticksInAir < 5)
            {
                continue;
            }
            float margin = 0.3F;
            AABB candidateBox = candidate.boundingBox.inflate(margin, margin, margin);
            RayTraceResult intercept = candidateBox.calculateIntercept(start, end);
            if(intercept == null)
            {
                continue;
            }
            double distance = start.distanceTo(intercept.hitVec);
            if(distance < nearest || nearest == 0.0D)
            {
                entity = candidate;
                nearest = distance;
            }
        }

        // An entity in the path takes priority over the block the trace found.
        if(entity != null)
        {
            hit = new RayTraceResult(entity);
        }
        if(hit != null)
        {
            if(hit.entityHit != null)
            {
                if(hit.entityHit instanceof AbstractLivingEntity)
                {
                    AbstractLivingEntity player = (AbstractLivingEntity)hit.entityHit;
                    // If the target's abilities.flipped is set, or a shooter that is an
                    // AbstractLivingEntity may not hurt it, the hit is dropped and the arrow flies
                    // its full step.
                    if(player.abilities.flipped || (shootingEntity instanceof AbstractLivingEntity) && !((AbstractLivingEntity)shootingEntity).canHurtPlayer(player))
                    {
                        hit = null;
                    }
                }
            }
        }
        if(hit != null)
        {
            if(hit.entityHit != null)
            {
                float speed = MathHelper.sqrtDouble(motionX * motionX + motionY * motionY + motionZ * motionZ);
                // Example: speed 3.0 and damage 2 give ceil(6.0) = 6; a critical hit adds
                // nextInt(6 / 2 + 2), so 0 to 4 more, for 6 to 10.
                int hitDamage = MathHelper.ceilDouble((double)speed * damage);
                if(isCritical())
                {
                    hitDamage += random.nextInt(hitDamage / 2 + 2);
                }
                MenuItem source;
                // With no shooter the arrow itself is passed as both arguments to MenuItem.create.
                if(shootingEntity == null)
                {
                    source = MenuItem.create(this, this);
                } else
                {
                    source = MenuItem.create(this, shootingEntity);
                }
                // A burning arrow sets 5 fire ticks on any target except an Enderman, whether or
                // not the attack lands.
                if(isBurningAlive() && !(hit.entityHit instanceof Enderman))
                {
                    hit.entityHit.setFireTicks(5);
                }
                if(hit.entityHit.attackEntityFrom(source, hitDamage))
                {
                    if(hit.entityHit instanceof LivingEntity)
                    {
                        LivingEntity living = (LivingEntity)hit.entityHit;
                        // The arrow count on the victim rises only while worldObj.disableSpawns is
                        // false.
                        if (!this.worldObj.disableSpawns)
                        {
                        	living.setArrowCount(living.getArrowCount() + 1);
                        }
                        if(knockbackStrength > 0)
                        {
                            float horizontalSpeed = MathHelper.sqrtDouble(motionX * motionX + motionZ * motionZ);
                            // Knockback is 0.6 per strength level in the horizontal flight
                            // direction, plus 0.1 upward. The horizontalSpeed check avoids dividing by zero
                            // when the arrow moves straight up or down.
                            if(horizontalSpeed > 0.0F)
                            {
                                hit.entityHit.addVelocity((motionX * (double)knockbackStrength * 0.60000002384185791D) / (double)horizontalSpeed, 0.10000000000000001D, (motionZ * (double)knockbackStrength * 0.60000002384185791D) / (double)horizontalSpeed);
                            }
                        }
                        if(shootingEntity != null && (shootingEntity instanceof LivingEntity))
                        {
                            EnchantmentUtil.applyEnchantmentEffect(living, shootingEntity);
                            EnchantmentUtil.applyEnchantmentToStack((LivingEntity)shootingEntity, (Entity)living);
                        }
                        // The shooter is only told through GameStatePacket 6 when it is a
                        // ServerPlayer and strikes a different AbstractLivingEntity.
                        if(shootingEntity != null && (hit.entityHit != shootingEntity) && (hit.entityHit instanceof AbstractLivingEntity) && (shootingEntity instanceof ServerPlayer))
                        {
                            ((ServerPlayer)shootingEntity).playerConnection.sendPacket(new GameStatePacket(6, 0.0F));
                        }
                    }
                    // Pitch is 1.2 divided by a random 0.9 to 1.1, so about 1.09 to 1.33.
                    playSound(StringTable4.strings[165], 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
                    // An arrow that hits a Enderman is not removed.
                    if(!(hit.entityHit instanceof Enderman))
                    {
                        die();
                    }
                } else
                {
                    // the hit was rejected: bounce back and turn around
                    motionX *= -0.10000000149011612D;
                    motionY *= -0.10000000149011612D;
                    motionZ *= -0.10000000149011612D;
                    rotationYaw += 180F;
                    prevRotationYaw += 180F;
                    // Resetting ticksInAir reopens the 5-tick window in which the bounced arrow
                    // cannot strike its shooter.
                    ticksInAir = 0;
                }
            } else
            {
                // The tile, block and metadata saved here are what the stuck check compares on
                // later ticks.
                xTile = hit.blockX;
                yTile = hit.blockY;
                zTile = hit.blockZ;
                blockHit = worldObj.sampleTile(xTile, yTile, zTile);
                inData = worldObj.getColorIndex(xTile, yTile, zTile);
                // Motion becomes the vector to the hit point and the position backs off 0.05 along
                // it. After the move below, the arrow rests 0.05 short of the hit point, inside
                // the block.
                motionX = (float)(hit.hitVec.x - posX);
                motionY = (float)(hit.hitVec.y - posY);
                motionZ = (float)(hit.hitVec.z - posZ);
                float speed = MathHelper.sqrtDouble(motionX * motionX + motionY * motionY + motionZ * motionZ);
                posX -= (motionX / (double)speed) * 0.05000000074505806D;
                posY -= (motionY / (double)speed) * 0.05000000074505806D;
                posZ -= (motionZ / (double)speed) * 0.05000000074505806D;
                playSound(StringTable4.strings[165], 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
                inGround = true;
                // Seven ticks of shake delay pickup after impact.
                arrowShake = 7;
                setCritical(false);
                Block struckBlock = blockHit;
                if(struckBlock.material != Material3.air)
                {
                	struckBlock.onEntityCollidedWithBlock(worldObj, xTile, yTile, zTile, this);
                }
            }
        }
        if(isCritical())
        {
            // Four particles at quarter steps along the motion, k from 0 to 3, each moving
            // opposite the motion with 0.2 added upward.
            for(int k = 0; k < 4; k++)
            {
            	worldObj.notifyListeners(LangStrings.strings[848], posX + (motionX * (double)k) / 4D, posY + (motionY * (double)k) / 4D, posZ + (motionZ * (double)k) / 4D, -motionX, -motionY + 0.2D, -motionZ);
            }

        }
        posX += motionX;
        posY += motionY;
        posZ += motionZ;
        float horizontalSpeed = MathHelper.sqrtDouble(motionX * motionX + motionZ * motionZ);
        rotationYaw = (float)((Math.atan2(motionX, motionZ) * 180D) / 3.141592653589793D);
        // The previous angles shift by 360 until the gap to the new angle is in [-180, 180), then
        // the new angle moves 20% of the way. Example: prevYaw 170, new -170 gives prevYaw -190,
        // then yaw -186.
        for(rotationPitch = (float)((Math.atan2(motionY, horizontalSpeed) * 180D) / 3.141592653589793D); rotationPitch - prevRotationPitch < -180F; prevRotationPitch -= 360F) { }
        for(; rotationPitch - prevRotationPitch >= 180F; prevRotationPitch += 360F) { }
        for(; rotationYaw - prevRotationYaw < -180F; prevRotationYaw -= 360F) { }
        for(; rotationYaw - prevRotationYaw >= 180F; prevRotationYaw += 360F) { }
        rotationPitch = prevRotationPitch + (rotationPitch - prevRotationPitch) * 0.2F;
        rotationYaw = prevRotationYaw + (rotationYaw - prevRotationYaw) * 0.2F;
        // Drag is 0.99 in air and 0.8 in liquid; gravity of 0.05 is taken off after drag, so a
        // resting motionY becomes -0.05.
        float drag = 0.99F;
        if(isInLiquid())
        {
            for(int l2 = 0; l2 < 4; l2++)
            {
            	worldObj.notifyListeners(LangStrings.strings[958], posX - motionX * 0.25D, posY - motionY * 0.25D, posZ - motionZ * 0.25D, motionX, motionY, motionZ);
            }

            drag = 0.8F;
        }
        if(isBoundingBoxClear()) fireTicks = 0;
        motionX *= drag;
        motionY *= drag;
        motionZ *= drag;
        motionY -= 0.05000000074505806D;
        setPosition(posX, posY, posZ);
        updateModelHolder();
    }

    /**
     * Decides whether a hit sets the target on fire.
     */
    public final boolean isBurningAlive()
    {
        return isBurning();
    }

    // the burning check under the name that a block lit by a flaming arrow reads
    public final boolean isPickupReady()
    {
        return isBurning();
    }

    // the block collision pass, run after the arrow has been moved by setPosition
    private void updateModelHolder()
    {
        doBlockCollisions();
    }

    /**
     * Pickup needs disableSpawns false, the arrow stuck and its shake finished. Status 1 also
     * needs the inventory to accept one arrow, or the arrow stays. Status 2 in creative mode
     * removes it without adding an item.
     */
    @Override
	public final void onCollideWithPlayer(AbstractLivingEntity player)
    {
        if(!this.worldObj.disableSpawns && inGround && arrowShake <= 0)
        {
            boolean pickedUp = pickupStatus == 1 || pickupStatus == 2 && player.abilities.creativeMode;
            if(pickupStatus == 1 && !player.inventory.addItemStack(new ItemStack(GameItems.arrow, 1)))
            {
                pickedUp = false;
            }
            if(pickedUp)
            {
                playSound(LangStrings.strings[842], 0.2F, ((random.nextFloat() - random.nextFloat()) * 0.7F + 1.0F) * 2.0F);
                player.onItemPickup(this, 1);
                die();
            }
        }
    }

    @Override
	public final boolean canBeCollidedWith()
    {
        return false;
    }

    @Override
	public final float getShadowSize()
    {
        return 0.0F;
    }

    @Override
    public final void setPositionAndRotation2(double d, double d1, double d2, float f, float f1, int i)
    {
    	setPosition(d, d1, d2);
    	setRotation(f, f1);
    }

    // bit 0 of watched byte 16 marks a critical arrow
    public final void setCritical(boolean flag)
    {
        byte byte0 = dataWatcher.getWatchedByte(16);
        if(flag)
        {
        	dataWatcher.setWatchedObject(16, Byte.valueOf(((byte)(byte0 | 1))));
        } else
        {
        	// & -2 clears bit 0 and keeps the rest: 0b11 becomes 0b10.
        	dataWatcher.setWatchedObject(16, Byte.valueOf(((byte)(byte0 & -2))));
        }
    }

    /**
     * True only when bit 0 of watched byte 16 is set.
     */
    private boolean isCritical()
    {
        byte byte0;
        if(((byte0 = dataWatcher.getWatchedByte(16)) & 1) != 0)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void resetCooldown()
    {
    	dataWatcher.addObject(16, Byte.valueOf((byte)0));
    }

    @Override
    public final void readFromNBT(CompoundTag tag)
    {
        xTile = tag.getShort(StringTable4.strings[166]);
        yTile = tag.getShort(StringTable4.strings[167]);
        zTile = tag.getShort(StringTable4.strings[168]);
        ticksInGround = tag.getShort(StringTable4.strings[169]);
        blockHit = Block.getBlockById(tag.getByte(StringTable4.strings[170]) & 0xff);
        inData = tag.getByte(StringTable4.strings[171]) & 0xff;
        arrowShake = tag.getByte(StringTable4.strings[172]) & 0xff;
        inGround = tag.getByte(StringTable4.strings[173]) == 1;
        if(tag.hasKey(LangStrings.strings[604], 99))
        {
            damage = tag.getDouble(LangStrings.strings[604]);
        }
        if(!tag.hasKey(StringTable4.strings[174], 99))
        {
            if(tag.hasKey(StringTable4.strings[175], 99))
            {
                pickupStatus = tag.getBoolean(StringTable4.strings[175]) ? 1 : 0;
            }
        } else
        {
            pickupStatus = tag.getByte(StringTable4.strings[174]);
        }
    }

    @Override
	public final boolean canBeRidden()
    {
        return false;
    }

    private int xTile;
    private int yTile;
    private int zTile;
    /**
     * The block and metadata at impact, compared each tick to tell whether the arrow is still
     * stuck.
     */
    private Block blockHit;
    private int inData;
    /**
     * True from a block hit until the struck block or its metadata changes.
     */
    public boolean inGround;
    public int arrowShake;
    /**
     * May be null, which changes the damage source and skips the enchantment and packet steps.
     */
    public Entity shootingEntity;
    private AbstractLinkedMap linkedMap;
}
