package unnamed;

import java.util.List;

public abstract class Fireball extends Entity {

    private int xTile = -1, yTile = -1, zTile = -1, ticksInGround, ticksInAir;
    private Difficulty inTileState;
    private Block inTile;
    private boolean inGround;
    public double accelX, accelY, accelZ;
    public LivingEntity shootingEntity;

    public Fireball(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(world);
        this.shootingEntity = shooter;
        this.setSize(1.0F, 1.0F);
        this.setLocationAndAngles(shooter.posX, shooter.posY, shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
        this.setPosition(this.posX, this.posY, this.posZ);
        this.yOffset = 0.0F;
        this.motionX = this.motionY = this.motionZ = 0.0D;
        // The Gaussian spread is added before normalising, so a larger acceleration vector is
        // deflected less.
        accelX += this.random.nextGaussian() * 0.4D;
        accelY += this.random.nextGaussian() * 0.4D;
        accelZ += this.random.nextGaussian() * 0.4D;
        double length = (double)MathHelper.sqrtDouble(accelX * accelX + accelY * accelY + accelZ * accelZ);
        // Only the direction is kept. For example, acceleration (3, 0, 4) has length 5 and gives
        // (0.06, 0, 0.08).
        this.accelX = accelX / length * 0.1D;
        this.accelY = accelY / length * 0.1D;
        this.accelZ = accelZ / length * 0.1D;
    }

    public Fireball(World world) {
        super(world);
        this.setSize(1.0F, 1.0F);
    }

    public Fireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(world);
        this.setSize(1.0F, 1.0F);
        this.setLocationAndAngles(x, y, z, this.rotationYaw, this.rotationPitch);
        this.setPosition(x, y, z);
        // An all-zero acceleration gives length 0 and NaN motion, since 0.0 / 0.0 is NaN in double
        // arithmetic.
        double length = (double)MathHelper.sqrtDouble(accelX * accelX + accelY * accelY + accelZ * accelZ);
        this.accelX = accelX / length * 0.1D;
        this.accelY = accelY / length * 0.1D;
        this.accelZ = accelZ / length * 0.1D;
    }

