package unnamed;

/**
 * The enum whose ordinals SetSlotPacketHolder maps to switch labels; the code names only DEFAULT.
 */
public enum SlotAction {
    DEFAULT;
}
