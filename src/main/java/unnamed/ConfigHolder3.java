/*
 * Named-entry subtype that only adds two private references, a ClusterGenerator and a TagEntry.
 */
package unnamed;

public final class ConfigHolder3 extends NamedEntryBase
{
	private ClusterGenerator generator;
    private TagEntry tagEntry;
}
