package unnamed;

/**
 * The general statistics under the names that the player, the fishing hook and the breeding goal
 * count them by; each is the ReferenceIndex entry registered under the matching key.
 */
public class StatList {
    public static RegistryEntry3 minutesPlayed = ReferenceIndex.entryEighteen;
    public static RegistryEntry3 deaths = ReferenceIndex.entryTwenty;
    public static RegistryEntry3 animalsBred = ReferenceIndex.entryOne;
    public static RegistryEntry3 fishingStat = ReferenceIndex.entryFourteen;
    public static RegistryEntry3 junkStat = ReferenceIndex.entryFour;
    public static RegistryEntry3 treasureStat = ReferenceIndex.entryThirteen;
}
