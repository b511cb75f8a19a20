package unnamed;

public final class LayerException extends RuntimeException {
	/**
	 * The parent argument is not stored; only the message is kept.
	 */
	public LayerException(QueueEntry parent, String message) {
		super(message);
	}
}
