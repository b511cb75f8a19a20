/*
 * Makes the host walk toward the nearest entity of its own runtime class inside a box around it,
 * while the host's cooldown is negative and the candidate's is not. isActive picks and stores the
 * target, and isDisplayed keeps the goal going while that target is alive and between 3 and 16
 * blocks away (squared 9 to 256). onUpdate resets the path counter, onRelease sends the host
 * toward the target every tenth call, and onPress drops the target.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class NearestTargetAI extends AbstractInputHandler {

    private BreedableAnimal host;
    private BreedableAnimal target;
    private double distance;
    private PathFinder pathFinder;
    private int cooldown;
    private HealthBarOverlay entityHost;
    private ScaledWeather weather;

    public NearestTargetAI(BreedableAnimal breedable, double d) {
        host = breedable;
        distance = d;
    }

    @Override
    public final boolean isActive() {
        // A host cooldown of zero or more ends the search before any entities are fetched.
        if (host.getCooldown() >= 0) {
            return false;
        }

        World world = host.world;
        Class hostClass = host.getClass();
        AABB searchBox = host.boundingBox.inflate(8.0D, 4.0D,
                                         8.0D);
        List candidates = world.getEntitiesOfClassInBox(hostClass, searchBox, null);
        BreedableAnimal breedable = null;
        double d = Double.MAX_VALUE;
        Iterator<BreedableAnimal> iterator = candidates.iterator();
        while (iterator.hasNext()) {
            BreedableAnimal potentialTarget = iterator.next();
            double d1;
            // The host is never picked itself, because its own cooldown is negative here; with
            // "<=", a later candidate at the same distance replaces an earlier one.
            if (potentialTarget.getCooldown()
                    >= 0
                    && (d1 = host.getDistanceSqToEntity(
                                  potentialTarget)) <= d) {
                d = d1;
                breedable = potentialTarget;
            }
        }

        if (breedable == null) {
            return false;
        } else if (d < 9.0D) {
            return false;
        } else {
            target = breedable;
            return true;
        }
    }

    @Override
    public final boolean isDisplayed() {
        if (!target.isAlive()) {
            return false;
        } else {
            double d = host.getDistanceSqToEntity(target);
            return d >= 9.0D && d <= 256.0D;
        }
    }

    @Override
    public final void onPress() {
        target = null;
    }

    @Override
    public final void onUpdate() {
        cooldown = 0;
    }

    @Override
    public final void onRelease() {
        // After onUpdate sets 0, the first call gives -1 and paths at once; the counter then
        // starts from 10, so the next path is sent on the tenth call.
        if (--cooldown <= 0) {
            cooldown = 10;
            host.navigator.tryMoveToEntity(target, distance);
        }
    }
}
