package unnamed;

/**
 * The general statistics under the name that the player counts its own by. The code gives no entry
 * for the seven below, so they stay unset and the server's player ignores them.
 */
public final class Stats extends StatList {
    public static RegistryEntry3 damageDealt;
    public static RegistryEntry3 playerKills;
    public static RegistryEntry3 mobKills;
    public static RegistryEntry3 itemsDropped;
    public static RegistryEntry3 spawns;
    public static RegistryEntry3 jumps;
    public static RegistryEntry3 damageTaken;
    /** Counted when a wooden door is taken; the code gives no entry, so it stays unset too. */
    public static RegistryEntry3 DOOR_TAKEN;
}
