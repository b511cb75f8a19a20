/*
 * Pushes a line of blocks when powered and retracts when power is lost; when constructed with
 * powered set to true, it also pulls one block back on retraction. Metadata keeps the facing in
 * its low three bits and the extended state in the 8 bit. updateWire runs on placement and on
 * neighbour changes. It compares incoming power from hasNearbyWire with the extended bit, then
 * passes event 0 (extend) or 1 (retract) with the facing to world.notifyBlockChanged.
 * onEventReceived acts on those same ids: it rechecks power and moves blocks, using canConnectTo
 * to decide what may move. onNeighborChange sets the bounds from the metadata, and getSideState
 * reads those bounds when picking icons.
 */
package unnamed;

import java.util.List;

public final class RedstoneWire5 extends PistonBaseBlock
{
    /**
     * Icon for the face opposite the facing; sideUp is for the facing face when headIcon is not
     * used, and sideNone is for the four remaining faces.
     */
    private ShaderParams sideSide;
    /**
     * Chooses the headIcon texture, the one-block pull on retraction, and the powered bit written
     * into the extension placed during a push.
     */
    private boolean powered;
    private ShaderParams sideUp;
    private ShaderParams sideNone;
    private static StepSound block = StepSound.basic;

    @Override
    public final void registerIcons(IconRegister register)
    {
        // headIcon comes from the superclass; registerIcons must run before getSideState, or every
        // icon it returns is unset.
        sideNone = register.registerIcon(StringTable7.strings[109]);
        headIcon = register.registerIcon(powered ? StringTable7.strings[111] : StringTable7.strings[110]);
        sideUp = register.registerIcon(StringTable7.strings[112]);
        sideSide = register.registerIcon(StringTable7.strings[113]);
    }

