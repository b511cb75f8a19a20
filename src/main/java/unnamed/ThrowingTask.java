/*
 * A no-argument task whose run may throw HexException.
 */
package unnamed;

public interface ThrowingTask {
	void run() throws HexException;
}
