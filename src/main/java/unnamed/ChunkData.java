/*
 * Holds four private references, one each of four component types.
 */
package unnamed;

public final class ChunkData
{
    private PhysicsTask extra;
    private SoundPlayer footer;
    private ScreenSwitcher body;
    private DateFormatStub header;

}
