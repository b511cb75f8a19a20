package unnamed;

/**
 * One instance is built when the class first initializes.
 */
public final class ServiceRegistry2 extends ServiceBase {
	private static ServiceRegistry2 instance;
	static {
		// Created for its side effects only; the static field is left unassigned.
		new ServiceRegistry2();
	}
	
	private MainMenuScreen2 mainMenu;
	
}
