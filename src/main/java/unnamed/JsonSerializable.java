package unnamed;

import com.google.gson.JsonElement;

/** An object that can be read from and written to JSON
 */
public interface JsonSerializable {
    /** Set the JSON element
     * @param element Element to set
     */
    void setJsonElement(JsonElement element);
    /** Get the JSON element
     * @return The element
     */
    JsonElement getJsonElement();
}
