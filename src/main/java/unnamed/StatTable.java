package unnamed;

/**
 * The per-block mined counts (ReferenceIndex.entriesById, indexed by block id) under the name that
 * its callers read them by.
 */
public final class StatTable
{
    public static RegistryEntry3[] minedBlocks = ReferenceIndex.entriesById;
}
