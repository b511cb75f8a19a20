/*
 * A hash-backed set of strings that turns into a JSON array and back. ForwardingSet sends every
 * Set operation to values through delegate, so add and iterator act on that one backing set.
 */
package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Set;

public class JsonStringSet extends ForwardingSet implements JsonSerializable
{
    public JsonStringSet()
    {
        this.values = Sets.newHashSet();
    }

    @Override
    public final JsonElement getJsonElement()
    {
        JsonArray array = new JsonArray();
        Iterator iterator = this.iterator();

        while (iterator.hasNext())
        {
            // Each element is cast to String, so storing any other type makes this throw
            // ClassCastException.
            String value = (String)iterator.next();
            array.add(new JsonPrimitive(value));
        }

        return array;
    }

    @Override
    public final void setJsonElement(JsonElement element)
    {
        // Input that is not an array is ignored and the set stays as it was. Array items are added
        // to the current contents, not swapped in, and duplicates merge.
        if (element.isJsonArray())
        {
            JsonArray array = element.getAsJsonArray();
            Iterator iterator = array.iterator();

            while (iterator.hasNext())
            {
                JsonElement item = (JsonElement)iterator.next();
                // getAsString throws for items that are not JSON primitives.
                this.add(item.getAsString());
            }
        }
    }

    @Override
    public Set delegate()
    {
        return this.values;
    }

    private Set values;
}
