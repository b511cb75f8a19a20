/*
 * Sets a block's delay field by writing it directly while that works, and switches for good to the
 * reflective methodRef path once the direct write raises IllegalAccessError.
 */
package unnamed;

public final class FieldSetter {

    private RuntimeInfo runtimeInfo;
    private static boolean enabled;
    private BinaryStringTask binaryStringTask;
    private BooleanFlagPayload flagPayload;
    private AABB axisBox;
    private RandomMapGenerator mapGenerator;
    private static MethodRef methodRef;
    private static LazyClass blockClass = new LazyClass(Block.class);

    public static void set(Block block, int i) {
        setField(block, i);
    }

    public static void setField(Block block, int i) {
        if (enabled) {
            try {
                block.delay = i;
                return;
            } catch (IllegalAccessError e) {
                // enabled is static, so one failure routes every later call through reflection; if
                // methodRef is unavailable there is no fallback and the error is rethrown.
                enabled = false;
                if (!methodRef.isAvailable()) {
                    throw e;
                }
            }
        }
        ReflectUtil.invokeNonNullVoid(block,
                methodRef, Integer.valueOf(i));
    }

    static {
        methodRef = new MethodRef(blockClass,
                StringTable8.strings[630]);
        enabled = true;
    }
}
