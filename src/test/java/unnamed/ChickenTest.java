package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A chicken without a rider ticks on and lays an egg when its timer runs out. */
public class ChickenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void chickenWithoutRiderTicksAndLaysAnEgg() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        EggLayingBird chicken = new EggLayingBird(world);
        chicken.setPosition(8.5D, 5.0D, 8.5D);
        world.spawnEntity(chicken);
        Field eggTime = EggLayingBird.class.getDeclaredField("eggTime");
        eggTime.setAccessible(true);
        eggTime.setInt(chicken, 2);
        chicken.onUpdate();
        chicken.onUpdate();
        Balloon egg = (Balloon) world.pendingEntities.get(1);
        assertSame(GameItems.egg, egg.getStack().item);
    }
}
