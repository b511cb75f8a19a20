/*
 * Tracks whether each piece of this block is powered, storing that in bit 8 of its metadata and
 * the piece's shape in the low three bits. setBounds decides the powered bit by looking at whether
 * the block's own position is solid, or by walking along connected pieces in both directions with
 * propagatePower. propagatePower and checkNeighbor call each other, one step per call, until the
 * walk reaches a powered piece sitting on a solid position or hits the depth cap. getShaderState
 * then picks an icon from the powered bit.
 */
package unnamed;

public final class RedstoneWire3 extends FenceBlock {

    private ShaderParams poweredState;
    private EquipmentPredicate stateTable;
    private BlendedLayer blockPosition;

    @Override
    public final ShaderParams getShaderState(int i, int j) {
        // Only bit 8 of j matters: j = 11 returns poweredState, while j = 3 returns blockIcon.
        if((j & 8) == 0) {
            return blockIcon;
        } else {
            return poweredState;
        }
    }

    @Override
    public final void setBounds(World world, int x, int y, int z, int metadata, int prev, Block neighbor) {
        boolean solid = world.isSolidAt(x, y, z);
        // The walk is tried forward first and only tried backward if forward finds nothing; a
        // solid position short-circuits both walks.
        boolean inputBelow = solid || propagatePower(world, x, y, z, metadata, true, 0) || propagatePower(world, x, y, z, metadata, false, 0);
        boolean changed = false;
        // bit 8 of the metadata marks the powered state
        if(inputBelow && (metadata & 8) == 0) {
            world.setBlock(x, y, z, prev | 8, 3);
            changed = true;
        } else if(!inputBelow && (metadata & 8) != 0) {
            world.setBlock(x, y, z, prev, 3);
            changed = true;
        }

        // Neighbours are only notified when the bit actually flipped; shapes 2 to 5 also notify
        // around the block above.
        if(changed) {
            world.forEachAdjacent(x, y - 1, z, this);
            if(prev == 2 || prev == 3 || prev == 4 || prev == 5) {
                world.forEachAdjacent(x, y + 1, z, this);
            }
        }
    }

    private boolean propagatePower(World world, int x, int y, int z, int metadata, boolean forward, int depth) {
        // Caps the walk at eight steps so long or looping chains end with no power.
        if(depth >= 8) {
            return false;
        }
        // Shapes 2 to 5 are mapped to axis 1 (x) or axis 0 (z), so checkNeighbor compares axes
        // rather than exact shapes.
        int direction = metadata & 7;
        boolean checkBelow = true;
        // sloped pieces (2-5) step up one block on their raised side and skip the check below
        switch(direction) {
        case 0:
            z += forward ? 1 : -1;
            break;

        case 1:
            x += forward ? -1 : 1;
            break;

        case 2:
            x += forward ? -1 : 1;
            direction = 1;
            if(!forward) {
                checkBelow = false;
                y++;
            }
            break;

        case 3:
            // Example: shape 3 walking forward moves to x - 1 and y + 1, with axis 1 and no check
            // of the block below.
            x += forward ? -1 : 1;
            direction = 1;
            if(forward) {
                checkBelow = false;
                y++;
            }
            break;

        case 4:
            z += forward ? 1 : -1;
            direction = 0;
            if(!forward) {
                checkBelow = false;
                y++;
            }
            break;

        case 5:
            z += forward ? 1 : -1;
            direction = 0;
            if(forward) {
                checkBelow = false;
                y++;
            }
            break;
        }
        // The same level is checked first; the block below is checked only if the step did not
        // climb.
        if(checkNeighbor(world, x, y, z, forward, depth, direction) || checkBelow && checkNeighbor(world, x, y - 1, z, forward, depth, direction)) {
            return true;
        } else {
            return false;
        }
    }

    public RedstoneWire3() {
        super(true);
    }

    private boolean checkNeighbor(World world, int x, int y, int z, boolean forward, int depth, int direction) {
        Block block = world.sampleTile(x, y, z);
        if(block == this) {
            int neighbormeta = world.getColorIndex(x, y, z);
            int neighborDirection = neighbormeta & 7;
            // A neighbour on the other axis breaks the chain; for example, axis 1 meeting shape 4
            // returns false.
            if(direction == 1 && (neighborDirection == 0 || neighborDirection == 4 || neighborDirection == 5)) {
                return false;
            }
            if(direction == 0 && (neighborDirection == 1 || neighborDirection == 2 || neighborDirection == 3)) {
                return false;
            }
            // An unpowered neighbour ends the walk; a powered one counts only if its position is
            // solid, otherwise the walk continues from it with depth + 1.
            if((neighbormeta & 8) != 0) {
                if(world.isSolidAt(x, y, z)) {
                    return true;
                } else {
                    return propagatePower(world, x, y, z, neighbormeta, forward, depth + 1);
                }
            }
        }

        return false;
    }

    @Override
    public final void initStates(IconRegister statefactory) {
        super.initStates(statefactory);
        // Registers the second icon, returned by getShaderState when bit 8 is set.
        poweredState = statefactory.addProperty(getUnlocalizedName() + StringTable8.strings[518]);
    }

}
