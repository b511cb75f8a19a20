/*
 * Simulates a fire block that checks whether it may stay when placed or when a neighbour changes,
 * and schedules a tick every 30 to 39 ticks once placed. Each tick ages the fire, may put it out,
 * and spreads it. Two per-block-id tables of 256 ints drive the spreading; initFlammability fills
 * both once through setFireInfo. The flammabilities table decides whether a block counts as
 * flammable and how much it raises the chance of new fire nearby. The encouragements table decides
 * how likely trySpread is to consume a directly adjacent block, and the fire's metadata (0 to 15)
 * acts as its age, lowering both chances as it grows.
 */
package unnamed;

import java.util.Random;

// Fire block: spreads to flammable neighbours, burns them away and dies out in rain.
public final class FireBlock extends Block {

    private TextureLoader rand;

    private SlotTooltipRenderer dimensionInfo;

    // Per block id; chance that trySpread consumes the block.
    private int[] encouragements;


    private FileDownloader lightCache;

    private CompositeResourceFilter chunkCache;

    /**
     * registerIcons fills this with two entries; getIcon always returns entry 0 and getFireIcon
     * takes 0 or 1, so both must run after registerIcons.
     */
    public ShaderParams[] icons;

    private ChunkStorageQueue fireTextures;

    private FloatTableDeserializer fireData;

    // Per block id; how strongly the block feeds nearby fire.
    private int[] flammabilities = new int[256];

