package unnamed;

/**
 * MathHelper2 under the name that the entity and rendering code uses, with the forms that it
 * calls.
 */
public final class MathUtil extends MathHelper2 {
    public static int floor(double value) {
        return floorDouble(value);
    }

    public static int ceil(double value) {
        return ceilDouble(value);
    }

    public static float sqrt(double value) {
        return sqrtDouble(value);
    }

    public static float strafeDistance(float squared) {
        return sqrtFloat(squared);
    }

    public static int clamp(int value, int min, int max) {
        return clampInt(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return clampFloat(value, min, max);
    }

    public static float wrapDegrees(float degrees) {
        return wrapDegreesFloat(degrees);
    }
}
