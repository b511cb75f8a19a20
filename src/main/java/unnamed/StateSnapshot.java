package unnamed;

public final class StateSnapshot extends Widget {

	private SnapshotSlot slots[];
	private LookupEntry  lookupTable[];
	private boolean     dirty;
}
