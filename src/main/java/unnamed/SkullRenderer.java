package unnamed;

/**
 * The player's inventory screen under the name that the horse screen draws its horse model by.
 */
public class SkullRenderer extends PlayerInventoryScreen {

    public SkullRenderer(AbstractLivingEntity player) {
        super(player);
    }

    public static void renderSkull(int x, int y, int scale, float lookX, float lookY, LivingEntity entity) {
        drawEntity(x, y, scale, lookX, lookY, entity);
    }
}
