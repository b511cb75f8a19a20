/*
 * A serializable waypoint holding block coordinates, a colour, labels and dimension tags. Nodes
 * are ordered by squared distance to the client's current player, so the ordering depends on where
 * that player is when the comparison runs. X and Z go through accessors that scale by 8 depending
 * on the player's dimension. The long constructor also flags the node invalid when the player's
 * dimension is missing from its tags, and isComplete needs complete, active and valid all true.
 */
package unnamed;

import java.io.Serializable;
import java.util.TreeSet;

public final class PathNode implements Serializable, Comparable
{

    public final double distanceSquaredTo(Entity entity)
    {
        // Uses the getters, so scaled X and Z are divided back before measuring; Y is used as
        // stored.
        double dx = (double)getBlockX() - entity.posX;
        double dy = (double)blockY - entity.posY;
        double dz = (double)getBlockZ() - entity.posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public final int compareTo(Object obj)
    {
        // Both distances are recomputed, and the player fetched again, on every comparison.
        return Double.compare(distanceSquaredTo(GameClient.getInstance().player), ((PathNode)obj).distanceSquaredTo(GameClient.getInstance().player));
    }

    // While the option is -1 the stored X/Z coordinates are kept scaled by 8.
    public final void setBlockZ(int i)
    {
        // Shifting left by 3 multiplies by 8: 5 is stored as 40 and read back as 40 / 8 = 5.
        // Integer division rounds toward zero, so a stored -12 reads as -1.
        blockZ = GameClient.getInstance().player.dimension == -1 ? i << 3 : i;
    }

    public final int getBlockZ()
    {
        if(GameClient.getInstance().player.dimension == -1)
        {
            return blockZ / 8;
        } else
        {
            return blockZ;
        }
    }

    public final void setBlockX(int i)
    {
        blockX = GameClient.getInstance().player.dimension == -1 ? i << 3 : i;
    }

    public final int getBlockX()
    {
        if(GameClient.getInstance().player.dimension == -1)
        {
            return blockX / 8;
        } else
        {
            return blockX;
        }
    }

    public PathNode(String pathName, int x, int z, int y, boolean menu, float red, float green, float blue, String col1, String col2, TreeSet<Integer> tags, boolean local, boolean active)
    {
        // Always passes true as the menu argument, so nodes built this way start complete.
        this(pathName, x, z, y, true, red, green, blue, col1, col2, tags);
        explicitSet = true;
        // With valid false, isComplete returns false whatever the other flags are.
        if(!tags.contains(GameClient.getInstance().player.dimension))
        {
            valid = false;
        }
    }

    public PathNode(String pathName, int x, int z, int y, boolean menu, float red, float green, float blue, String col1, String col2, TreeSet<Integer> tags)
    {
        // These defaults come first; the colour and label are overwritten from the arguments
        // further down.
        label = LiteralStrings.strings[139];
        explicitSet = false;
        debugName = LiteralStrings.strings[139];
        this.tags = new TreeSet<Integer>();
        active = true;
        valid = true;
        this.red = 0.0F;
        this.green = 1.0F;
        this.blue = 0.0F;
        name = pathName;
        // The constructor stores x and z unchanged, without the scaling the setters apply; note
        // the argument order x, z, y.
        blockX = x;
        blockZ = z;
        blockY = y;
        complete = menu;
        this.red = red;
        this.green = green;
        this.blue = blue;
        radius = red;
        weight = green;
        scale = blue;
        key = col1;
        label = col2;
        // tags and ids end up referring to the same set object that was passed in.
        this.tags = tags;
        this.ids = tags;
    }

    public final boolean isComplete()
    {
        return complete && active && valid;
    }

    /**
     * A fixed serialVersionUID keeps serialized nodes readable across builds that keep the same
     * fields.
     */
    private static final long serialVersionUID = 8136790917447997951L;
    public String name;
    public int blockX;
    public int blockY;
    public int blockZ;
    public boolean complete;
    public String key = LiteralStrings.strings[139];
    private ConstructorRef context;
    public boolean valid;
    public boolean active;
    public float red;
    public float green;
    public float blue;
    // the colour again, under the names that the node list and the hue sort read; set with it
    public float radius;
    public float weight;
    public float scale;
    // switched on and off from the node list; the code reads it nowhere else
    public boolean solid;
    private boolean hidden;
    private ResourceRoot tiles;
    private StructureFeatureGenerator cache;
    public String debugName;
    private NamedEntry owner;
    public boolean explicitSet;
    public String label;
    public TreeSet<Integer> tags;
    /** The dimension ids under the name that the waypoint prompt reads them by; set with tags. */
    public TreeSet<Integer> ids;
    public boolean dirty;
    public boolean flagged;
}
