/*
 * Follows a RailCart each tick, copying its position and deriving a speed-based offset. Once the
 * cart is dead, it sets enabled and skips all further updates.
 */
package unnamed;

public final class SpeedSmoother extends ToggleableComponent
{
    private float smoothedSpeed = 0.0F;
    private RailCart input;

    public SpeedSmoother(RailCart input)
    {
        super(new ResourceLocation(StringTable4.strings[502]));
        this.input = input;
        this.active = true;
        this.timer = 0;
    }

    @Override
    public final void tick()
    {
        if (input.dead)
        {
            enabled = true;
            return;
        }

        posX = (float)input.posX;
        posY = (float)input.posY;
        posZ = (float)input.posZ;
        float f;

        // Horizontal speed is sqrt(motionX² + motionZ²); below 0.01 the cart counts as stopped,
        // and both values reset to zero.
        if ((f = MathHelper2.sqrtDouble(input.motionX * input.motionX + input.motionZ * input.motionZ)) >= 0.01D)
        {
            // Rises by 0.0025 per moving tick, so it reaches 1 after 400 ticks.
            smoothedSpeed = MathHelper2.clampFloat(smoothedSpeed + 0.0025F, 0.0F, 1.0F);
            // Speed is capped at 0.5 and then scaled by 0.7, so the offset is at most 0.35; a
            // speed of 0.2 gives 0.14.
            offsetAmount = 0.0F + MathHelper2.clampFloat(f, 0.0F, 0.5F) * 0.7F;     
        }
        else
        {
            smoothedSpeed = 0.0F;
            offsetAmount = 0.0F;
        }
    }
}
