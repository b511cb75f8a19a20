package unnamed;

/**
 * The base of the small holders: it keeps the name and id that a holder is created with.
 */
public abstract class BaseConfig {
	public String name;
	public String id;

	public BaseConfig() {
	}

	public BaseConfig(String name, String id) {
		this.name = name;
		this.id = id;
	}
}
