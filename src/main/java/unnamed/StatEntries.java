package unnamed;

/**
 * The per-block mined counts (ReferenceIndex.entriesById, indexed by block id) under the name that
 * its callers read them by.
 */
public final class StatEntries
{
    public static RegistryEntry3[] entriesById = ReferenceIndex.entriesById;
}