    @Override
    public final void onUpdate() {
        Entity candidate;
        int index;
        // When disableSpawns is set, the projectile survives a dead shooter and an invalid
        // position.
        if (!this.world.disableSpawns && ((this.shootingEntity != null && this.shootingEntity.dead) || !this.world.isPositionValid((int)this.posX, (int)this.posY, (int)this.posZ))) {
            this.die();
            return;
        }
        super.onUpdate();
        this.addFireTicks(1);
        if (this.inGround) {
            if (this.world.sampleTile(this.xTile, this.yTile, this.zTile) == this.inTile) {
                this.ticksInGround++;
                // despawn after resting in the same block for 600 ticks
                if (this.ticksInGround == 600) {
                    this.die();
                }
                return;
            }
            this.inGround = false;
            // Leaving the block keeps a random 0 to 20% of each motion component and restarts both
            // counters.
            this.motionX *= this.random.nextFloat() * 0.2f;
            this.motionY *= this.random.nextFloat() * 0.2f;
            this.motionZ *= this.random.nextFloat() * 0.2f;
            this.ticksInGround = 0;
            this.ticksInAir = 0;
        } else {
            this.ticksInAir++;
        }
        Vec3 start = Vec3.createVectorHelper(this.posX, this.posY, this.posZ);
        Vec3 end = Vec3.createVectorHelper(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        RayTraceResult hit = this.world.traceLine(start, end);
        // A second copy of the segment is kept so its end can be cut back to the block hit point,
        // so entities behind that block are never chosen.
        Vec3 traceStart = Vec3.createVectorHelper(this.posX, this.posY, this.posZ);
        Vec3 traceEnd = Vec3.createVectorHelper(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        if (hit != null) {
            traceEnd = Vec3.createVectorHelper(hit.hitVec.x, hit.hitVec.y, hit.hitVec.z);
        }
        Entity hitEntity = null;
        // The search box covers the whole move plus 1 on each side; candidates are then filtered
        // by intercept with their box grown by 0.3.
        List entities = this.world.collectEntriesInBox(this, this.boundingBox.addCoord(this.motionX, this.motionY, this.motionZ).inflate(1.0, 1.0, 1.0), null);
        // Zero means no entity chosen yet, so the first intercept is always taken and later ones
        // replace it only when nearer.
        double closestDistance = 0.0;
        for (index = 0; index < entities.size(); index++) {
            AABB expandedBox;
            RayTraceResult intercept;
            double distance;
            candidate = (Entity) entities.get(index);
            // the shooter can only be hit once the projectile has flown for 25 ticks
            if (!candidate.isInWebOrSomething() || (candidate.isSameEntity(this.shootingEntity) && this.ticksInAir < 25) || (intercept = (expandedBox = candidate.boundingBox.inflate(0.3f, 0.3f, 0.3f)).calculateIntercept(traceStart, traceEnd)) == null || ((distance = traceStart.distanceTo(intercept.hitVec)) >= closestDistance && closestDistance != 0.0)) {
                continue;
            }
            hitEntity = candidate;
            closestDistance = distance;
        }
        if (hitEntity != null) {
            // An entity hit replaces any block hit, so onHit gets one result per tick.
            hit = new RayTraceResult(hitEntity);
        }
        if (hit != null) {
            // onHit runs before the move below, and the position still advances afterwards.
            onHit(hit);
        }
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        float horizontalSpeed = MathHelper.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.rotationYaw = (float)(Math.atan2(this.motionZ, this.motionX) * 180.0 / 3.141592653589793) + 90.0f;
        // These loops shift the previous angles by whole turns until each difference lies in
        // [-180, 180), so the 20% easing below takes the short way round.
        for (this.rotationPitch = (float)(Math.atan2(horizontalSpeed, this.motionY) * 180.0 / 3.141592653589793) - 90.0f; this.rotationPitch - this.prevRotationPitch < -180.0f; this.prevRotationPitch -= 360.0f) {
        }
        while (this.rotationPitch - this.prevRotationPitch >= 180.0f) {
            this.prevRotationPitch += 360.0f;
        }
        while (this.rotationYaw - this.prevRotationYaw < -180.0f) {
            this.prevRotationYaw -= 360.0f;
        }
        while (this.rotationYaw - this.prevRotationYaw >= 180.0f) {
            this.prevRotationYaw += 360.0f;
        }
        this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2f;
        this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2f;
        float drag = this.getFallDamage();
        if (this.isInLiquid()) {
            for (index = 0; index < 4; index++) {
                this.world.notifyListeners(LangStrings.strings[958], this.posX - this.motionX * 0.25, this.posY - this.motionY * 0.25, this.posZ - this.motionZ * 0.25, this.motionX, this.motionY, this.motionZ);
            }
            drag = 0.8f;
        }
        // Acceleration is added before drag, so speed settles where v = (v + 0.1) * drag: 0.095 /
        // 0.05 = 1.9 per tick in air, 0.08 / 0.2 = 0.4 in liquid.
        this.motionX += this.accelX;
        this.motionY += this.accelY;
        this.motionZ += this.accelZ;
        this.motionX *= drag;
        this.motionY *= drag;
        this.motionZ *= drag;
        this.world.notifyListeners(LiteralStrings.strings[79], this.posX, this.posY + 0.5, this.posZ, 0.0, 0.0, 0.0);
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    @Override
    public final float getCollisionBorderSize() {
        return 1.0f;
    }

    public float getFallDamage() {
        return 0.95f;
    }

    public abstract void onHit(RayTraceResult result);

    @Override
    public boolean attackEntityFrom(MenuItem menuItem, float f) {
        if (this.invulnerable) {
            return false;
        }
        this.markVelocityChanged();
        if (menuItem.getParent() != null) {
            // The new motion is this vector as returned, not normalised, and the acceleration is a
            // tenth of it. Without a parent nothing changes and false is returned.
            Vec3 look = menuItem.getParent().getHeldVector();
            if (look != null) {
                this.motionX = look.x;
                this.motionY = look.y;
                this.motionZ = look.z;
                this.accelX = this.motionX * 0.1d;
                this.accelY = this.motionY * 0.1d;
                this.accelZ = this.motionZ * 0.1d;
            }
            if (menuItem.getParent() instanceof LivingEntity) {
                this.shootingEntity = (LivingEntity) menuItem.getParent();
            }
            return true;
        }
        return false;
    }

    @Override
    public void writeToNBT(CompoundTag compoundTag) {
        // Tile coordinates are stored as shorts and the block id as a byte, so values outside
        // those ranges wrap. Reading masks the id with 255.
        compoundTag.setShort(StringTable4.strings[166], (short) this.xTile);
        compoundTag.setShort(StringTable4.strings[167], (short) this.yTile);
        compoundTag.setShort(StringTable4.strings[168], (short) this.zTile);
        compoundTag.setByte(StringTable4.strings[170], (byte) Block.getIdFromBlock(this.inTile));
        compoundTag.setByte(StringTable4.strings[173], (byte) (this.inGround ? 1 : 0));
        // Only motion is stored; accelX, accelY and accelZ are not saved.
        compoundTag.setTag(StringTable6.strings[973], newDoubleList(new double[]{this.motionX, this.motionY, this.motionZ}));
    }

    @Override
    public final float getBrightness(float partialTicks) {
        return 1.0f;
    }

    // packed full sky and block light
    @Override
    public final int getFallDamage(float partialTicks) {
        return 15728880;
    }

    @Override
    public void readFromNBT(CompoundTag compoundTag) {
        this.xTile = compoundTag.getShort(StringTable4.strings[166]);
        this.yTile = compoundTag.getShort(StringTable4.strings[167]);
        this.zTile = compoundTag.getShort(StringTable4.strings[168]);
        this.inTile = Block.getBlockById(compoundTag.getByte(StringTable4.strings[170]) & 255);
        this.inGround = compoundTag.getByte(StringTable4.strings[173]) == 1;
        // 9 is the NBT list type and 6 the double type; without this list the entity dies on load.
        if (compoundTag.hasKeyOfType(StringTable6.strings[973], 9)) {
            ListTag motionList = compoundTag.getTagList(StringTable6.strings[973], 6);
            this.motionX = motionList.getDouble(0);
            this.motionY = motionList.getDouble(1);
            this.motionZ = motionList.getDouble(2);
            return;
        }
        this.die();
    }


    @Override
    public final float getShadowSize() {
        return 0.0F;
    }

    @Override
    public final boolean isInRangeToRenderDist(double distance) {
        double edgeLength = this.boundingBox.getAverageEdgeLength() * 4.0D;
        // A 1 x 1 x 1 box gives range 256, compared with the squared distance, so 65536.
        double range = edgeLength * 64.0D;
        return distance < range * range;
    }

    @Override
    public boolean isInWebOrSomething() {
        return true;
    }

    @Override
    public void resetCooldown() {

    }

    // a block's resistance to this entity's explosion, under the name that a subclass overrides
    @Override
    public float getExplosionResistance(Explosion explosion, World world, int x, int y, int z, Block block) {
        return getBlockStrength(explosion, world, x, y, z, block);
    }

    public float getBlockStrength(Explosion explosion, World world, int x, int y, int z, Block block) {
        return super.getExplosionResistance(explosion, world, x, y, z, block);
    }
}
