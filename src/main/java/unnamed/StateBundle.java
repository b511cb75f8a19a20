/*
 * StateBundleBase subclass holding five private state references, with no behaviour.
 */
package unnamed;

public final class StateBundle extends StateBundleBase
{
	private IndexedMapEntry blockState;
	private PacketDecoder itemState;
	private NativeHandle textureState;
	private ErrorRecord lightState;
    private CoordinateTask renderState;		
}
