/*
 * Converts a GameProfile to and from a CompoundTag. writeProfile stores the name and id as strings
 * when present, and groups the properties into a compound of lists keyed by property name, each
 * entry holding a value and an optional signature. readProfile reverses this layout. Both methods
 * use the same key strings, so a change to the layout must be made in both.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ProfileSerializer {

    private boolean[] flags;
    private List propertyList;
    private StringBuilder textBuffer;
    private LazyState profileType;
    private PositionUpdate profileId;
    private SignEditScreen profileName;

    public static void writeProfile(CompoundTag tag, GameProfile profile) {
        if (!RomanNumerals.isNullOrEmpty(profile.getName())) {
            tag.put(LiteralStrings.strings[796], profile.getName());
        }
        // The UUID is saved in its standard text form, which readProfile parses back with
        // UUID.fromString.
        if (profile.getId() != null) {
            tag.put(LiteralStrings.strings[797], profile.getId().toString());
        }
        if (!profile.getProperties().isEmpty()) {
            CompoundTag propertyTag = new CompoundTag();
            // Every property under a key goes into one list, so a key with several values keeps
            // them all.
            for (String key : (Set<String>) (Set) profile.getProperties().keySet()) {
                ListTag list = new ListTag();
                for (Property property : (Collection<Property>) (Collection) profile.getProperties().get(key)) {
                    CompoundTag entry = new CompoundTag();
                    entry.put(LiteralStrings.strings[799], property.getValue());
                    // The signature key is written only for signed properties; readProfile uses
                    // its presence to pick the three-argument constructor.
                    if (property.hasSignature()) {
                        entry.put(LiteralStrings.strings[800], property.getSignature());
                    }
                    list.add(entry);
                }
                propertyTag.put(key, list);
            }
            tag.put(LiteralStrings.strings[798], propertyTag);
        }
    }

    public static GameProfile readProfile(CompoundTag tag) {
        String name = null;
        String idString = null;
        // A value is read only if stored with type 8, the type getString then reads; any other
        // type leaves name or id null.
        if (tag.hasTagOfType(LiteralStrings.strings[796], 8)) {
            name = tag.getString(LiteralStrings.strings[796]);
        }
        if (tag.hasTagOfType(LiteralStrings.strings[797], 8)) {
            idString = tag.getString(LiteralStrings.strings[797]);
        }
        // With both name and id null or empty, no profile is built.
        if (RomanNumerals.isNullOrEmpty(name) && RomanNumerals.isNullOrEmpty(idString)) {
            return null;
        }
        UUID uuid;
        // An absent or malformed id gives a null UUID instead of an error, so a tag with only a
        // name still yields new GameProfile(null, name).
        try {
            uuid = UUID.fromString(idString);
        } catch (Throwable t) {
            uuid = null;
        }
        GameProfile profile = new GameProfile(uuid, name);
        if (tag.hasTagOfType(LiteralStrings.strings[798], 10)) {
            CompoundTag propertyTag = tag.getCompound(LiteralStrings.strings[798]);
            for (String key : (Set<String>) propertyTag.keySet()) {
                // Each entry of the key's list becomes one property, and all of them are added
                // under that same key.
                ListTag list = propertyTag.getList(key, 10);
                for (int i = 0; i < list.size(); i++) {
                    CompoundTag entry = list.getCompound(i);
                    String value = entry.getString(LiteralStrings.strings[799]);
                    if (entry.hasTagOfType(LiteralStrings.strings[800], 8)) {
                        profile.getProperties().put(key, new Property(key, value, entry.getString(LiteralStrings.strings[800])));
                    } else {
                        profile.getProperties().put(key, new Property(key, value));
                    }
                }
            }
        }
        return profile;
    }
}
