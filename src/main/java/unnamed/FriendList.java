/*
 * Keeps a named list of friends keyed by UUID: entries holds each friend's UUID with a formatted
 * name, and a second UUID list only accepts UUIDs that already have an entry. addEntry refuses a
 * second entry for the same UUID, and both removal methods drop every match and report whether
 * anything was removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class FriendList
{
    public List<NamedUuid> entries;
    public String name;
    private List<UUID> uuids;
    public UUID uuid;
    
    public final void addUuid(final UUID uuid) {
        // A UUID with no entry is silently ignored, while repeated calls for an entry's UUID add
        // it again each time.
        if (this.hasEntry(uuid)) {
            this.uuids.add(uuid);
        }
    }
    
    public final boolean removeEntry(final UUID uuid) {
        return this.entries.removeIf(namedUuid -> {
            if (!namedUuid.uuid.equals(uuid)) {
                return false;
            }
            return true;
        });
    }
    
    private boolean hasEntry(final UUID uuid) {
        return this.entries.stream().anyMatch(namedUuid -> {
            if (!namedUuid.uuid.equals(uuid)) {
                return false;
            }
            return true;
        });
    }
    
    public FriendList(final UUID uuid, final String name) {
        this.entries = new ArrayList<NamedUuid>();
        this.uuids = new ArrayList<UUID>();
        this.uuid = uuid;
        this.name = name;
    }
    
    public final NamedUuid addEntry(final UUID uuid, final String s) {
        // The name is passed through FormatCodes.format before storing; when the UUID already has
        // an entry, the new object is still returned but not added, so it is not the stored one.
        final NamedUuid namedUuid2 = new NamedUuid(uuid, FormatCodes.format(s));
        if (!this.hasEntry(uuid)) {
            this.entries.add(namedUuid2);
        }
        return namedUuid2;
    }
    
    public final boolean removeUuid(final UUID uuid) {
        return this.uuids.removeIf(uuid2 -> uuid2.equals(uuid));
    }
}
