package unnamed;

import java.util.Map;

/**
 * An entry of the object maps.
 */
public interface ObjectEntry extends Map.Entry {
}
