package unnamed;

/**
 * A jump that a mob's movement asks for; the mob's update copies it over for one tick.
 */
public class JumpHelper
{
    public AbstractMob entity;
    public boolean jumping;

    public JumpHelper(AbstractMob entity)
    {
        this.entity = entity;
    }
}
