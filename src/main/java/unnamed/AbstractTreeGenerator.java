/*
 * Sizes and places a tree with a two-by-two footprint. getTreeHeight picks a height from the size
 * fields. place checks that the block of space from y up to y+height+1 is replaceable and, if so,
 * turns the 2x2 ground under it into dirt. placeLeafCanopy lays one flat layer of leaves around a
 * 2x2 center at a given radius.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractTreeGenerator extends AbstractTorchBlock {

    public int baseHeight;
    /**
     * Extra random spread added to baseHeight in getTreeHeight; a value of 0 or 1 adds nothing.
     */
    private int heightRandom;
    public int leafRadius;
    public int leafHeight;
    private SpriteIndexLoader indexLoader;
    private PairedEntryRegistry registry;

    public AbstractTreeGenerator(boolean notify, int baseHeight, int heightRandom, int leafRadius, int leafHeight) {
        super(notify);
        this.baseHeight = baseHeight;
        this.heightRandom = heightRandom;
        this.leafRadius = leafRadius;
        this.leafHeight = leafHeight;
    }

    /**
     * Example: y=64 and height=20 pass the bound (64+20+1 = 85 ≤ 256) and rows 64 through 85 are
     * scanned.
     */
    public final boolean place(World world, Random random, int x, int y, int z, int height) {
        // Stays 1 until any tile fails; the x and z loops then stop early, but the row loop keeps
        // going.
        int fits = 1;
        if(y >= 1 && y + height + 1 <= 256) {
            int checkY;
            int radius;
            int checkX;
            int checkZ;
            for(checkY = y; checkY <= y + 1 + height; ++checkY) {
                // The base row is checked at radius 1 (3x3) and higher rows at radius 2 (5x5). For
                // height 0 or 1 the top-rows test also covers y, so the base row becomes 5x5 too.
                radius = 2;
                if(checkY == y) {
                    radius = 1;
                }

                if(checkY >= y + 1 + height - 2) {
                    radius = 2;
                }

                for(checkX = x - radius; checkX <= x + radius && fits != 0; ++checkX) {
                    for(checkZ = z - radius; checkZ <= z + radius && fits != 0; ++checkZ) {
                        if(checkY >= 0 && checkY < 256) {
                            if(!canReplace(world.sampleTile(checkX, checkY, checkZ))) {
                                fits = 0;
                            }
                        } else {
                            fits = 0;
                        }
                    }
                }
            }

            if(fits != 0) {
                Block below = world.sampleTile(x, y - 1, z);
                boolean soilPlaced = false;
                if((below == ResourceTable.grass || below == ResourceTable.dirt) && y >= 2) {
                    // The four writes cover the 2x2 footprint from (x,z) toward +x and +z, the
                    // same center the canopy's shifted circles use.
                    world.setBlockStateFlags(x, y - 1, z, ResourceTable.dirt, 0, 2);
                    world.setBlockStateFlags(x + 1, y - 1, z, ResourceTable.dirt, 0, 2);
                    world.setBlockStateFlags(x, y - 1, z + 1, ResourceTable.dirt, 0, 2);
                    world.setBlockStateFlags(x + 1, y - 1, z + 1, ResourceTable.dirt, 0, 2);
                    soilPlaced = true;
                }

                if(soilPlaced) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public final int getTreeHeight(Random random) {
        // Example: baseHeight 10 and heightRandom 4 give 10 + (0..2) + (0..3), so a height from 10
        // to 15.
        int height = random.nextInt(3) + this.baseHeight;
        if(this.heightRandom > 1) {
            height += random.nextInt(this.heightRandom);
        }

        return height;
    }

    public final void placeLeafCanopy(World world, int centerX, int y, int centerZ, int radius) {
        int radiusSq = radius * radius;

        // Bounds run one past radius on the + side so the circles centered one block over fit.
        // Radius 2 scans 6x6 columns: at dx=-2, dz=0 the first circle gives 4 ≤ 4 and a leaf goes
        // in, while dx=-2, dz=-1 fails all four circles.
        for(int x = centerX - radius; x <= centerX + radius + 1; ++x) {
            int dx = x - centerX;

            for(int z = centerZ - radius; z <= centerZ + radius + 1; ++z) {
                int dz = z - centerZ;
                int dxShifted = dx - 1;
                int dzShifted = dz - 1;
                // Four overlapping circles shape the canopy around a 2x2 center
                if(dx * dx + dz * dz <= radiusSq || dxShifted * dxShifted + dzShifted * dzShifted <= radiusSq || dx * dx + dzShifted * dzShifted <= radiusSq || dxShifted * dxShifted + dz * dz <= radiusSq) {
                    Block block = world.sampleTile(x, y, z);
                    // Only air or existing leaves are overwritten, so any other block inside the
                    // circles is kept.
                    if(block.material == Material3.air || block.material == Material3.leaves) {
                        this.placeWithFlags(world, x, y, z, ResourceTable.leaves, this.leafHeight);
                    }
                }
            }
        }

    }
}
