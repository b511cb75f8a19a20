package unnamed;

/**
 * The air block: a ray passes through it, it reports kind -1, is not an opaque cube, nothing
 * collides with it and it ignores block events.
 */
public final class TransparentBlock2 extends Block
{
    private OptionsHolder options;
    private SettingsModule settings;
    private TransparentBlock2 sideBlock;

    public TransparentBlock2()
    {
        super(Material3.air);
    }

    @Override
    public final int getKind()
    {
        return -1;
    }

    @Override
    public final boolean canCollideCheck(int friendlySide, boolean shouldConnect)
    {
        return false;
    }

    @Override
    public final boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public final AABB getOffsetBoundingBox(World world, final int x, final int y, final int z)
    {
        return null;
    }

    @Override
    public final void onBlockEvent(World world, int x, int y, int z, int eventId, float param, int eventParam)
    {
    }
}
