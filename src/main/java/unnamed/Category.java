package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a scoreboard objective counts. Each kind registers itself under its name in registry when
 * it is made, so that a saved objective finds its kind again by that name; nodes is the same map
 * under the name that the statistics use.
 */
public interface Category {
    Map registry = new HashMap();
    Map nodes = registry;
    /** The enchantment kind that the enchantment tier hands its base under this name. */
    GuiRowToggle MISC = GuiRowToggle.MISC;

    String getName();

    /**
     * True when the score is worked out by calculateScore and cannot be set or added to by hand.
     */
    boolean isReadOnly();

    int calculateScore(List list);

    default boolean isValid() {
        return isReadOnly();
    }

    default String getDescription() {
        return getName();
    }

    // the name that a saved objective keeps its kind by, under the name that the scoreboard save calls
    default String getValue() {
        return getName();
    }

    default int computeScore(List list) {
        return calculateScore(list);
    }
}
