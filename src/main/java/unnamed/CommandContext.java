/*
 * Holds an argument count and six collaborator references as private fields, with no methods.
 */
package unnamed;

public final class CommandContext extends CommandContextBase {

	private int argCount;
	private ComponentHolder scheduler;
	private VectorList world;
	private ClickAction config;
	private ConnectionServer player;
	private StructureFeature sender;
	private UuidStatsPacket output;
}
