/*
 * Mob that starts at six times the parent's size and vertical offset, weights path blocks by their
 * brightness, and sets fixed max health, movement speed and attack damage.
 */
package unnamed;

public class ScaledNoiseLayer extends AbstractAttackingMob
{
    private LightGrid primaryNoise;
    private PlaceholderResult secondaryNoise;
    private Scene tertiaryNoise;
    private StateHolder8 offsetNoise;

    public ScaledNoiseLayer(World worldIn)
    {
        super(worldIn);
        this.yOffset *= 6.0F;
        this.setSize(this.width * 6.0F, this.height * 6.0F);
    }

    @Override
    public final float getBlockPathWeight(int x, int y, int z)
    {
        // The weight is brightness less 0.5, so brightness 0.8 gives 0.3 and 0.2 gives -0.3.
        return world.getBrightness(x, y, z) - 0.5F;
    }

    @Override
    public final void updateAttributes()
    {
        super.updateAttributes();
        this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(100.0D);
        this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.5D);
        this.getAttribute(AttributeRegistry.attackDamage).setBaseValue(50.0D);
    }
}
