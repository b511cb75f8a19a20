package unnamed;

public final class SetSlotPacketHolder {
    private SetSlotPacket packet;
    // Maps enum ordinals to switch case labels.
    public static int[] switchMap = new int[SlotAction.values().length];

    static {
        // If SlotAction has no DEFAULT at run time, that slot stays 0 instead of failing.
        try {
            switchMap[SlotAction.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
