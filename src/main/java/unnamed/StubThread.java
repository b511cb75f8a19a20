/*
 * A thread whose run immediately throws a NullPointerException.
 */
package unnamed;

public final class StubThread extends Thread {

	@Override
	public final void run() {
		throw null;
	}
}
