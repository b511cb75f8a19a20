/*
 * Keeps a concurrent map from keys to TimedReference holders whose timestamp field stores an
 * integer count, written by onEntryChanged and read by getCount, which returns 0 for keys never
 * written. The TextComponent queries treat a node as counted when its count is above zero, and
 * they walk the parent chain to decide whether a node is available and how many uncounted
 * ancestors lie above it.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class ChunkCounter {

    private NumberDisplaySetting displaySetting;
    private GuiBoundsProvider boundsProvider;
    public Map counts = Maps.newConcurrentMap();

    /**
     * Creates the holder the first time a key is seen, then overwrites its value, so counts are
     * replaced rather than summed; writing 0 keeps the entry, but hasCount then reports false.
     */
    public void onEntryChanged(AbstractLivingEntity entity, RegistryEntry3 key, int count) {
        TimedReference ref;
        if ((ref = (TimedReference)counts.get(key)) == null) {
            ref = new TimedReference();
            counts.put(key, ref);
        }
        int value = count;
        TimedReference ref1 = ref;
        ref.timestamp = value;
    }

    /**
     * True for a root node or for one whose parent is counted; the node's own count is not
     * checked.
     */
    public final boolean isSatisfied(TextComponent node) {
        if (node.parent != null && !hasCount(node.parent)) {
            return false;
        }
        else {
            return true;
        }
    }



    // the map screen's names: a node is selected once counted, and hovered once its parent is
    public final boolean isSelected(TextComponent node) {
        return hasCount(node);
    }

    public final boolean isHovered(TextComponent node) {
        return isSatisfied(node);
    }

    // counted, under the name that the achievement command asks of a player's parents
    public final boolean contains(TextComponent node) {
        return hasCount(node);
    }

    /**
     * The node must also be a RegistryEntry3, or the cast throws ClassCastException.
     */
    public final boolean hasCount(TextComponent node) {
        if (getCount((RegistryEntry3)node) > 0) {
            return true;
        }
        else {
            return false;
        }
    }



    /**
     * Returns 0 for a counted node; otherwise counts the uncounted ancestors passed before
     * reaching a counted one or the root. For example, an uncounted node with an uncounted parent
     * and a counted grandparent gives 1.
     */
    public final int countAncestors(TextComponent node) {
        if (hasCount(node)) {
            return 0;
        }
        else {
            int i = 0;
            TextComponent parent = node.parent;
            while (parent != null && !hasCount(parent)) {
                parent = parent.parent;
                i++;
            }

            return i;
        }
    }

    // the count, under the names that the statistics lists read and sort by
    public final int translate(RegistryEntry3 key) {
        return getCount(key);
    }

    public final int format(RegistryEntry3 key) {
        return getCount(key);
    }

    public final int rank(RegistryEntry3 key) {
        return getCount(key);
    }

    public final int indexOf(RegistryEntry3 key) {
        return getCount(key);
    }

    public final int countOf(RegistryEntry3 key) {
        return getCount(key);
    }

    public final int getCount(RegistryEntry3 key) {
        TimedReference ref;
        if ((ref = (TimedReference)counts.get(key)) == null) {
            return 0;
        }
        else {
            TimedReference ref1 = ref;
            return ref.timestamp;
        }
    }
}
