/*
 * Sets a model's head pitch and yaw each frame from three timers. perform compares elapsed times
 * to pick one phase, turns it into a 0 to 1 factor, then converts that factor to angles. The swing
 * timer starts in the constructor; sneak and local start lazily the first time their phase is
 * reached.
 */
package unnamed;

public class HandAnimator extends BaseTask
{

    public HandAnimator()
    {
        super(ConstantStrings.stringPool[11], new TileCache(2000L));
        swing = new TileCache(250L);
        sneak = new TileCache(250L);
        local = new SmoothCosineFloat(500L);
        swing.start();
    }

    @Override
    public final void perform(SkinnedClientPlayer entity, ModelBase modelBase)
    {
        float pitchFactor = 1.0F;
        float yawFactor = 0.5F;
        // Once swing has run longer than reload's duration, pitch follows swing's ratio and yaw
        // stays at its default.
        if(swing.elapsed > reload.getDuration())
        {
            pitchFactor = swing.getRatio();
        } else
        {
            if(reload.getElapsed() <= sneak.elapsed)
            {
                if(!sneak.isRunning())
                {
                    sneak.start();
                }
                pitchFactor = 1.0F - sneak.getRatio();
            } else
            {
                if(!local.isRunning())
                {
                    // local is started once and marked repeating, so the yaw keeps cycling for as
                    // long as this branch is taken.
                    local.start(125F);
                    local.repeating = true;
                }
                yawFactor = local.getRatio();
            }
        }
        // A factor of 1 tilts the head to -150 degrees and 0 leaves it at 0.
        modelBase.head.rotateAngleX = (float)Math.toRadians(-150F * pitchFactor);
        // The factor maps to -20..20 degrees; the default 0.5 gives 0.
        modelBase.head.rotateAngleY = (float)Math.toRadians(40F * yawFactor - 20F);
    }

    private ConnectionRequest model;
    private TileCache swing;
    private SteeringPlayer player;
    private ItemStack heldItem;
    private SmoothCosineFloat local;
    private TileCache sneak;
}
