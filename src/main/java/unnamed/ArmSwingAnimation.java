package unnamed;

/** Registers the icons of the arm swing on the item atlas; the code names no icon for it. */
public final class ArmSwingAnimation {
    public static void registerIcons(IconRegister register) {
    }
}
