package unnamed;

/**
 * Adds no behaviour of its own; the constructor only passes the world to Entity.
 */
public abstract class AbstractRenderer extends Entity
{

    public AbstractRenderer(World w)
    {
        super(w);
    }

    private CollatorComparator2 comparator;
    private CountdownBehavior countdown;
    private ViewModelAnimator animator;
}
