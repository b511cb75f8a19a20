/*
 * Declares a serial-marker key holding a path, child markers and a few linked objects, with three
 * shared string constants. equals returns true for the same instance, and false for null or any
 * object that is not a SerialMarker.
 */
package unnamed;

import java.util.List;

public final class ResourceKey2 implements SerialMarker {

	private static String DEFAULT_NAMESPACE = StringTable8.strings[274];
	private static long serialVersionUID = -2849567615646933777L;
	private static String suffix = StringTable8.strings[275];

	private static String defaultKey = LiteralStrings.strings[310];

	private List<SerialMarker> children;
	private LazyClassAction lazyClass;
	private String path;
	private BurstParticle2 particle;

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof SerialMarker)) {
			return false;
		}

		SerialMarker thatReg = (SerialMarker) other;
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}

	@Override
	public final String toString() {
		ResourceKey2 self = this;
		throw null;
	}

}
