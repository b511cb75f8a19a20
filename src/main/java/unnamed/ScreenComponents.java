/*
 * Extends AbstractConfigEntry with four private component references and declares no methods of
 * its own.
 */
package unnamed;

public final class ScreenComponents extends AbstractConfigEntry
{

    private StatusCodes footer;
    private BlockFire sidebar;
    private PackedNibbleArray tooltip;
    private EncryptionHandshakePacket background;
}
