package unnamed;

/**
 * The flag that turns entity shadows off in lite mode, as the entity renderer reads it; the code
 * sets it nowhere, so it stays unset.
 */
public final class GameSettingsFlags {
   public static boolean shadowDisabled;
}
