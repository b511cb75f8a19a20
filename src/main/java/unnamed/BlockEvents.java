package unnamed;

/**
 * The random position search under the name the avoid goal calls: the spot it wants lies away
 * from the given point, which is RandomPosGenerator.findPosAwayFrom.
 */
public final class BlockEvents {
    public static Vec3 findClosest(AbstractPathMob mob, int range, int height, Vec3 from) {
        return RandomPosGenerator.findPosAwayFrom(mob, range, height, from);
    }
}
