/*
 * Defines a switch block that attaches to one face of a neighbouring block and can be toggled on
 * and off. Its metadata keeps the attachment direction in the low three bits and the on state in
 * bit 8, and every method reads or writes that layout. Directions 1 to 4 hang on the x-1, x+1, z-1
 * and z+1 neighbours, 5 and 6 stand on the block below, and 0 and 7 hang from the block above.
 * quantityDropped and canBlockStay turn a clicked side into a direction, onBlockPlaced then picks
 * between the two floor or two ceiling variants, and onBlockActivated flips bit 8. When the state
 * flips, or the block is removed while on, forEachAdjacent runs on the switch and on its support.
 */
package unnamed;

public final class WallSwitchBlock extends Block
{

    @Override
    public final boolean needsRandomTick()
    {
        return false;
    }

    private ButtonWidget2 blockMaterial;
    private CloudParticle soundGroup;
    private LinedTextButton blockStorage;

    public WallSwitchBlock()
    {
        super(Material3.solid);
        GameObjectType entry = GameObjectType.DEFAULT;
        WallSwitchBlock self = this;
        blockPathway = entry;
    }

    @Override
    public final int getLightValueAt(final TileSampler blockAccess, final int x, final int y, final int z, final int side)
    {
        int meta;

        // Returns 0 on every side while bit 8 is clear.
        if (((meta = blockAccess.getColorIndex(x, y, z)) & 8) == 0)
        {
            return 0;
        }
        else
        {
            int facing;
            // Gives 15 only on the side facing the support, so a powered floor switch (direction 5
            // or 6) answers on side 1 and a powered wall switch with direction 4 answers on side
            // 2. For example, metadata 12 is 8 plus direction 4, so it returns 15 for side 2 and 0
            // for every other side.
            if ((facing = meta & 7) == 0 && side == 0)
            {
                return 15;
            }
            else if (facing == 7 && side == 0)
            {
                return 15;
            }
            else if (facing == 6 && side == 1)
            {
                return 15;
            }
            else if (facing == 5 && side == 1)
            {
                return 15;
            }
            else if (facing == 4 && side == 2)
            {
                return 15;
            }
            else if (facing == 3 && side == 3)
            {
                return 15;
            }
            else if (facing == 2 && side == 4)
            {
                return 15;
            }
            else if (facing == 1 && side == 5)
            {
                return 15;
            }
            else
            {
                return 0;
            }
        }
    }

    @Override
    public final boolean canProvidePower()
    {
        return true;
    }

    @Override
    public final boolean isSideSolid(final World world, final int x, final int y, final int z)
    {
        // True if any of the six neighbours can hold the switch; the block below is checked with
        // World.isSolidAt and the other five with isNormalCube.
        if (
        world.sampleTile(x - 1, y, z).isNormalCube() ||
        world.sampleTile(x + 1, y, z).isNormalCube() ||
        world.sampleTile(x, y, z - 1).isNormalCube() ||
        world.sampleTile(x, y, z + 1).isNormalCube() ||
        World.isSolidAt(world, x, y - 1, z) ||
        world.sampleTile(x, y + 1, z).isNormalCube() )
            return true;
        return false;
    }

    @Override
    public final void onBlockPlaced(final World world, final int x, final int y, final int z, final LivingEntity entity, final ItemStack stack)
    {
        int meta;

        // Bit 8 is carried over so that only the direction bits are rewritten.
        int facing = (meta = world.getColorIndex(x, y, z)) & 7;
        int powered = meta & 8;

        // remapFacing(1) is 5, so this branch covers a switch placed on a floor.
        if (facing == remapFacing(1))
        {
            // The yaw is converted to quarter turns and rounded, and the parity chooses the
            // variant: yaw 0 gives 0.5, floored to 0, which is even, so direction 5 is stored,
            // while yaw 90 gives 1.5, floored to 1, so direction 6 is stored.
            if ((MathHelper.floorDouble((double)(entity.rotationYaw * 4.0F / 360.0F) + 0.5D) & 1) == 0)
            {
                world.setBlock(x, y, z, 5 | powered, 0x0000002);
                return;
            }

            world.setBlock(x, y, z, 6 | powered, 0x0000002);
        }
        else if (facing == remapFacing(0))
        {
            if ((MathHelper.floorDouble((double)(entity.rotationYaw * 4.0F / 360.0F) + 0.5D) & 1) == 0)
            {
                world.setBlock(x, y, z, 7 | powered, 0x0000002);
                return;
            }

            world.setBlock(x, y, z, 0 | powered, 0x0000002);
        }
    }

    public static int remapFacing(int facing)
    {
        // Reverses 1 to 5 into 5 to 1, with 3 mapping to itself, keeps 0 as 0, and returns -1 for
        // any other input.
        switch (facing)
        {
            case 0:
                return 0;
            case 1:
                return 5;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 2;
            case 5:
                return 1;
            default:
                return -1;
        }
    }

