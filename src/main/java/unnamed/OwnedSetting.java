/*
 * Slot cache that runs the inherited tick4 first and then calls onTick on its ShaderProgram owner
 * with itself.
 */
package unnamed;

public final class OwnedSetting extends SlotCache
{
    private ShaderProgram owner;

    @Override
    public final void tick4()
    {
        super.tick4();
        this.owner.onTick(this);
    }

    public OwnedSetting(final ShaderProgram owner, final String s, final boolean b, final int n)
    {
        super(s, b, n);
        this.owner = owner;
    }
}
