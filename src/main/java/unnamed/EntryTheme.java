/*
 * Decides whether a path-following mob should cross the nearest box of the layout found within 16
 * blocks of it, and toggles its navigator's door and path flags. isActive picks the nearest child
 * box, stores it, and returns true only when the mob stands near that box's far corner.
 * isDisplayed and onRelease read the stored box, and onPress clears it. onPress enables door
 * passing and marks the path dirty; onUpdate turns both flags off.
 */
package unnamed;

import java.util.Iterator;

public final class EntryTheme extends AbstractInputHandler
{

    public EntryTheme(AbstractPathMob e)
    {
        va = e;
    }

    @Override
    public final boolean isActive()
    {
    	if(va.world.isEmpty())
    		return false;

        ButtonLayout l = va.world.villages.findLayout(MathHelper2.floorDouble(va.posX), MathHelper2.floorDouble(va.posY), MathHelper2.floorDouble(va.posZ), 16);
        if(l == null)
        	return false;

        // Starts at Integer.MAX_VALUE so any smaller squared distance replaces it; with no
        // children, a stays null.
        int dis = 0x7fffffff;
        int x = MathHelper2.floorDouble(va.posX);
        int y = MathHelper2.floorDouble(va.posY);
        int z = MathHelper2.floorDouble(va.posZ);
        BoundingBox3 a = null;
        for(Iterator i = l.children.iterator(); i.hasNext();)
        {
            BoundingBox3 q = (BoundingBox3)i.next();
            int dist = q.distanceSq(x, y, z);
            if(dist < dis)
            {
                dis = dist;
                a = q;
            }
        }

        currentOptionActive = a;

        if(currentOptionActive != null)
        {
            BoundingBox3 h = currentOptionActive;

    		int x0 = MathHelper2.floorDouble(va.posX);
    		int y0 = MathHelper2.floorDouble(va.posY);
    		int z0 = MathHelper2.floorDouble(va.posZ);

        	// Offset from the corner at (x + width, y, z + depth).
        	int px = x0 - h.x - h.width;
            int py = y0 - h.y;
            int pz = z0 - h.z - h.depth;

        	int dsq = px * px + py * py + pz * pz;

            // dsq is an integer compared with 2.25, so only 0, 1 or 2 pass: px=1, py=0, pz=1 gives
            // 2 and returns true, while 1,1,1 gives 3 and returns false.
            if(dsq < 1.5 * 1.5)
        	{
                return true;
        	}
        }

        return false;
    }

    @Override
    public final boolean isDisplayed()
    {
    	if(va.world.isEmpty())
    		return false;
    	if(currentOptionActive.removed)
    		return false;
        int x0 = MathHelper2.floorDouble(va.posX);
        int z0 = MathHelper2.floorDouble(va.posZ);
        BoundingBox3 h = currentOptionActive;
        // With width=1, depth=0 and dx=-2, the dot product is -2, so the result is false.
        int dx = x0 - h.x;
        int dz = z0 - h.z;
        // true when the mob stands on the side the target's width/depth point to
        return dx * h.width + dz * h.depth >= 0;
    }

    @Override
    public final void onPress()
    {
        va.navigator.canPassDoors = true;
        va.navigator.isPathDirty = true;
        currentOptionActive = null;
    }

    @Override
    public final void onRelease()
    {
        currentOptionActive.age++;
    }

    @Override
    public final void onUpdate()
    {
        va.navigator.canPassDoors = false;
        va.navigator.isPathDirty = false;
    }

	private BoundingBox3 currentOptionActive;

	private AbstractPathMob va;

}
