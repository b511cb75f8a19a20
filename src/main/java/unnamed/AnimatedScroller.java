/*
 * Animates a sprite with a damped spring: each tick a target value comes from the player's partial
 * tick, or a random number while the player is off the ground. The position is pulled toward that
 * target. The position then picks a frame, and mipmaps are uploaded only when that frame changes.
 * Velocity and position carry over between ticks.
 */
package unnamed;

public final class AnimatedScroller extends TextureSprite {

    public AnimatedScroller(String name) {
        super(name);
    }

    @Override
    public final void tick() {
        // With no frames there is nothing to select or upload, and the modulo below would divide
        // by zero.
        if (frames.isEmpty()) {
            return;
        }
    
        GameClient client = GameClient.getInstance();
        double d = 0;
        if (client.player != null && client.player != null) {
            d = client.player.getPartialTick(1.0F);

            if (!client.player.movement.isOnGround()) {
                d = Math.random();
            }
        }

        // wrap the difference into [-0.5, 0.5)
        double diff = d - position;
        // Wrapping makes the spring take the shorter way round: d 0.9 and position 0.1 give 0.8,
        // which becomes -0.2.
        while (diff < -0.5D) {
            diff++;
        }
        while (diff >= 0.5D) {
            diff--;
        }
        if (diff < -1.0D) {
            diff = -1.0D;
        }
        if (diff > 1.0D) {
            diff = 1.0D;
        }
        // Velocity gains a tenth of the gap and is then damped by 0.8, so the motion settles
        // without overshooting for long.
        velocity += diff * 0.1D;
        velocity *= 0.8D;
        position += velocity;

        int index;
        // Example with 4 frames and position 0.3: (1.3 * 4) = 5, and 5 % 4 = 1. The loop only runs
        // to lift a negative index back into range.
        for (index = (int) ((position + 1.0D) * frames.size()) % frames.size(); index < 0; index = (index + frames.size()) % frames.size()) {
        }

        if (index != frameIndex) {
            frameIndex = index;

            if (Config2.useTextureUtil()) {
                TextureUtil.uploadMipmaps((int[][]) frames.get(frameIndex), width, height, activeTickEntries, originY, false, false);
            }
            else {
                TextureUtils.uploadMipmaps((int[][]) frames.get(frameIndex), width, height, activeTickEntries, originY, false, false);
            }
        }
    }


    private double velocity;
    private double position;
}
