package unnamed;

/**
 * The per-block mined counts (ReferenceIndex.entriesById, indexed by block id) under the name that
 * its callers read them by.
 */
public final class StatTables
{
    public static RegistryEntry3[] relocatedTables = ReferenceIndex.entriesById;
}
