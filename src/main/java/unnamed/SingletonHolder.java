/*
 * Configuration built from two fixed entries in the shared string table; loading the class runs
 * its constructor once.
 */
package unnamed;

public final class SingletonHolder extends BaseConfig {
	
	private static SingletonHolder instance;
	private NoOpFlagTask task;
	private ControllerSettings settings;
	
	public SingletonHolder() {
		super(LiteralStrings.strings[952], LiteralStrings.strings[953]);
	}
	
	static {
		new SingletonHolder();
	}
}
