/*
 * Integer x, y, z triple with value equality and a matching hash.
 */
package unnamed;

/**
 * 3D int vector.
 */
public final class IntTriple {

	public IntTriple(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * X coordinate value.
	 */
	public int x;

	/**
	 * Y coordinate value.
	 */
	public int y;

	/**
	 * Z coordinate value.
	 */
	public int z;

	@Override
	public final String toString() {
		return LiteralStrings.strings[139] + this.x + LiteralStrings.strings[310] + this.y + LiteralStrings.strings[310] + this.z;
	}

	@Override
	public final int hashCode() {
		// Combines as (y + 31z) * 31 + x; for (1, 2, 3) that is (2 + 93) * 31 + 1 = 2946.
		int hash = (this.y + this.z * 31) * 31;
		return hash + this.x;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof IntTriple)) {
			return false;
		} else {
			IntTriple that = (IntTriple)other;
			// The fields are public and mutable, so changing one while the object is a hash key
			// moves its hash.
			if(this.x == that.x && this.y == that.y) {
				return this.z == that.z;
			} else {
				return false;
			}
		}
	}

	private EntitySpawnPacket spawnPacket;

	private ParticleSmoke smoke;
}
