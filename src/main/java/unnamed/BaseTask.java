package unnamed;

public abstract class BaseTask {

	public ResourceLocation location;
	public String displayName;
	public CountdownTimer registry;
	/** The same timer, under the name that the hand animation reads. */
	public CountdownTimer reload;
	
	/** The same timer again: the tracker drops the task once it has run out. */
	public CountdownTimer executor;
	private RecordEntry4 context;
	private RenderConfig handler;
	private NamedMetric settings; 
	private BooleanFlagPayload timer; 

	/**
	 * Restarts the given timer, so a timer shared by several tasks is reset each time one of them
	 * is created. Timer and name must not be null.
	 */
	public BaseTask(String name, CountdownTimer timer) {
		this.registry = timer;
		this.reload = timer;
		this.executor = timer;
		this.registry.restart();
		this.displayName = name;
		// Lowercases the name and replaces two strings, so names that differ only in case or in
		// those strings get the same location.
		this.location = new ResourceLocation(StringTable8.strings[301] + 
				name.toLowerCase().replace(LiteralStrings.strings[183], LiteralStrings.strings[139]).replace(LiteralStrings.strings[179], LiteralStrings.strings[139]) +
				LiteralStrings.strings[180]);
	}

	public abstract void perform(SkinnedClientPlayer entity, ModelBase modelBase);
	
	/**
	 * Acts only for the local player, and only while the tracker is dirty. It clears both flags
	 * and the buffer count together.
	 */
	public static void resetFlags(SkinnedClientPlayer ep) { 
		if (ep == null) 
			return;  
		if (ep.profileId.equals(GameClient.getInstance().session.toGameProfile().getId())) { 
			ClientMain main2; 
			ClientMain main3; 
			if ((main2 = ClientMain.getInstance()).entityTracker.dirty) { 
				GameClient.getInstance().leftFoot.bufferCount = 0;
				(main2 = ClientMain.getInstance()).entityTracker.dirty = false; 
				(main3 = ClientMain.getInstance()).entityTracker.pendingReset = false;
			} 
		} 
	}

	// resetFlags under the names that the tracker calls when a task ends and when it is released
	public static void enqueue(SkinnedClientPlayer ep) {
		resetFlags(ep);
	}

	public static void release(SkinnedClientPlayer ep) {
		resetFlags(ep);
	}
	
}
