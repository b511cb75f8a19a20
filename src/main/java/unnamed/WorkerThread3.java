/*
 * A thread whose run ends at once by throwing NullPointerException.
 */
package unnamed;

public abstract class WorkerThread3 extends Thread {

	public void run() {
		throw null;
	}

}
