/*
 * Netty future listener that, when the watched operation completes, hands the stored secret key to
 * the listener that JoinServerTask.getListener returns for its task.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import javax.crypto.SecretKey;

public final class EncryptionKeyListener implements GenericFutureListener {
	/**
	 * Runs whether the future succeeded or failed, since its outcome is not checked.
	 */
	public final void operationComplete(Future future) {
		JoinServerTask.getListener(this.connection).setSecretKey(this.secretKey);
	}
	

	public EncryptionKeyListener(JoinServerTask old, SecretKey key) {
		this.connection = old;
		this.secretKey = key;
	}
	
	private JoinServerTask connection;
	private SecretKey secretKey;


}
