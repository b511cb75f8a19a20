package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    @Test
    public void aRendererScalesBeforeTheModelAndDrawsItsEquipmentAfterIt() throws Exception {
        final List<String> calls = new ArrayList<String>();
        Settings renderer = new Settings(new ChickenModel(), 0.5F) {
            @Override
            public void applyScale(Entity entity, float partialTicks) {
                calls.add("scale");
            }

            @Override
            public void renderEquippedItems(LivingEntity entity, float partialTicks) {
                calls.add("equipment");
            }

            @Override
            public ResourceLocation getTextColor(Entity entity) {
                return null;
            }
        };
        LivingEntity bird = new EggLayingBird(EntityWorld.create(tmp.newFolder()));
        // doRender calls renderEquipment before it draws the model and preRenderCallback after it
        renderer.renderEquipment(bird, 0.0F);
        renderer.preRenderCallback(bird, 0.0F);
        assertEquals(Arrays.asList("scale", "equipment"), calls);
    }
}