    @Override
    public final AABB getOffsetBoundingBox(World world, int x, int y, int z)
    {
        // Recomputes the bounds from this position's metadata before the superclass builds the
        // box, so an extended block reports its shortened box; the World is cast, so it must also
        // be a TileSampler.
        onNeighborChange((TileSampler)world, x, y, z);
        return super.getOffsetBoundingBox(world, x, y, z);
    }

    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z)
    {
        // Only runs when disableSpawns is false and no block entity sits here; with either
        // condition unmet, placement does not trigger a push or retraction.
        if(!world.disableSpawns && world.getBlockEntity(x, y, z) == null)
        {
            updateWire(world, x, y, z);
        }
    }

    /**
     * Decides whether block may be moved; flag says whether kind 1 blocks count, so pushes pass
     * true (they get dropped) and the pull passes false.
     */
    private static boolean canConnectTo(Block block, World world, int x, int y, int z, boolean flag)
    {
        if(block == Blocks.ConfigTypeIndex)
        {
            return false;
        }
        // Another instance of this block, such as Blocks.sideStates or Blocks.SlownessEffect, can
        // be moved only while its 8 bit is clear; it then still has to pass the TreeTypeSource
        // check.
        if(block != Blocks.sideStates && block != Blocks.SlownessEffect)
        {
            // A hardness of -1 marks a block that cannot be moved at all.
            if(block.hardness == -1F)
            {
                return false;
            }
            if(block.getKind() == 2)
            {
                return false;
            }
            if(block.getKind() == 1)
            {
                return flag;
            }
        } else
        if(isPowered(world.getColorIndex(x, y, z)))
        {
            return false;
        }
        return !(block instanceof TreeTypeSource);
    }

    public RedstoneWire5(boolean flag)
    {
        super(Material3.piston);
        powered = flag;
        stepSound = RedstoneWire5.block;
        setHardness(0.5F);
        blockPathway = GameObjectType.defaultRegistry;
    }

    /**
     * For example, meta 13 (8 + 5) gives facing 5 with the extended bit dropped.
     */
    public static int getDirection(int meta)
    {
        return meta & 7;
    }

    private void updateWire(World world, int x, int y, int z)
    {
        int meta = world.getColorIndex(x, y, z);
        int i4 = meta;
        int i5 = meta;
        int facing;
        // Facing 7 turns the block inert; facing 6 still goes through the checks.
        if((facing = meta & 7) != 7)
        {
            boolean hasPower;
            // Extends only when power is present, the block is not yet extended, and the line
            // ahead can be pushed, so an event is not sent for a push that would fail.
            if((hasPower = hasNearbyWire(world, x, y, z, facing)) && !isPowered(i4) && canWireReach(world, x, y, z, facing))
            {
                world.notifyBlockChanged(x, y, z, this, 0, facing);
            } else
            if(!hasPower && isPowered(i4))
            {
                // Clears the 8 bit before the retract event, so getSideState and onNeighborChange
                // see a retracted block from then on.
                world.setBlock(x, y, z, facing, 2);
                world.notifyBlockChanged(x, y, z, this, 1, facing);
            }
        }
    }

    public static boolean isPowered(int meta)
    {
        if((meta & 8) != 0)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void onNeighborChange(TileSampler access, int x, int y, int z)
    {
        int meta;
        // Extended blocks lose a quarter on the side they face, leaving room for the extension;
        // for facing 4, minX becomes 0.25. A facing of 6 or 7 with the bit set matches no case,
        // and the bounds stay as they were.
        if(isPowered(meta = access.getColorIndex(x, y, z)))
        {
            int i3 = meta;
            switch(meta & 7)
            {
            case 0: // '\0'
                setBlockBounds(0.0F, 0.25F, 0.0F, 1.0F, 1.0F, 1.0F);
                break;

            case 2: // '\002'
                setBlockBounds(0.0F, 0.0F, 0.25F, 1.0F, 1.0F, 1.0F);
                break;

            case 3: // '\003'
                setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.75F);
                break;

            case 4: // '\004'
                setBlockBounds(0.25F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                break;

            case 5: // '\005'
                setBlockBounds(0.0F, 0.0F, 0.0F, 0.75F, 1.0F, 1.0F);
                break;

            case 1: // '\001'
                setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
                break;
            }
        } else
        {
            // Retracted blocks take the full cube, which getSideState needs before it shows
            // headIcon on the facing face.
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public final int getRenderType()
    {
        return 16;
    }

    @Override
    public final boolean isFullCube()
    {
        return false;
    }

    public static int getConnectionType(int x, int y, int z, LivingEntity placer)
    {
        // Only a placer within 2 units horizontally, measured from boundingBox.minX and maxZ, can
        // make the block face up or down.
        if(MathHelper.abs((float)placer.boundingBox.minX - (float)x) < 2.0F && MathHelper.abs((float)placer.boundingBox.maxZ - (float)z) < 2.0F)
        {
            double eyeY;
            // eyeY estimates eye height; with minY 64 and fallDistance 0 it is 65.82. Placing at y
            // 63 gives 2.82 > 2, which returns 1, the face hasNearbyWire pairs with y + 1. Placing
            // at y 66 gives 0.18 > 0, which returns 0. Placing at y 64 falls through to the yaw
            // check.
            if((eyeY = placer.boundingBox.minY + 1.8200000000000001D - placer.fallDistance) - (double)y > 2D)
            {
                return 1;
            }
            if((double)y - eyeY > 0.0D)
            {
                return 0;
            }
        }
        int quadrant;
        // Rounds yaw to a quarter turn. Yaw 90 gives floor(1.5) = 1, so the result is 5. Yaw -90
        // gives floor(-0.5) = -1, and -1 & 3 = 3, so the result is 4.
        if((quadrant = MathHelper.floorDouble((double)(placer.rotationYaw * 4F / 360F) + 0.5D) & 3) == 0)
        {
            return 2;
        }
        if(quadrant == 1)
        {
            return 5;
        }
        if(quadrant == 2)
        {
            return 3;
        }
        return quadrant != 3 ? 0 : 4;
    }

    private static boolean hasNearbyWire(World world, int x, int y, int z, int facing)
    {
        // Checks the six neighbours, skipping the one on the facing side, then the block's own
        // position, then the five neighbours of the block above (not this block). Side numbers
        // follow the offsets used here: 0 is below, 1 above, 2 at z-1, 3 at z+1, 4 at x-1, 5 at
        // x+1.
        return facing != 0 && world.isBlockProvidingPower(x, y - 1, z, 0) || facing != 1 && world.isBlockProvidingPower(x, y + 1, z, 1) || facing != 2 && world.isBlockProvidingPower(x, y, z - 1, 2) || facing != 3 && world.isBlockProvidingPower(x, y, z + 1, 3) || facing != 5 && world.isBlockProvidingPower(x + 1, y, z, 5) || facing != 4 && world.isBlockProvidingPower(x - 1, y, z, 4) || world.isBlockProvidingPower(x, y, z, 0) || world.isBlockProvidingPower(x, y + 2, z, 1) || world.isBlockProvidingPower(x, y + 1, z - 1, 2) || world.isBlockProvidingPower(x, y + 1, z + 1, 3) || world.isBlockProvidingPower(x - 1, y + 1, z, 4) || world.isBlockProvidingPower(x + 1, y + 1, z, 5);
    }

    @Override
    public final ShaderParams getSideState(int side, int meta)
    {
        int i2 = meta;
        int facing;
        // Facings 6 and 7 are not real directions, so every face shows headIcon.
        if((facing = meta & 7)> 5)
        {
            return headIcon;
        }
        if(side == facing)
        {
            // The facing face shows headIcon only while retracted with full bounds.
            return !isPowered(meta) && minX <= 0.0D && minY <= 0.0D && minZ <= 0.0D && maxX >= 1.0D && maxY >= 1.0D && maxZ >= 1.0D ? headIcon : sideUp;
        }
        // DirectionOffsets.oppositeFace must hold six entries, indexed by facing 0 to 5.
        if(side == DirectionOffsets.oppositeFace[facing])
        {
            return sideSide;
        } else
        {
            return sideNone;
        }
    }

    @Override
    public final void addCollisionBoxesToList(World world, int x, int y, int z, AABB mask, List list, Entity entity)
    {
        // Resets to the full cube before adding collision boxes, so collisions use a full block
        // whatever the metadata says, and later bounds reads see the full cube.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
    }

    @Override
    public final boolean canProvidePower()
    {
        return false;
    }

    @Override
    public final void neighborChanged(World world, int x, int y, int z, Block neighbor)
    {
        if(!world.disableSpawns)
        {
            updateWire(world, x, y, z);
        }
    }

    @Override
    public final void setBlockBoundsForItemRender()
    {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, Entity player, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    /**
     * Public entry point that forwards to setBlockBounds with the same six values.
     */
    public final void applyBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Dry run of the push scan in onEventReceived, starting at the position in front. Twelve
     * movable blocks followed by air pass, because air is found at step 12. A thirteenth movable
     * block fails at step 12.
     */
    private static boolean canWireReach(World world, int x, int y, int z, int facing)
    {
        int scanX = x + DirectionOffsets.xOffsets[facing];
        int scanY = y + DirectionOffsets.yOffsets[facing];
        int scanZ = z + DirectionOffsets.zOffsets[facing];
        for(int i8 = 0; i8 < 13; i8++)
        {
            // Any scan position at y 0 or below, or at 255 or above, stops the push.
            if(scanY <= 0 || scanY >= 255)
            {
                return false;
            }
            Block il = world.getTile(scanX, scanY, scanZ);
            if(il.material == Material3.air)
            {
                return true;
            }
            if(!canConnectTo(il, world, scanX, scanY, scanZ, true))
            {
                return false;
            }
            // A kind 1 block ends the line, since the push drops it instead of moving it.
            if(il.getKind() == 1)
            {
                return true;
            }
            if(i8 == 12)
            {
                return false;
            }
            scanX += DirectionOffsets.xOffsets[facing];
            scanY += DirectionOffsets.yOffsets[facing];
            scanZ += DirectionOffsets.zOffsets[facing];
        }

        return true;
    }

    public static ShaderParams setUnlocalizedName(String s)
    {
        // Compares by reference, so only the same String instances from StringTable7.strings
        // match.
        if(s == StringTable7.strings[109])
        {
            return Blocks.sideStates.sideNone;
        }
        if(s == StringTable7.strings[110])
        {
            return Blocks.sideStates.headIcon;
        }
        if(s == StringTable7.strings[111])
        {
            return Blocks.SlownessEffect.headIcon;
        }
        // Any other String, including an equal one that is a different instance, yields null.
        return s != StringTable7.strings[112] ? null : Blocks.sideStates.sideUp;
    }

    @Override
    public final boolean onEventReceived(World world, int x, int y, int z, int eventId, int facing)
    {
        // When disableSpawns is false, power is checked again because it may have changed since
        // the event was sent. If power has returned before a retract is processed, the 8 bit is
        // set again and the block stays extended. If power is gone before an extend is processed,
        // nothing happens.
        if(!world.disableSpawns)
        {
            boolean hasPower;
            if((hasPower = hasNearbyWire(world, x, y, z, facing)) && eventId == 1)
            {
                world.setBlock(x, y, z, facing | 8, 2);
                return false;
            }
            if(!hasPower && eventId == 0)
            {
                return false;
            }
        }
        if(eventId == 0)
        {
            int originZ = z;
            int originY = y;
            int originX = x;
            int scanX = originX + DirectionOffsets.xOffsets[facing];
            int scanY = originY + DirectionOffsets.yOffsets[facing];
            int scanZ = originZ + DirectionOffsets.zOffsets[facing];
            int steps = 0;
            int canPush;
            while(true)
            {
                // Same scan as canWireReach, except that a kind 1 block at the end is dropped as
                // an item and its position passed to sampleIndex before moving begins.
                if(steps < 13)
                {
                    if(scanY <= 0 || scanY >= 255)
                    {
                        canPush = 0;
                        break;
                    }
                    Block il = world.getTile(scanX, scanY, scanZ);
                    if(il.material != Material3.air)
                    {
                        if(!canConnectTo(il, world, scanX, scanY, scanZ, true))
                        {
                            canPush = 0;
                            break;
                        }
                        if(il.getKind() != 1)
                        {
                            if(steps == 12)
                            {
                                canPush = 0;
                                break;
                            }
                            scanX += DirectionOffsets.xOffsets[facing];
                            scanY += DirectionOffsets.yOffsets[facing];
                            scanZ += DirectionOffsets.zOffsets[facing];
                            steps++;
                            continue;
                        }
                        il.dropBlockAsItem(world, scanX, scanY, scanZ, world.getColorIndex(scanX, scanY, scanZ), 0);
                        world.sampleIndex(scanX, scanY, scanZ);
                    }
                }
                // The first walk goes from the end of the line back to the origin. Each position
                // gets the block from the one behind it, written as Blocks.redstoneWire with a
                // moving state from FlowingFluid.newFluidState. The position next to the origin
                // gets Blocks.pistonExtension instead. Example: one block ahead with air after it.
                // The air position takes that block, the block's old position takes the extension,
                // and movedCount ends at 2.
                int endX = scanX;
                int endY = scanY;
                int endZ = scanZ;
                int movedCount = 0;
                // The walk writes at most 13 positions, because the scan stops by step 12, so 13
                // slots are enough.
                Block movedBlocks[] = new Block[13];
                while(scanX != originX || scanY != originY || scanZ != originZ)
                {
                    int behindX = scanX - DirectionOffsets.xOffsets[facing];
                    int behindY = scanY - DirectionOffsets.yOffsets[facing];
                    int behindZ = scanZ - DirectionOffsets.zOffsets[facing];
                    Block il = world.getTile(behindX, behindY, behindZ);
                    int meta = world.getColorIndex(behindX, behindY, behindZ);
                    if(il == this && behindX == originX && behindY == originY && behindZ == originZ)
                    {
                        world.setBlockStateFlags(scanX, scanY, scanZ, Blocks.redstoneWire, facing | (powered ? 8 : 0), 4);
                        world.setBlockState(scanX, scanY, scanZ, FlowingFluid.newFluidState(Blocks.pistonExtension, facing | (powered ? 8 : 0), facing, true, false));
                    } else
                    {
                        world.setBlockStateFlags(scanX, scanY, scanZ, Blocks.redstoneWire, meta, 4);
                        world.setBlockState(scanX, scanY, scanZ, FlowingFluid.newFluidState(il, meta, facing, true, false));
                    }
                    movedBlocks[movedCount++] = il;
                    scanX = behindX;
                    scanY = behindY;
                    scanZ = behindZ;
                }
                int walkX = endX;
                int walkY = endY;
                int walkZ = endZ;
                // Visits the source positions in the same order as the first walk, so movedBlocks[i23] is
                // the block that was at each one.
                for(int i23 = 0; walkX != originX || walkY != originY || walkZ != originZ;)
                {
                    int sourceX = walkX - DirectionOffsets.xOffsets[facing];
                    int sourceY = walkY - DirectionOffsets.yOffsets[facing];
                    int sourceZ = walkZ - DirectionOffsets.zOffsets[facing];
                    world.addBlockStateUpdate(sourceX, sourceY, sourceZ, movedBlocks[i23++]);
                    walkX = sourceX;
                    walkY = sourceY;
                    walkZ = sourceZ;
                }

                canPush = 1;
                break;
            }
            if(canPush == 0)
            {
                return false;
            }
            // Marks the block extended only after the moves are queued; a failed scan returns
            // false and leaves the metadata as it was.
            world.setBlock(x, y, z, facing | 8, 2);
            world.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, StringTable7.strings[114], 0.5F, world.random.nextFloat() * 0.25F + 0.6F);
            return true;
        }
        if(eventId == 1)
        {
            TileEntityBase frontEntity;
            // A moving piece still in front is finished first, so its block is settled before this
            // position is replaced.
            if((frontEntity = world.getBlockEntity(x + DirectionOffsets.xOffsets[facing], y + DirectionOffsets.yOffsets[facing], z + DirectionOffsets.zOffsets[facing])) instanceof SlidingPiece)
            {
                ((SlidingPiece)frontEntity).updatePiece();
            }
            // This position becomes a retracting moving state of this block with the 8 bit
            // cleared.
            world.setBlockStateFlags(x, y, z, Blocks.redstoneWire, facing, 3);
            world.setBlockState(x, y, z, FlowingFluid.newFluidState(this, facing, facing, false, true));
            l2: {
                if(powered)
                {
                    int pullX = x + (DirectionOffsets.xOffsets[facing] << 1);
                    int pullY = y + (DirectionOffsets.yOffsets[facing] << 1);
                    int pullZ = z + (DirectionOffsets.zOffsets[facing] << 1);
                    Block il = world.getTile(pullX, pullY, pullZ);
                    int pulledMeta = world.getColorIndex(pullX, pullY, pullZ);
                    int finished = 0;
                    TileEntityBase pullEntity;
                    // If a piece two ahead is still moving in the same facing with reversed set,
                    // it is finished rather than pulled, and the front position is left alone.
                    if(il == Blocks.redstoneWire && (pullEntity = world.getBlockEntity(pullX, pullY, pullZ)) instanceof SlidingPiece)
                    {
                        SlidingPiece ii = (SlidingPiece)pullEntity;
                        if(ii.facing == facing)
                        {
                            if(ii.reversed)
                            {
                                ii.updatePiece();
                                Block il1 = ii.material;
                                int index = ii.index;
                                finished = 1;
                            }
                        }
                    }
                    if(finished == 0)
                    {
                        // Passing false makes kind 1 blocks unpullable. Extended copies of this
                        // block also fail through canConnectTo.
                        if(il.material != Material3.air && canConnectTo(il, world, pullX, pullY, pullZ, false) && (il.getKind() == 0 || il == Blocks.sideStates || il == Blocks.SlownessEffect))
                        {
                            // x, y and z now point at the front position, so the sound below plays
                            // there instead of at this block.
                            x += DirectionOffsets.xOffsets[facing];
                            y += DirectionOffsets.yOffsets[facing];
                            z += DirectionOffsets.zOffsets[facing];
                            world.setBlockStateFlags(x, y, z, Blocks.redstoneWire, pulledMeta, 3);
                            world.setBlockState(x, y, z, FlowingFluid.newFluidState(il, pulledMeta, facing, false, false));
                            // The pulled block's old position is passed to sampleIndex, and break
                            // l2 skips the clearing of the front position, which now holds the
                            // moving block.
                            world.sampleIndex(pullX, pullY, pullZ);
                            break l2;
                        }
                    }
                    if(finished == 0)
                    {
                        // When nothing was pulled or finished, the front position, where the
                        // extension sat, is passed to sampleIndex.
                        world.sampleIndex(x + DirectionOffsets.xOffsets[facing], y + DirectionOffsets.yOffsets[facing], z + DirectionOffsets.zOffsets[facing]);
                    }
                } else
                {
                    world.sampleIndex(x + DirectionOffsets.xOffsets[facing], y + DirectionOffsets.yOffsets[facing], z + DirectionOffsets.zOffsets[facing]);
                }
            }
            world.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, StringTable7.strings[115], 0.5F, world.random.nextFloat() * 0.15F + 0.6F);
        }
        return true;
    }

    @Override
    public final void updateWireSide(World world, int x, int y, int z, LivingEntity placer, ItemStack stack)
    {
        // Writes the facing chosen from the placer's position and yaw with the 8 bit clear, then
        // checks power right away so a block placed next to power can extend.
        world.setBlock(x, y, z, getConnectionType(x, y, z, placer), 2);
        if(!world.disableSpawns)
        {
            updateWire(world, x, y, z);
        }
    }
}
