package unnamed;

/**
 * The six width classes that Entity sorts its width into, from the narrowest to the widest.
 */
public enum ResourceSlot {
    SIZE_1,
    SIZE_2,
    SIZE_3,
    SIZE_4,
    SIZE_5,
    SIZE_6;
}
