package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The kind of world that the generator makes, stored in the level data and sent to the client
 * by its name. A versioned kind also stores its generator version, so that old DEFAULT worlds load as
 * LEGACY_DEFAULT. The code names no kind's stored name, so each is its constant's name in lower case.
 */
public final class ModeKind {
    private static final List<ModeKind> kinds = new ArrayList<ModeKind>();

    public static final ModeKind DEFAULT = new ModeKind(0, "default", 1, true);
    public static final ModeKind creative = new ModeKind(1, "creative", 0, false);
    public static final ModeKind LARGE = new ModeKind(2, "large", 0, false);
    public static final ModeKind LEGACY_DEFAULT = new ModeKind(3, "legacy_default", 0, false);

    public final int index;
    public final String name;
    /** The generator version, stored with a versioned kind. */
    public final int sortOrder;
    public final boolean versioned;

    private ModeKind(int index, String name, int sortOrder, boolean versioned) {
        this.index = index;
        this.name = name;
        this.sortOrder = sortOrder;
        this.versioned = versioned;
        kinds.add(this);
    }

    /**
     * The kind with the given name, ignoring case, or null.
     */
    public static ModeKind byName(String name) {
        for (ModeKind kind : kinds) {
            if (kind.name.equalsIgnoreCase(name)) {
                return kind;
            }
        }
        return null;
    }
}
