/*
 * A final Vector subtype that adds nothing, so it behaves as a plain Vector.
 */
package unnamed;

import java.util.Vector;

public final class ObjectVector extends Vector {
}
