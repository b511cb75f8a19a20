package unnamed;

/**
 * Extends LogBuffer and overrides toString to return null.
 */
public final class NamedElement extends LogBuffer
{
	private ItemBarOverlay itemBar;
	private CameraController camera;
	private ForwardingContainer forwarder;

	@Override
	public final String toString()
	{
		return null;
	}
}
