/*
 * Holds two public int arrays, made with 23 and 14 zeroed entries, or supplied by the caller.
 */
package unnamed;

public final class SampleState {
	public int[] depthCounts;
	private NameValuePacket neighborPos;
	public int[] sideWeights;
	private ProfileCacheHolder tileEntity;
	private ChangeListener listener;
	
	public SampleState() {
		sideWeights = new int[23];
		depthCounts = new int[14];
	}
	
	public SampleState(int[] sideWeights, int[] depthCounts) {
		// The arrays are assigned, not copied, so the caller and this object share them.
		this.sideWeights = sideWeights;
		this.depthCounts = depthCounts;
	}
}
