/*
 * Supplies Gson adapters for enum types, keyed by each constant's name lower-cased with Locale.US.
 * create returns null for non-enum types so that Gson tries other factories. For enums it builds a
 * name-to-constant map once per call and passes it, with this factory, to EnumTypeAdapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LowerCaseEnumAdapterFactory implements TypeAdapterFactory {

    public static String toLowerCaseName(LowerCaseEnumAdapterFactory factory, Object item) {
        return lowerCaseName(factory, item);
    }

    public static String lowerCaseName(LowerCaseEnumAdapterFactory factory, Object item) {
        return getName(item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public TypeAdapter create(Gson gson, TypeToken type) {
        Class t = type.getRawType();
        if (!t.isEnum()) {
            return null;
        }

        final Map lookup = new HashMap();
        Object[] items = t.getEnumConstants();
        for (Object item : items) {
            // Names that are equal after lower-casing share one key, and the constant later in
            // declaration order replaces the earlier one.
            lookup.put(getName(item), item);
        }
        return new EnumTypeAdapter(this, lookup);
    }

    @SuppressWarnings("rawtypes")
    private static String getName(Object item) {
        return item instanceof Enum ? ((Enum)item).name().toLowerCase(Locale.US) : item.toString().toLowerCase(Locale.US);
    }

}
