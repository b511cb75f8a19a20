/*
 * Spawns one Material2 entity at a random valid spot near a block of a village layout.
 * setSpawnTarget must run before trySpawn: it copies the siege's spawnX/Y/Z and village into
 * blockX/Y/Z and layout, which findSpawnPosition and trySpawn read. trySpawn asks
 * findSpawnPosition for a spot. On success it builds the entity, places it with a random yaw, adds
 * it to the world and initialises it with the layout's center and cache.
 */
package unnamed;

public final class CreatureSpawner {
    
    public CreatureSpawner(World world){
        this.spawnIndex = -1;
        this.world = world;
    }
    
    public final boolean trySpawn() {
        Vec3 pos;
        // A null position means all ten attempts failed, and no entity is created.
        if ((pos = this.findSpawnPosition(this.blockX, this.blockY, this.blockZ)) == null) {
            return false;
        } else {
            Material2 zombie;
            // An exception while building or configuring the entity is printed and yields false,
            // so the entity never reaches the world.
            try {
                zombie = new Material2(this.world);
                zombie.addRandomVelocity((DrawableHook) null);
                zombie.setArmsRaised(false);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            // The yaw is drawn from 0 up to, but not including, 360 using the world's generator,
            // and the pitch is level.
            zombie.setPositionAndRotation(pos.x, pos.y, pos.z, this.world.random.nextFloat() * 360.0F, 0.0F);
            this.world.spawnEntity(zombie);
            BlockPos center = this.layout.center;
            // This runs after spawnEntity and passes the layout's center and cache.
            zombie.initialize(center.x, center.y, center.z, this.layout.cache);
            return true;
        }
    }
    
    // One attacker of the siege, under the name the world's siege tick calls.
    public final void spawnAttacker() {
        this.trySpawn();
    }

    // The siege tick sets the spawn point and village under its own names; trySpawn and
    // findSpawnPosition read them as blockX/Y/Z and layout.
    public final void setSpawnTarget() {
        this.blockX = this.spawnX;
        this.blockY = this.spawnY;
        this.blockZ = this.spawnZ;
        this.layout = this.village;
    }

    public final Vec3 findSpawnPosition(int x, int y, int z) {
        for(int attempt = 0; attempt < 10; ++attempt) {
            // Offsets span -8 to 7 in X and Z and -3 to 2 in Y, since nextInt excludes its bound.
            // Example: x = 100 and a draw of 15 give 107.
            int spawnX = x + this.world.random.nextInt(16) - 8;
            int spawnY = y + this.world.random.nextInt(6) - 3;
            int spawnZ = z + this.world.random.nextInt(16) - 8;
            // A spot must pass both the layout's check and the monster spawn rule for this world.
            if (this.layout.isSpawnable(spawnX, spawnY, spawnZ) && CaveWorldGenerator.canGenerateAt(SpawnGroup.MONSTER, this.world, spawnX, spawnY, spawnZ)) {
                return Vec3.create(spawnX, spawnY, spawnZ);
            }
        }

        return null;
    }
    
    public int spawnCount;
    public int spawnIndex;
    public int groupSize;
    public int blockX;
    public int blockY;
    public int blockZ;
    public boolean active;
    public World world;
    public ButtonLayout layout;
    private InterpolatingWrapper wrapper;
    public int spawnX;
    public int spawnY;
    public int spawnZ;
    public ButtonLayout village;
    public int siegeState;
    public boolean hasSetupSiege;
    public int nextSpawnTime;
    public int siegeCount;
    
}
