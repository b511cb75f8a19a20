/*
 * Packet carrying a single UUID: write and read serialize only that field, in matching form, and
 * handle does nothing with it.
 */
package unnamed;

import java.util.UUID;

public class PlayerRef extends Packet3
{

    private OptionsMenuScreen   screen;

    private UUID                uuid;


    private PackInfo            pack;

    private ReflectedField reflected;

    private SettingsModule settings;

    @Override
    public final void write(ForwardingByteBuf buf)
    {
        buf.writeUUID(this.uuid);
    }

    /**
     * The no-argument form leaves uuid null until read fills it.
     */
    public PlayerRef()
    {
    }

    @Override
    public final void handle(ExplosionListener handler)
    {
    }

    public PlayerRef(UUID uuid)
    {
        this.uuid = uuid;
    }

    @Override
    public final void read(ForwardingByteBuf buf)
    {
        this.uuid = buf.readUUID();
    }
}
