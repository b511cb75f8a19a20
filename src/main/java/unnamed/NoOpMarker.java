package unnamed;

/**
 * Implements Tag3 with no members of its own, so its instances only mark a type.
 */
public final class NoOpMarker implements Tag3 {}
