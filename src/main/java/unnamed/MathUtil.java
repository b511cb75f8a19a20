package unnamed;

/**
 * MathHelper2 under the name that the entity and rendering code uses, with the forms that it
 * calls.
 */
public final class MathUtil extends MathHelper2 {
    /** The part of a per-second amount that falls on the last frame. */
    public static float scaleToTicks(float perSecond) {
        return ItemListScreen.clampScale(perSecond);
    }

    public static int ceil(double value) {
        return ceilDouble(value);
    }

    public static int floorMod(double value) {
        return floorDouble(value);
    }

    public static float strafeDistance(float squared) {
        return sqrtFloat(squared);
    }

    public static float strafeDistance(double squared) {
        return sqrtFloat(squared);
    }

    public static float clamp(float value, float min, float max) {
        return clampFloat(value, min, max);
    }

    public static float wrapDegrees(float degrees) {
        return wrapDegreesFloat(degrees);
    }
}
