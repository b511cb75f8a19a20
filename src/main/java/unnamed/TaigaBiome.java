package unnamed;

/**
 * Cold forest land in two kinds, 0 and 1, that the world generation tells apart.
 */
public final class TaigaBiome extends Biome {

    public int type;

    public TaigaBiome(int biomeId, int type) {
        super(biomeId);
        this.type = type;
    }
}
