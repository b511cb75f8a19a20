/*
 * Implements FileSystemAccess with no effect: getName returns a fixed table string, the other
 * getters return null, and connect, reset, close and setRoot do nothing.
 */
package unnamed;

import java.io.File;

public final class NullSaveHandler implements FileSystemAccess
{

    private SettingsHolder2 storage;

    public NullSaveHandler()
    {
    }

    /**
     * Returns null for any provider, so no TileRenderer can ever be obtained through this handler.
     */
    @Override
    public final TileRenderer openHandle(WorldProvider worldprovider)
    {
        return null;
    }

    @Override
    public final void connect(StateRecord2 state, CompoundTag nbt)
    {
    }

    @Override
    public final String getName()
    {
        return StringTable4.strings[890];
    }

    @Override
    public final File getDirectory()
    {
        return null;
    }

    @Override
    public final StateRecord2 getRoot()
    {
        return null;
    }

    @Override
    public final TaskGateway getSession()
    {
        return null;
    }

    /**
     * Resolves no name to a file; null comes back for every string passed in.
     */
    @Override
    public final File resolveFile(String s)
    {
        return null;
    }

    @Override
    public final void reset()
    {
    }

    @Override
    public final void close()
    {
    }

    @Override
    public final void setRoot(StateRecord2 state)
    {
    }
}
