package unnamed;

/**
 * A GL capability (such as GL_BLEND, 3042) that a state holder keeps.
 */
public final class BlendState2
{
    public int capability;

    public BlendState2(int capability)
    {
        this.capability = capability;
    }
}