    @Override
    public final void onBlockDestroyedBy(final World world, final int x, final int y, final int z, final Block block, final int meta)
    {
        // Only a switch that was on when removed triggers the neighbour calls before the
        // superclass handling.
        if ((meta & 8) > 0)
        {
            world.forEachAdjacent(x, y, z, this);
            int facing;

            // Each direction maps to the support position that onBlockActivated also uses, so the
            // block the switch was attached to is reached as well as the switch's own position.
            if ((facing = meta & 7) == 1)
            {
                world.forEachAdjacent(x - 1, y, z, this);
            }
            else if (facing == 2)
            {
                world.forEachAdjacent(x + 1, y, z, this);
            }
            else if (facing == 3)
            {
                world.forEachAdjacent(x, y, z - 1, this);
            }
            else if (facing == 4)
            {
                world.forEachAdjacent(x, y, z + 1, this);
            }
            else if (facing == 5 || facing == 6)
            {
                world.forEachAdjacent(x, y - 1, z, this);
            }
            else if (facing == 0 || facing == 7)
            {
                world.forEachAdjacent(x, y + 1, z, this);
            }
        }

        super.onBlockDestroyedBy(world, x, y, z, block, meta);
    }

    @Override
    public final int getCollisionOpacity(final TileSampler blockAccess, final int x, final int y, final int z, final int side)
    {
        if ((blockAccess.getColorIndex(x, y, z) & 8) > 0)
        {
            return 15;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public final int quantityDropped(final World world, final int x, final int y, final int z, final int side, final float hitOffset, final int metadata)
    {
        // Despite its name, this returns a metadata value: the direction chosen for the clicked
        // side plus the carried on bit.
        int facing;
        int powered = metadata & 8;

        // Stays -1 unless the clicked side has a valid support, so with a clear bit 8 and no
        // support the result is -1.
        facing = -1;
        if (side == 0 && world.sampleTile(x, y + 1, z).isNormalCube())
        {
            facing = 0;
        }

        if (side == 1 && World.isSolidAt(world, x, y - 1, z))
        {
            facing = 5;
        }

        // Clicking side 2 needs a supporting cube at z+1 and gives direction 4; with metadata 8
        // the result is then 12.
        if (side == 2 && world.sampleTile(x, y, z + 1).isNormalCube())
        {
            facing = 4;
        }

        if (side == 3 && world.sampleTile(x, y, z - 1).isNormalCube())
        {
            facing = 3;
        }

        if (side == 4 && world.sampleTile(x + 1, y, z).isNormalCube())
        {
            facing = 2;
        }

        if (side == 5 && world.sampleTile(x - 1, y, z).isNormalCube())
        {
            facing = 1;
        }

        // Adding works as a bitwise OR here because the direction is below 8.
        return facing + powered;
    }

    @Override
    public final void neighborChanged(final World world, final int x, final int y, final int z, final Block block)
    {
        boolean attached;

        int xCopy = x;
        int yCopy = y;
        int zCopy = z;
        World worldCopy = world;
        WallSwitchBlock self = this;
        // First pass: if none of the six neighbours can hold the switch, it is dropped as an item
        // with its current metadata and canSeeSky2 is called on the position.
        if (!self.isSideSolid(worldCopy, xCopy, yCopy, zCopy))
        {
            self.dropBlockAsItem(worldCopy, xCopy, yCopy, zCopy, worldCopy.getColorIndex(xCopy, yCopy, zCopy), 0);
            worldCopy.canSeeSky2(xCopy, yCopy, zCopy);
            attached = false;
        }
        else
        {
            attached = true;
        }

        if (attached)
        {
            boolean lostSupport;

            // Second pass: only the support named by the stored direction counts, so a wall switch
            // whose own wall is removed is dropped even while other neighbours remain solid.
            int facing = world.getColorIndex(x, y, z) & 7;

            if (!world.sampleTile(x - 1, y, z).isNormalCube() && facing == 1)
            {
                lostSupport = true;
            }
            else
            {
                // The first test sets the flag either way, and the later tests can only set it to
                // true, so any single failed check drops the block.
                lostSupport = false;
            }

            if (!world.sampleTile(x + 1, y, z).isNormalCube() && facing == 2)
            {
                lostSupport = true;
            }

            if (!world.sampleTile(x, y, z - 1).isNormalCube() && facing == 3)
            {
                lostSupport = true;
            }

            if (!world.sampleTile(x, y, z + 1).isNormalCube() && facing == 4)
            {
                lostSupport = true;
            }

            // Both floor variants, 5 and 6, check the block below; both ceiling variants, 0 and 7,
            // check the block above.
            if (!World.isSolidAt(world, x, y - 1, z) && facing == 5)
            {
                lostSupport = true;
            }

            if (!World.isSolidAt(world, x, y - 1, z) && facing == 6)
            {
                lostSupport = true;
            }

            if (!world.sampleTile(x, y + 1, z).isNormalCube() && facing == 0)
            {
                lostSupport = true;
            }

            if (!world.sampleTile(x, y + 1, z).isNormalCube() && facing == 7)
            {
                lostSupport = true;
            }

            if (lostSupport)
            {
                this.dropBlockAsItem(world, x, y, z, world.getColorIndex(x, y, z), 0);
                world.canSeeSky2(x, y, z);
            }
        }
    }

    @Override
    public final boolean isFullCube()
    {
        return false;
    }

    @Override
    public final int getKind()
    {
        return 12;
    }

    @Override
    public final boolean onBlockActivated(final World world, final int x, final int y, final int z, final Entity entity, final int side, final float hitX, final float hitY, final float hitZ)
    {
        // When disableSpawns is set, the call reports the click as handled without toggling the
        // switch.
        if (world.disableSpawns)
        {
            return true;
        }
        else
        {
            int meta;

            int facing = (meta = world.getColorIndex(x, y, z)) & 7;
            // Gives 8 when bit 8 was clear and 0 when it was set, so adding it to the direction
            // flips the on state and leaves the direction unchanged.
            int powered = 8 - (meta & 8);
            world.setBlock(x, y, z, facing + powered, 0x0000003);
            // Plays the sound at the block centre, with pitch 0.6 when switching on and 0.5 when
            // switching off.
            world.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, StringTable4.strings[367], 0.3F, powered > 0 ? 0.6F : 0.5F);
            // The switch's own position is passed first, then the block it is attached to, by the
            // same direction mapping used when the block is removed.
            world.forEachAdjacent(x, y, z, this);

            if (facing == 1)
            {
                world.forEachAdjacent(x - 1, y, z, this);
            }
            else if (facing == 2)
            {
                world.forEachAdjacent(x + 1, y, z, this);
            }
            else if (facing == 3)
            {
                world.forEachAdjacent(x, y, z - 1, this);
            }
            else if (facing == 4)
            {
                world.forEachAdjacent(x, y, z + 1, this);
            }
            else if (facing == 5 || facing == 6)
            {
                world.forEachAdjacent(x, y - 1, z, this);
            }
            else if (facing == 0 || facing == 7)
            {
                world.forEachAdjacent(x, y + 1, z, this);
            }

            return true;
        }
    }

    @Override
    public final AABB getCollisionBox(final World world, final int x, final int y, final int z)
    {
        // Returning null gives the switch no collision box.
        return null;
    }

    @Override
    public final void setBlockBoundsBasedOnState(final TileSampler blockAccess, final int x, final int y, final int z)
    {
        int facing;

        // Wall switches are 0.375 deep against their support, 0.6 tall (0.2 to 0.8) and 0.375 wide
        // and centred. Floor and ceiling switches are 0.5 by 0.5 and 0.6 tall, touching the bottom
        // or the top of the cell.
        if ((facing = blockAccess.getColorIndex(x, y, z) & 7) == 1)
        {
            this.setBlockBounds(0.0F, 0.2F, 0.3125F, 0.375F, 0.8F, 0.6875F);
        }
        else if (facing == 2)
        {
            this.setBlockBounds(0.625F, 0.2F, 0.3125F, 1.0F, 0.8F, 0.6875F);
        }
        else if (facing == 3)
        {
            this.setBlockBounds(0.3125F, 0.2F, 0.0F, 0.6875F, 0.8F, 0.375F);
        }
        else if (facing == 4)
        {
            this.setBlockBounds(0.3125F, 0.2F, 0.625F, 0.6875F, 0.8F, 1.0F);
        }
        else if (facing == 5 || facing == 6)
        {
            this.setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 0.6F, 0.75F);
        }
        else if (facing == 0 || facing == 7)
        {
            this.setBlockBounds(0.25F, 0.4F, 0.25F, 0.75F, 1.0F, 0.75F);
        }
    }

    @Override
    public final boolean canBlockStay(final World world, final int x, final int y, final int z, final int side)
    {
        // Uses the same side-to-support mapping as quantityDropped: side 0 needs the block above
        // and side 1 the block below (through World.isSolidAt), while sides 2 to 5 need the z+1,
        // z-1, x+1 and x-1 neighbours.
        return side == 0 && world.sampleTile(x, y + 1, z).isNormalCube() ||
               side == 1 && World.isSolidAt(world, x, y - 1, z) ||
               side == 2 && world.sampleTile(x, y, z + 1).isNormalCube() ||
               side == 3 && world.sampleTile(x, y, z - 1).isNormalCube() ||
               side == 4 && world.sampleTile(x + 1, y, z).isNormalCube() ||
               side == 5 && world.sampleTile(x - 1, y, z).isNormalCube();
    }
}
