/*
 * Marker interface with no members of its own; implementing it makes a type Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface SerialMarker extends Serializable {}
