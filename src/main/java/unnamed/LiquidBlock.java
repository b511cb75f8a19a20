/*
 * A bucket-like item bound to one block. With air it drains water or lava source blocks, and with
 * any other block it places that block. onRightClick gets a hit from resolveEntry and checks block
 * access. It then either turns a drained source into a filled item through resolveStack, or moves
 * to the neighbour on the clicked face and calls place. canFlowTo just forwards to place.
 */
package unnamed;

public final class LiquidBlock extends Item {
    private ModelHolder3 owner;
    private Block block;

    public LiquidBlock(Block block) {
        this.defaultMaxDamage = 1;
        this.block = block;
        this.itemProperties = GameObjectType.pickaxe;
    }

    // the same placing, under the name the dispenser's bucket behaviour calls
    public final boolean canFlowTo(World world, int x, int y, int z) {
        return this.place(world, x, y, z);
    }

    public final boolean place(World world, int x, int y, int z) {
        if (this.block == Blocks.air) {
            return false;
        }
        Block target;
        // notSolid is 1 when the block already at the position has a non-solid material. Placement
        // is refused only when world.isSolid is false and that existing material is solid.
        int notSolid = !(target = world.sampleTile(x, y, z)).material.isSolid() ? 1 : 0;
        if (!world.isSolid(x, y, z) && notSolid == 0) {
            return false;
        }
        // On a remote world a water block is not set. Instead it plays a sound, whose pitch is 2.6
        // plus a value in (-0.8, 0.8) and so lies between 1.8 and 3.4, and spawns eight particles
        // at random points in the block. true is still returned.
        if (world.worldInfo.isRemote && this.block.material == Material3.water) {
            world.playSound(x + 0.5F, y + 0.5F, z + 0.5F, LiteralStrings.strings[391], 0.5F,
                    2.6F + (world.random.nextFloat() - world.random.nextFloat()) * 0.8F);
            for (int i = 0; i < 8; ++i) {
                world.spawnParticle(LiteralStrings.strings[401], x + Math.random(), y + Math.random(),
                        z + Math.random(), 0.0D, 0.0D, 0.0D);
            }
        } else {
            // An existing non-solid block that is not replaceable is broken first, unless
            // isRemote2 is set, and then the item's block is set with flag 3.
            if (!world.isRemote2 && notSolid != 0
                    && !target.material.isReplaceable()) {
                world.breakBlock(x, y, z, true);
            }
            world.setBlock(x, y, z, this.block,
                    0, 3);
        }
        return true;
    }

    /**
     * Creative players keep the stack unchanged. Otherwise one use is consumed, and at zero the
     * stack becomes the result item. For example, a count of 1 becomes 0 and returns a new result
     * stack.
     */
    private static ItemStack resolveStack(ItemStack stack, AbstractLivingEntity player, Item result) {
        if (player.abilities.creativeMode) {
            return stack;
        }
        if (--stack.stackSize <= 0) {
            return new ItemStack(result);
        }
        // Example: a stack of 3 drops to 2 and is returned, and the filled item goes to the player
        // through addEntry unless registryEntries already reports a match.
        if (!player.registryEntries.contains(new ItemStack(result))) {
            player.addEntry(new ItemStack(result, 1, 0));
        }
        return stack;
    }

    @Override
    public final ItemStack onRightClick(ItemStack stack, World world, AbstractLivingEntity player) {
        boolean isEmpty = this.block == Blocks.air;

        RayTraceResult hit;
        // A null hit leaves the stack unchanged. Only hits in Mode.FIRST lead to draining or
        // placing, and any other mode falls through to return the stack.
        if ((hit = resolveEntry(world, player, isEmpty)) == null) {
            return stack;
        }
        if (hit.mode == Mode.FIRST) {
            int x = hit.blockX;
            int y = hit.blockY;
            int z = hit.blockZ;

            if (!world.canAccessBlock(player, x, y,
                    z)) {
                return stack;
            }
            if (isEmpty) {
                if (!player.canUseItem(stack)) {
                    return stack;
                }

                Material3 material = world.sampleTile(x, y,
                        z).material;
                int meta = world.getColorIndex(x, y,
                        z);

                // Only blocks whose color index is 0 are drained. Any other target under an empty
                // bucket falls through and returns the stack unchanged.
                if (material == Material3.water && meta == 0) {
                    world.setBlockToAir(x, y, z);

                    return resolveStack(stack, player, GameItems.waterBucket);
                }

                if (material == Material3.lava && meta == 0) {
                    world.setBlockToAir(x, y, z);

                    return resolveStack(stack, player, GameItems.full);
                }
            } else {
                if (this.block == Blocks.air) {
                    return new ItemStack(GameItems.bucket);
                }
                // Step to the neighbouring block on the clicked face
                if (hit.sideHit == 0) {
                    --y;
                }
                if (hit.sideHit == 1) {
                    ++y;
                }
                if (hit.sideHit == 2) {
                    --z;
                }
                if (hit.sideHit == 3) {
                    ++z;
                }
                if (hit.sideHit == 4) {
                    --x;
                }
                if (hit.sideHit == 5) {
                    ++x;
                }
                if (!player.canUseItem(stack)) {
                    return stack;
                }
                // In creative mode the block is still placed, but the original stack comes back,
                // so the bucket stays filled. A refused place also returns the stack.
                if (place(world, x, y, z)
                        && !player.abilities.creativeMode) {
                    return new ItemStack(GameItems.bucket);
                }
            }
        }
        return stack;
    }
}
