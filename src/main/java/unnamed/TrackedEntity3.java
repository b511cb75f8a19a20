/*
 * Records an entity by UUID alongside a static list that is created once when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class TrackedEntity3
{
    public UUID uuid;
    private String[] tags;
    private double posX;
    private double posY;
    private double posZ;
    private static List<TrackedEntity3> instances;
    
    public static List<TrackedEntity3> getInstances() {
        // Returns the shared list itself, so any change made by one caller is seen by every other
        // caller.
        return TrackedEntity3.instances;
    }
    
    public TrackedEntity3(final UUID uuid, final double posX, final double posY, final double posZ) {
        this.uuid = uuid;
    }
    
    static {
        TrackedEntity3.instances = new ArrayList<TrackedEntity3>();
    }
}