    // ─────────────────────────────────────────────────────────────────────────
    // Client-side effects: occasional sound and smoke particles.
    // ─────────────────────────────────────────────────────────────────────────
    @Override
    public final void animateTick(World world, int x, int y, int z,
                                   Random random) {
        // 1 in 24 chance to play the ambient sound
        if (random.nextInt(24) == 0) {
            // The sound is centred on the block, with volume between 1.0 and 2.0 and pitch between
            // 0.3 and 1.0.
            world.playSound(
                    (float) x + 0.5f, (float) y + 0.5f, (float) z + 0.5f,
                    StringTable4.strings[267],
                    1.0f + random.nextFloat(),
                    random.nextFloat() * 0.7f + 0.3f,
                    false);
        }
        // The smoke branch runs only when the block below has neither a solid top nor
        // flammability. Each of the other five faces that touches a flammable block gets two
        // particles held within 0.1 of that face.
        if (!World.hasSolidTopSurface(world, x, y - 1, z)
                && !ResourceTable.fire
                        .isFlammable((TileSampler)world, x, y - 1, z)) {
            // Nothing to stand on below: smoke along each flammable side
            if (ResourceTable.fire
                    .isFlammable((TileSampler)world, x - 1, y, z)) {
                // Offsetting x by at most 0.1 keeps these puffs against the face shared with the
                // block at x - 1.
                for (int i = 0; i < 2; ++i) {
                    world.spawnParticle(
                            LiteralStrings.strings[401],
                            (float) x + random.nextFloat() * 0.1f,
                            (float) y + random.nextFloat(),
                            (float) z + random.nextFloat(),
                            0.0, 0.0, 0.0);
                }
            }
            if (ResourceTable.fire
                    .isFlammable((TileSampler)world, x + 1, y, z)) {
                for (int i = 0; i < 2; ++i) {
                    // Subtracting up to 0.1 from x + 1 mirrors the previous loop onto the opposite
                    // face.
                    world.spawnParticle(
                            LiteralStrings.strings[401],
                            (float)(x + 1) - random.nextFloat() * 0.1f,
                            (float) y + random.nextFloat(),
                            (float) z + random.nextFloat(),
                            0.0, 0.0, 0.0);
                }
            }
            if (ResourceTable.fire
                    .isFlammable((TileSampler)world, x, y, z - 1)) {
                for (int i = 0; i < 2; ++i) {
                    world.spawnParticle(
                            LiteralStrings.strings[401],
                            (float) x + random.nextFloat(),
                            (float) y + random.nextFloat(),
                            (float) z + random.nextFloat() * 0.1f,
                            0.0, 0.0, 0.0);
                }
            }
            if (ResourceTable.fire
                    .isFlammable((TileSampler)world, x, y, z + 1)) {
                for (int i = 0; i < 2; ++i) {
                    world.spawnParticle(
                            LiteralStrings.strings[401],
                            (float) x + random.nextFloat(),
                            (float) y + random.nextFloat(),
                            (float)(z + 1) - random.nextFloat() * 0.1f,
                            0.0, 0.0, 0.0);
                }
            }
            if (ResourceTable.fire
                    .isFlammable((TileSampler)world, x, y + 1, z)) {
                for (int i = 0; i < 2; ++i) {
                    world.spawnParticle(
                            LiteralStrings.strings[401],
                            (float) x + random.nextFloat(),
                            (float)(y + 1) - random.nextFloat() * 0.1f,
                            (float) z + random.nextFloat(),
                            0.0, 0.0, 0.0);
                }
            }
        } else {
            // Standing on something: 3 particles in the upper half of the block
            for (int i = 0; i < 3; ++i) {
                float spawnX = (float) x + random.nextFloat();
                // nextFloat() * 0.5 + 0.5 places each particle between y + 0.5 and y + 1.0.
                float spawnY = (float) y + random.nextFloat() * 0.5f + 0.5f;
                float spawnZ = (float) z + random.nextFloat();
                world.spawnParticle(
                        LiteralStrings.strings[401], spawnX, spawnY, spawnZ, 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    public final MapColor getMapColor(int data) {
        return MapColor.fire;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Called when the fire is placed: removes it if unsupported, else schedules a tick.
    // ─────────────────────────────────────────────────────────────────────────
    @Override
    public final void drawDefaultBox(World world, int x, int y, int z) {
        // The portal check runs only for dimension ids of zero or below; when tryCreatePortal
        // returns true, the fire is neither checked nor scheduled.
        if (world.chunkLoader.dimensionId <= 0) {
            // The block at this position may take over instead of the fire
            if (ResourceTable.portal
                    .tryCreatePortal(world, x, y, z)) {
                return;
            }
        }

        // This is the same support rule as isSideSolid, written inline: a solid top below or any
        // flammable face neighbour keeps the fire.
        if (!World.hasSolidTopSurface(world, x, y - 1, z)
                && !this.isNeighborFlammable(world, x, y, z)) {
            // No substrate below and no flammable neighbour → immediately remove fire
            world.canSeeSky2(x, y, z);
        } else {
            // The delay is 30 to 39 ticks, the same range updateFire uses to reschedule itself;
            // tickRate's 30 is the lower bound.
            world.scheduleBlockUpdate(x, y, z, this, 30 + world.random.nextInt(10));
        }
    }

    // Fire never drops an item
    @Override
    public final int quantityDropped(Random rand) {
        return 0;
    }

    @Override
    public final int getKind() {
        return 3; // special fire/flame rendering type
    }

    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    @Override
    public final boolean isSolid() {
        return false;
    }

    @Override
    public final boolean isFullCube() {
        return false;
    }

    // Removes itself if substrate is gone and no flammable neighbour.
    @Override
    public final void neighborChanged(World world, int x, int y, int z,
                                        Block neighbor) {
        if (!World.hasSolidTopSurface(world, x, y - 1, z)
                && !isNeighborFlammable(world, x, y, z)) {
            // Unlike drawDefaultBox, nothing is scheduled here when the fire stays; the tick chain
            // started at placement carries on.
            world.canSeeSky2(x, y, z);
        }
    }

    // Fire has no collision box
    @Override
    public final AABB getOffsetBoundingBox(World world, int x,
                                                    int y, int z) {
        return null;
    }

    /**
     * animateTick calls this on ResourceTable.fire, and isNeighborFlammable calls it here, with
     * the world passed as a TileSampler for sampleTile.
     */
    public final boolean isFlammable(TileSampler world, int x, int y, int z) {
        // Block ids index the 256-entry table directly, so they must be below 256; an id never
        // given to setFireInfo reads 0 and is not flammable.
        return flammabilities[Block.getIdFromBlock(world.sampleTile(x, y, z))] > 0;
    }

    // Same icon for every side and meta
    @Override
    public final ShaderParams getIcon(int side, int meta) {
        return this.icons[0];
    }

    // Fire may stay when there is a solid surface below or a flammable neighbour.
    @Override
    public final boolean isSideSolid(World world, int x, int y, int z) {
        // Returns false only when both supports are missing; updateFire and canBurn both depend on
        // this answer.
        if (!World.hasSolidTopSurface(world, x, y - 1, z)
                && !this.isNeighborFlammable(world, x, y, z)) {
            return false;
        }
        return true;
    }

    // The placement check under the name that callers placing fire use.
    public final boolean canBurn(World world, int x, int y, int z) {
        return this.isSideSolid(world, x, y, z);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Scheduled tick: ages the fire, puts it out in rain and spreads it.
    // ─────────────────────────────────────────────────────────────────────────
    @Override
    public final void updateFire(World world, int x, int y, int z,
                                  Random random) {
        // When the rule read from LangStrings.strings[377] is false, the tick returns before
        // everything below, rescheduling included.
        if (!world.chunkCache.getRules()
                .getBoolean(LangStrings.strings[377])) {
            return;
        }

        // Fire is infinite when it sits on netherrack, or on bedrock in a world whose chunkLoader
        // is a DimensionProvider; infinite fire skips the rain check and both burn-out checks.
        boolean infinite = world.sampleTile(x, y - 1, z) == ResourceTable.netherrack;
        if (world.chunkLoader instanceof DimensionProvider
                && world.sampleTile(x, y - 1, z) == ResourceTable.bedrock) {
            infinite = true;
        }

        // ── Validate placement ─────────────────────────────────────────────────
        if (!this.isSideSolid(world, x, y, z)) {
            world.canSeeSky2(x, y, z);
        }

        // ── Rain extinguishes fire (unless infinite burning) ───────────────────
        if (!infinite && world.hasSufficientSkylight()
                && (world.canSeeSky(x, y, z) || world.canSeeSky(x - 1, y, z)
                || world.canSeeSky(x + 1, y, z) || world.canSeeSky(x, y, z - 1)
                || world.canSeeSky(x, y, z + 1))) {
            // Rain applies only when hasSufficientSkylight is true and the fire or one of its four
            // horizontal neighbours can see the sky; the tick then ends without rescheduling.
            world.canSeeSky2(x, y, z);
            return;
        }

        // firemeta is read once, before aging, so the rest of this tick uses the old age even
        // after setBlock raises it.
        int firemeta = world.getColorIndex(x, y, z);

        // ── Increase fire meta (aging) ─────────────────────────────────────────
        if (firemeta < 15) {
            // nextInt(3)/2 yields 0, 0 or 1, so the age rises by one with chance 1/3, and the
            // firemeta < 15 guard keeps it at most 15.
            world.setBlock(x, y, z, firemeta + random.nextInt(3) / 2, 4);
        }

        // ── Reschedule next tick ───────────────────────────────────────────────
        world.scheduleBlockUpdate(x, y, z, this, 30 + random.nextInt(10));

        // ── Burn out or spread to neighbours ───────────────────────────────────
        if (!infinite && !this.isNeighborFlammable(world, x, y, z)) {
            // With no flammable neighbour, fire without a solid top below dies at once. Fire on a
            // solid, non-flammable block survives only while its age is 0 to 3.
            if (!World.hasSolidTopSurface(world, x, y - 1, z)
                    || firemeta > 3) {
                world.canSeeSky2(x, y, z);
                return;
            }
        } else {
            // Fire at full age 15 with nothing flammable directly below has a 1 in 4 chance per
            // tick of going out, even when it has flammable neighbours.
            if (!infinite && !this.isFlammable((TileSampler) world, x, y - 1, z) && firemeta == 15
                    && random.nextInt(4) == 0) {
                world.canSeeSky2(x, y, z);
                return;
            }

            // Where the tile's downfall exceeds 0.85, every trySpread bound drops by 50 and the
            // neighbourhood chance below is halved. For example, a side block of leaves
            // (encouragement 60) is consumed with chance 60/300 = 20% normally but 60/250 = 24%
            // here.
            int temperatureBoost = world.getTile(x, z).downfall > 0.85f ? 1 : 0;
            int spreadPenalty = temperatureBoost != 0 ? -50 : 0;
            this.trySpread(world, x + 1, y, z, 300 + spreadPenalty, random, firemeta);
            this.trySpread(world, x - 1, y, z, 300 + spreadPenalty, random, firemeta);
            // Vertical neighbours use a bound of 250 instead of 300, so they are consumed more
            // readily. The last argument passes the fire's age, which trySpread uses for its odds
            // and for the new fire's meta.
            this.trySpread(world, x, y - 1, z, 250 + spreadPenalty, random, firemeta);
            this.trySpread(world, x, y + 1, z, 250 + spreadPenalty, random, firemeta);
            this.trySpread(world, x, y, z - 1, 300 + spreadPenalty, random, firemeta);
            this.trySpread(world, x, y, z + 1, 300 + spreadPenalty, random, firemeta);

            // Scans the 3 by 3 columns from y - 1 to y + 4, which is 53 positions once the fire's
            // own cell is skipped.
            for (int spreadX = x - 1; spreadX <= x + 1; ++spreadX) {
                for (int spreadZ = z - 1; spreadZ <= z + 1; ++spreadZ) {
                    for (int spreadY = y - 1; spreadY <= y + 4; ++spreadY) {
                        if (spreadX == x && spreadY == y && spreadZ == z) {
                            continue;
                        }

                        // Spreading upwards beyond one block gets harder with height
                        int penalty = 100;
                        if (spreadY > y + 1) {
                            // Positions at y + 2, y + 3 and y + 4 get bounds of 200, 300 and 400;
                            // anything at y + 1 or below keeps 100.
                            penalty += (spreadY - (y + 1)) * 100;
                        }

                        int encouragement = 0;
                        // Encouragement is looked up only when world.isSolid is true for the
                        // target. The lookup folds a maximum over the flammabilities of the
                        // target's six face neighbours, starting from 0, so a target with no
                        // flammable neighbour stays at 0 and is skipped.
                        if (world.isSolid(spreadX, spreadY, spreadZ)) {
                            encouragement = this.getEncouragement(world, spreadX, spreadY, spreadZ + 1,
                                    this.getEncouragement(world, spreadX, spreadY, spreadZ - 1,
                                            this.getEncouragement(world, spreadX, spreadY + 1, spreadZ,
                                                    this.getEncouragement(world, spreadX, spreadY - 1, spreadZ,
                                                            this.getEncouragement(world, spreadX - 1, spreadY, spreadZ,
                                                                    this.getEncouragement(world, spreadX + 1, spreadY, spreadZ, 0))))));
                        }

                        if (encouragement <= 0) {
                            continue;
                        }

                        Difficulty difficulty = world.difficulty;
                        // This uses integer division. For example, encouragement 60 at difficulty
                        // id 2 gives (60 + 40 + 14) / 30 = 3 at age 0, and 114 / 45 = 2 at age 15;
                        // halving in humid tiles turns 3 into 1.
                        int chance = (encouragement + 40 + difficulty.id * 7) / (firemeta + 30);
                        if (temperatureBoost != 0) {
                            chance /= 2;
                        }

                        // A target is lit only when nextInt(penalty) is at most chance, so chance
                        // 3 with penalty 100 passes for rolls 0 to 3, a 4% chance; the skylight
                        // and sky checks can still skip it.
                        if (chance <= 0
                                || random.nextInt(penalty) > chance
                                || world.hasSufficientSkylight() && world.canSeeSky(spreadX, spreadY, spreadZ)
                                || world.canSeeSky(spreadX - 1, spreadY, spreadZ)
                                || world.canSeeSky(spreadX + 1, spreadY, spreadZ)
                                || world.canSeeSky(spreadX, spreadY, spreadZ - 1)
                                || world.canSeeSky(spreadX, spreadY, spreadZ + 1)) {
                            continue;
                        }

                        // nextInt(5)/4 is 1 only for a roll of 4, so new fire is one older than
                        // its source with chance 1/5, capped at 15.
                        int newMeta = firemeta + random.nextInt(5) / 4;
                        if (newMeta > 15) {
                            newMeta = 15;
                        }
                        // This uses the same call and flag 3 that trySpread uses when it places
                        // fire.
                        world.setBlockStateFlags(spreadX, spreadY, spreadZ, this, newMeta, 3);
                    }
                }
            }
        }
    }

    // Loads the two fire textures.
    @Override
    public final void registerIcons(IconRegister iconRegister) {
        // The array order fixes the index passed to getFireIcon: 0 for the first suffix and 1 for
        // the second.
        this.icons = new ShaderParams[]{
                iconRegister.registerIcon(
                        this.getUnlocalizedName() + StringTable4.strings[268]),
                iconRegister.registerIcon(
                        this.getUnlocalizedName() + StringTable4.strings[269])
        };
    }

    public FireBlock() {
        super(Material3.fire);

        // flammabilities is sized at its declaration; both tables need 256 entries before
        // initFlammability writes into them.
        this.encouragements = new int[256];

        this.flipY = true;
    }

    // True if any of the six neighbours is flammable.
    private boolean isNeighborFlammable(World world, int x, int y, int z) {
        // Checks +x, -x, below, above, -z and +z in that order, stopping at the first flammable
        // face.
        if (!this.isFlammable((TileSampler) world, x + 1, y, z)
            && !this.isFlammable((TileSampler) world, x - 1, y, z)
            && !this.isFlammable((TileSampler) world, x, y - 1, z)
            && !this.isFlammable((TileSampler) world, x, y + 1, z)
            && !this.isFlammable((TileSampler) world, x, y, z - 1)
            && !this.isFlammable((TileSampler) world, x, y, z + 1)) {
            return false;
        }
        return true;
    }

    // Possibly consumes the block at (x, y, z), replacing it with fire or air.
    // The block handled by the final call is notified after removal.
    private void trySpread(World world, int x, int y, int z, int explosionRange, Random explosionSize, int dropChance) {
        // The roll succeeds when nextInt(explosionRange) is below the target's encouragements
        // entry, so blocks with entry 0 are never consumed.
        int explosionRadius = this.encouragements[Block.getIdFromBlock(world.sampleTile(x, y, z))];
        if (explosionSize.nextInt(explosionRange) < explosionRadius) {
            // Recorded before the position is overwritten, since afterwards it no longer samples
            // as tnt.
            boolean wasNote = world.sampleTile(x, y, z) == ResourceTable.tnt;
            // Younger fire replaces the block with itself more often: age 0 gives nextInt(10) < 5
            // (50%) and age 15 gives nextInt(25) < 5 (20%). Positions that can see the sky always
            // take the else branch.
            if (explosionSize.nextInt(dropChance + 10) < 5 && !world.canSeeSky(x, y, z)) {
                // This is the same aging step as the neighbourhood scan: plus one with chance 1/5,
                // capped at 15.
                int fireMeta = dropChance + explosionSize.nextInt(5) / 4;
                if (fireMeta > 15) {
                    fireMeta = 15;
                }
                world.setBlockStateFlags(x, y, z, this, fireMeta, 3);
            } else {
                world.canSeeSky2(x, y, z);
            }
            if (wasNote) {
                // Runs after the position has been overwritten, passing 1 as the last argument.
                ResourceTable.tnt.onBlockPlacedBy(world, x, y, z, 1);
            }
        }
    }

    // Returns the larger of the block's flammability and the given value.
    private int getEncouragement(World world, int x, int y, int z, int aging) {
        int neighborFlammability = this.flammabilities[Block.getIdFromBlock(world.sampleTile(x, y, z))];
        // The chained calls in updateFire start from 0, so the result is the largest flammability
        // among the six positions visited.
        return neighborFlammability > aging ? neighborFlammability : aging;
    }

    private void setFireInfo(int index, int flammability, int encouragement) {
        // Both tables are written together for the same index; a repeated index overwrites the
        // earlier pair.
        this.flammabilities[index] = flammability;
        this.encouragements[index] = encouragement;
    }

    // Fills the flammability tables for the burnable blocks.
    public static void initFlammability() {
        // Must run after ResourceTable.fire is set. Blocks left out keep 0 in both tables, which
        // means they are not flammable and never consumed.
        FireBlock fire = ResourceTable.fire;

        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.planks), 5, 20);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.doubleWoodenSlab), 5, 20);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.woodenSlab), 5, 20);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.fence), 5, 20);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.oakStairs), 5, 20);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.birchStairs), 5, 20);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.spruceStairs), 5, 20);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.jungleStairs), 5, 20);
        // Logs score 5 in both tables, so they feed fire weakly and are rarely consumed, compared
        // with leaves at 30 and 60.
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.log), 5, 5);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.log2), 5, 5);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.leaves), 30, 60);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.leaves2), 30, 60);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.bookshelf), 30, 20);
        // tnt's encouragement of 100 makes it one of the likeliest blocks for trySpread to
        // consume, and consuming it triggers the onBlockPlacedBy call there.
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.tnt), 15, 100);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.tallGrass), 60, 100);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.doublePlant), 60, 100);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.yellowFlower), 60, 100);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.redFlower), 60, 100);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.wool), 30, 60);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.vine), 15, 100);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.coalBlock), 5, 5);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.hayBlock), 60, 20);
        fire.setFireInfo(Block.getIdFromBlock(ResourceTable.carpet), 60, 20);
    }

    public final ShaderParams getFireIcon(int index) {
        // Valid indices are 0 and 1, matching the two entries that registerIcons creates.
        return this.icons[index];
    }

    @Override
    public final boolean isCollidable() {
        return false;
    }

    @Override
    public final int tickRate(World world) {
        // Matches the base of 30 ticks to which drawDefaultBox and updateFire add 0 to 9 when
        // scheduling.
        return 30;
    }

}
