package unnamed;

public final class SettingsHolder4
{
    // 3042 is the GL_BLEND capability
    public BlendState2 blend = new BlendState2(3042);
    // the same state, under the name that the blend toggles read
    public BlendState2 settings = blend;

    public SettingsHolder4() {}

    /**
     * The byte argument is ignored; this only runs the no-argument constructor.
     */
    public SettingsHolder4(byte b)
    {
        this();
    }
}
