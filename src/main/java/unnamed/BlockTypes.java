package unnamed;

/**
 * The holder whose types BoundedSlot refuses to combine with (BoundedSlot.accepts); the code pins
 * no type for it, so it stays unset.
 */
public final class BlockTypes {
    public static BlockType2 EXCLUSIVE_HOLDER;
}
