/*
 * Mutable per-node counters. heapIndex starts at -1, and visitCount, cost and penalty start at
 * zero; the constructor only resets cost.
 */
package unnamed;

public final class PathNodeState
{
	private NoiseChunkProvider parentNode;
	public int heapIndex = -1;
	public int visitCount = 0;
	private SmokeParticle2 openNeighbor;
	private SizedListAdapter closedNeighbor;

	public int cost;

	public int penalty = 0;

	private LightGrid sourceNode;
	private RenderTypeEntry targetNode;

	public PathNodeState(LightGrid sourceNode)
	{
		this.cost = 0;
	}
}
