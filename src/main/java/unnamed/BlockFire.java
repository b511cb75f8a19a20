/*
 * Defines a directional block that can only be placed on a flammable block that stands on a solid
 * top surface. It stores a facing of 0 to 3, taken from the placer's yaw, as metadata and picks
 * one of three registered icons by side and facing. On each update tick it checks the blocks below
 * it. Two stacked netherrack blocks, or two stacked soul sand blocks with a matching pair of arms,
 * are cleared together with this block, and an entity and a burst of particles are spawned in
 * their place.
 */
package unnamed;

public final class BlockFire extends DirectionalBlock
{

    public BlockFire(boolean soul)
    {
        super(Material3.air);
        this.flipY = true;
        soulFire = soul;
        blockPathway = GameObjectType.registryTab;
    }

    @Override
    public final boolean canPlaceAt(World world, int x, int y, int z)
    {
        Material3 material;
        {
        // The material checked is that of the block already at the target position, not the one
        // below it. It must be flammable and the block under it must have a solid top, or
        // placement is refused.
        if ((material = world.getBlock(x, y, z).material).flammable)
        {
            if (World.hasSolidTopSurface(world, x, y - 1, z))
            {
                return true;
            }
        }
        return false;
    }
    }

    /**
     * Yaw 90 gives floor(1 + 2.5) = 3, and yaw 180 gives floor(4.5) = 4, which & 3 wraps to 0. The
     * final 2 is the flag passed to setBlockStateNotify.
     */
    @Override
    public final void onBlockAdded(World world, int x, int y, int z, LivingEntity placer, ItemStack itemstack)
    {
        // Facing metadata (0-3) taken from the placer's yaw
        world.setBlockStateNotify(x, y, z, MathUtil.floorDouble((double)((placer.rotationYaw * 4F) / 360F) + 2.5D) & 3, 2);
    }

    private ShaderParams sideFireState;
    private ShaderParams bottomState;
    private ShaderParams fireMaterial;
    private boolean soulFire;
    private LocalFileLoader fillState;

    private TimedReference flameState;

    @Override
    public final ShaderParams getIcon(int side, int meta)
    {
        // Sides 0 and 1 always get bottomState. Among sides 2 to 5, exactly one per facing gets
        // sideFireState (meta 0 side 3, meta 1 side 4, meta 2 side 2, meta 3 side 5). The rest,
        // and any meta outside 0 to 3, get fireMaterial.
        if (side == 1)
        {
            return bottomState;
        }
        if (side == 0)
        {
            return bottomState;
        }

        if (meta == 2 && side == 2)
        {
            return sideFireState;
        }

        if (meta == 3 && side == 5)
        {
            return sideFireState;
        }
        if (meta == 0 && side == 3)
        {
            return sideFireState;
        }
        if (meta == 1 && side == 4)
        {
            return sideFireState;
        }
        return fireMaterial;
    }


    /**
     * The three icons are set only here, so getIcon returns null until this has run. Only the side
     * icon's suffix depends on soulFire.
     */
    @Override
    public final void registerIcons(IconRegister iconRegister)
    {
        sideFireState = iconRegister.registerIcon((new StringBuilder()).append(getUnlocalizedName()).append( StringTable9.strings[547] ).append((soulFire ? StringTable9.strings[548] : (StringTable13.strings[88]))).toString());
        bottomState = iconRegister.registerIcon((new StringBuilder()).append(getUnlocalizedName()).append((StringConstants2.strings[59])).toString());
        fireMaterial = iconRegister.registerIcon((new StringBuilder()).append(getUnlocalizedName()).append(StringConstants2.strings[58]).toString());
    }

