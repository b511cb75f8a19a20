package unnamed;

/**
 * The base height of a biome and how far its terrain varies from it.
 */
public class Colour
{
    public float base;
    public float variation;

    public Colour(float base, float variation)
    {
        this.base = base;
        this.variation = variation;
    }
}
