/*
 * Abstract widget base holding a public parent link and three private static integers.
 */
package unnamed;

public abstract class BaseWidget2
{
	public BaseWidget2 parent;
	private static int stateOn = 1;
	private static int stateOff = -1;
	private static int nextId = 0;
}