    @Override
    public final void updateTick(World world, int x, int y, int z)
    {
        super.updateTick(world, x, y, z);
        if (world.getBlock(x, y-1, z) == Blocks.netherrack && world.getBlock(x, y-2, z) == Blocks.netherrack)
        {
            // When spawns are allowed, the column is set to block 0 with flag 2 and an Entity is
            // placed at x+0.5, y-1.95, z+0.5. Neighbours are notified only after all three changes
            // are made.
            if (!world.disableSpawns)
            {
                world.setBlock(x, y, z, getBlockById(0), 0, 2);
                world.setBlock(x, y-1, z, getBlockById(0), 0, 2);
                world.setBlock(x, y-2, z, getBlockById(0), 0, 2);
                Entity entityAttacker = new Entity(world);
                entityAttacker.setLocationAndAngles(x+0.5,y-1-.95,z+0.5, 0, 0);
                world.spawnEntity(entityAttacker);
                world.notifyBlockChange(x, y, z, getBlockById(0));
                world.notifyBlockChange(x, y-1, z, getBlockById(0));
                world.notifyBlockChange(x, y-2, z, getBlockById(0));
            }
            // The 120 particles are emitted whether or not spawns are disabled, inside the box
            // x..x+1, y-2..y+0.5, z..z+1.
            for (int i = 0; i < 120; ++i)
            {
                double d0 = (double)x + world.random.nextDouble();
                double d1 = (double)(y - 2) + world.random.nextDouble() * 2.5D;
                double d2 = (double)z + world.random.nextDouble();
                world.spawnParticle(StringTable8.strings[724], d0, d1, d2, 0.0D, 0.0D, 0.0D);
            }
        }
        else if (world.getBlock(x, y-1, z) == Blocks.soulSand && world.getBlock(x, y-2, z) == Blocks.soulSand)
        {
            // Soul sand needs a pair of arms at y-1 on opposite sides, either along x or along z.
            // If both pairs exist, only the x pair is cleared, because the else branch handles z
            // alone.
            boolean armsAlongX = false;
            boolean armsAlongZ = false;
            if ((world.getBlock(x-1, y-1, z) == Blocks.soulSand && world.getBlock(x+1, y-1, z) == Blocks.soulSand))
            {
                armsAlongX = true;
            }
            if ((world.getBlock(x, y-1, z-1) == Blocks.soulSand && world.getBlock(x, y-1, z+1) == Blocks.soulSand))
            {
                armsAlongZ = true;
            }
            if (armsAlongX || armsAlongZ)
            {
                world.setBlock(x, y, z, getBlockById(0), 0, 2);
                world.setBlock(x, y-1, z, getBlockById(0), 0, 2);
                world.setBlock(x, y-2, z, getBlockById(0), 0, 2);
                if (armsAlongX)
                {
                    world.setBlock(x-1, y-1, z, getBlockById(0), 0, 2);
                    world.setBlock(x+1, y-1, z, getBlockById(0), 0, 2);
                }
                else
                {
                    world.setBlock(x, y-1, z-1, getBlockById(0), 0, 2);
                    world.setBlock(x, y-1, z+1, getBlockById(0), 0, 2);
                }
                HoveringShooter entityGhast = new HoveringShooter(world);
                entityGhast.setTarget(true);
                entityGhast.setLocationAndAngles(x+0.5,y-1-.95,z+0.5, 0, 0);
                world.spawnEntity(entityGhast);
                for (int i = 0; i < 120; ++i)
                {
                    double d0 = (double)x + world.random.nextDouble();
                    // The factor of 3.9 spreads these particles from y-2 up to y+1.9.
                    double d1 = (double)(y - 2) + world.random.nextDouble() * 3.9D;
                    double d2 = (double)z + world.random.nextDouble();
                    world.spawnParticle(StringTable8.strings[718], d0, d1, d2, 0.0D, 0.0D, 0.0D);
                }
                // The notifications mirror the cleared positions, including the arm pair chosen
                // above.
                world.notifyBlockChange(x, y, z, getBlockById(0));
                world.notifyBlockChange(x, y-1, z, getBlockById(0));
                world.notifyBlockChange(x, y-2, z, getBlockById(0));
                if (armsAlongX)
                {
                    world.notifyBlockChange(x-1, y-1, z, getBlockById(0));
                    world.notifyBlockChange(x+1, y-1, z, getBlockById(0));
                }
                else
                {
                    world.notifyBlockChange(x, y-1, z-1, getBlockById(0));
                    world.notifyBlockChange(x, y-1, z+1, getBlockById(0));
                }
            }
        }
    }
}
