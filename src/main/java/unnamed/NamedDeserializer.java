package unnamed;

import com.google.gson.JsonDeserializer;

/**
 * A gson deserializer that has a name.
 */
public interface NamedDeserializer extends JsonDeserializer {
	/**
	 * Obtain the name of this thing.
	 * @return the name
	 */
	String getName();
}
