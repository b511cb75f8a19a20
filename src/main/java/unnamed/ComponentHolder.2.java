/*
 * Groups six private component references and declares no methods or constructor.
 */
package unnamed;

public final class ComponentHolder {

	private ButtonBinding binding;
	private StringDataPacket dataPacket;
	private Transform3 transform;
	private ShapeBounds bounds;
	private WorldList worldList;
	private KeepAliveHandler keepAlive;
}
