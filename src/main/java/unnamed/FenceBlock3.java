/*
 * A thin block that sits flat against one horizontal face of a neighbouring cube, the face being
 * chosen by the side index that world.getColorIndex returns for its position. Both bounding-box
 * queries first call onNeighborChange, which turns that index into a slab one eighth thick through
 * setSideBounds, and only then ask the superclass for the box. neighborChanged checks the cube on
 * the attached side, and quantityDropped with the world arguments picks a side index by looking
 * for normal cubes around the position.
 */
package unnamed;

import java.util.Random;

public final class FenceBlock3 extends Block
{
    private ChunkData soundType;
    private SplashEffectSpawner material12;
    private SlotContainer2 properties;

    @Override
    public final int quantityDropped(Random rand)
    {
        return 1;
    }

    @Override
    public final AABB getOffsetBoundingBox( World world, int x, int y, int z )
    {
        // The cast needs the world to also be a TileSampler, otherwise it throws
        // ClassCastException; the bounds must be set before the superclass reads them.
        onNeighborChange( (TileSampler) world, x, y, z );
        return super.getOffsetBoundingBox( world, x, y, z );
    }

    @Override
    public final void neighborChanged( World world, int x, int y, int z, Block neighborId )
    {
        // the block stays only while the cube on its attached side is still a normal cube
        int side = world.getColorIndex( x, y, z );
        boolean fixed = false;

        if( side == 2 && world.sampleTile( x, y, z + 1 ).isNormalCube() )
        {
            fixed = true;
        }

        if( side == 3 && world.sampleTile( x, y, z - 1 ).isNormalCube() )
        {
            fixed = true;
        }

        if( side == 4 && world.sampleTile( x + 1, y, z ).isNormalCube() )
        {
            fixed = true;
        }

        if( side == 5 && world.sampleTile( x - 1, y, z ).isNormalCube() )
        {
            fixed = true;
        }

        if( !fixed )
        {
            // Also reached for any side outside 2 to 5, since no branch above sets fixed for those
            // values.
            drawFaceBox( world, x, y, z, side, 0 );
            world.canSeeSky2( x, y, z );
        }

        super.neighborChanged( world, x, y, z, neighborId );
    }

    /**
     * Sides map to neighbours as 2 to z+1, 3 to z-1, 4 to x+1, 5 to x-1, and the slab touches that
     * face; for example side 4 gives x from 0.875 to 1. Any other value leaves the previously set
     * bounds unchanged.
     */
    private void setSideBounds( int side )
    {
        if( side == 2 )
        {
            setBlockBounds( 0.0F, 0.0F, 0.875F, 1.0F, 1.0F, 1.0F );
        }

        if( side == 3 )
        {
            setBlockBounds( 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.125F );
        }

        if( side == 4 )
        {
            setBlockBounds( 0.875F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F );
        }

        if( side == 5 )
        {
            setBlockBounds( 0.0F, 0.0F, 0.0F, 0.125F, 1.0F, 1.0F );
        }
    }

    @Override
    public final boolean isFullCube()
    {
        return false;
    }

    @Override
    public final void onNeighborChange( TileSampler world, int x, int y, int z )
    {
        // The bounds are stored on this block rather than per position, so each query must refresh
        // them for the position it is about to measure.
        setSideBounds( world.getColorIndex( x, y, z ) );
    }

    @Override
    public final int getKind()
    {
        return 8;
    }

    @Override
    public final boolean isSideSolid( World world, int x, int y, int z )
    {
        // True when at least one of the four horizontal neighbours is a normal cube, so there is
        // some face the block can sit against.
        return world.sampleTile( x - 1, y, z ).isNormalCube() || world.sampleTile( x + 1, y, z ).isNormalCube() || world.sampleTile( x, y, z - 1 ).isNormalCube() || world.sampleTile( x, y, z + 1 ).isNormalCube();
    }

    @Override
    public final int quantityDropped( World world, int x, int y, int z, int fortune, float chance, int side )
    {
        // A nonzero side is kept unless the neighbour named by fortune is a normal cube. With side
        // 0, the first normal neighbour in the order 2, 3, 4, 5 wins, yet fortune can still
        // override it. Example: side 0, fortune 5, cubes at z+1 and x-1 gives 2, then 5.
        int drop = side;

        if( (side == 0 || fortune == 2) && world.sampleTile( x, y, z + 1 ).isNormalCube() )
        {
            drop = 2;
        }

        if( (drop == 0 || fortune == 3) && world.sampleTile( x, y, z - 1 ).isNormalCube() )
        {
            drop = 3;
        }

        if( (drop == 0 || fortune == 4) && world.sampleTile( x + 1, y, z ).isNormalCube() )
        {
            drop = 4;
        }

        if( (drop == 0 || fortune == 5) && world.sampleTile( x - 1, y, z ).isNormalCube() )
        {
            drop = 5;
        }

        return drop;
    }

    @Override
    public final AABB getBoundingBox(World world, int x, int y, int z)
    {
        onNeighborChange((TileSampler)world, x, y, z);
        return super.getBoundingBox(world, x, y, z);
    }

    @Override
    public final boolean isFullCube3() {
        return false;
    }

    /**
     * Built with Material3.material and placed under GameObjectType.registryTab through
     * blockPathway.
     */
    public FenceBlock3()
    {
        super( Material3.material );
        GameObjectType registry = GameObjectType.registryTab;
        FenceBlock3 self = this;
        blockPathway = registry;
    }
}
