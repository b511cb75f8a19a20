package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The renderer that the render manager picks for a mob: the one written for its kind, which
 * casts the mob to that kind and names its texture.
 */
public class EntityRendererTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void eachMobGetsTheRendererWrittenForItsKind() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        Entity[] mobs = {new FlyingMob(world), new HoveringShooter(world), new Chicken(world), new TameableDog(world),
                new EggLayingBird(world), new Enderman(world), new HoppingMob(world), new Missile(world)};
        for (Entity mob : mobs) {
            assertNotNull(mob.getClass().getSimpleName(), RenderManager.INSTANCE.getEntityRenderer(mob).getTextColor(mob));
        }
    }

    @Test
    public void theBirdsWingsFollowItsFlapNotItsAge() throws Exception {
        EggLayingBird bird = new EggLayingBird(EntityWorld.create(tmp.newFolder()));
        bird.ticksExisted = 40;
        bird.flap = bird.prevFlap = 0.0F;
        bird.flapTarget = bird.prevFlapTarget = 0.5F;
        Settings renderer = (Settings) RenderManager.INSTANCE.getEntityRenderer(bird);
        // sin 0 + 1, times the flap target
        assertEquals(0.5F, renderer.getInterpolatedAge((LivingEntity) bird, 0.5F), 1e-6F);
    }
}
