package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * A GL capability (such as GL_BLEND, 3042) that a state holder keeps.
 */
public final class BlendState2
{
    public int capability;
    public boolean enabled;

    public BlendState2(int capability)
    {
        this.capability = capability;
    }

    /**
     * Calls GL only when the state changes, as the colour and shade caches do.
     */
    public void setEnabled(boolean enabled)
    {
        if (enabled != this.enabled)
        {
            this.enabled = enabled;
            if (enabled)
            {
                GL11.glEnable(this.capability);
            }
            else
            {
                GL11.glDisable(this.capability);
            }
        }
    }
}
