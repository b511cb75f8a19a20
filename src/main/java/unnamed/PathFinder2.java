/*
 * Grows a region over the tiles of a LightGrid, starting from one origin node and spreading
 * through the four direct neighbours that share the origin's height level. findPath fills openList
 * with the region's nodes and closedList with those on its edge, either at the grid border or next
 * to another level. setCenter averages node positions and findNearest snaps that centre to the
 * closest node, with centerX paired with originZ and centerY with originX throughout. findPath
 * removes the origin from openList first, so it is meant to run once after construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class PathFinder2
{
    public int centerX;

    public int centerY;
    public ArrayList<PathNode2> openList;
    public ArrayList<PathNode2> closedList;
    private ForestBiome2 openSet;
    public LightGrid grid;
    public int targetY;

    public final void findNearest(Collection<PathNode2> spanTrees)
    {
        // Only nodes closer than 131072 squared can be picked; if none is, or the collection is
        // empty, nearestNode stays null and the reads below throw NullPointerException.
        int nearestDist = 131072;
        
        PathNode2 nearestNode = null;
        for (PathNode2 n : spanTrees)
        {
            // squared euclidean distance.
            int distanceSqr = (n.originZ-centerX) * (n.originZ-centerX) + (n.originX-centerY) * (n.originX-centerY);
            
            // The strict comparison keeps the earlier node when two are equally near.
            if (distanceSqr < nearestDist)
            {
                nearestDist = distanceSqr;
                nearestNode = n;
            }
        }
        centerX = nearestNode.originZ;
        centerY = nearestNode.originX;
    }
    
    public final void findPath()
    {
        ArrayList<PathNode2> pathQueue = new ArrayList<PathNode2>();

        // The origin is moved from openList into the queue and added back only once it has been
        // confirmed at the target level.
        pathQueue.add(openList.remove(0));
        
        while (pathQueue.size() > 0)
        {
            PathNode2 n = pathQueue.remove(0);
            // visited only marks a tile as waiting in the queue; clearing it lets a tile of
            // another level be queued again from a later neighbour, while same-level tiles are
            // kept out by closed.
            n.visited = false;
            
            // Tiles on another level are dropped here and are not expanded; they only mark their
            // neighbours as boundary.
            if (n.heightLevel == targetY)
            {
                openList.add(n);
                n.closed = true;
              
                // boundary check.
                boolean isBoundary = false;
                
                // Tiles are indexed tiles[originZ][originX], with originZ bounded by width and
                // originX by height, and a tile on the grid edge always counts as boundary.
                if (n.originZ < grid.width-1)
                {
                    PathNode2 n0 = grid.tiles[n.originZ+1][n.originX];
                    
                    if (!n0.closed && !n0.visited) { pathQueue.add(n0); n0.visited = true; }
                      
                    // check if this is a boundary between different levels.
                    // if it is, we need to record a boundary.
                    if (n0.heightLevel != n.heightLevel) isBoundary = true;
                }
                else {isBoundary = true;}
                   
                if (n.originZ > 0)
                {
                    PathNode2 n0 = grid.tiles[n.originZ-1][n.originX];
                    
                    if (!n0.closed && !n0.visited) { pathQueue.add(n0); n0.visited = true; }
                      
                    if (n0.heightLevel != n.heightLevel) isBoundary = true;
                }
                else {isBoundary = true;}
                
                if (n.originX < grid.height-1)
                {
                    PathNode2 n0 = grid.tiles[n.originZ][n.originX+1];

                    if (!n0.closed && !n0.visited) { pathQueue.add(n0); n0.visited = true; }
                      
                    if (n0.heightLevel != n.heightLevel) isBoundary = true;
                }
                else {isBoundary = true;}
                
                if (n.originX > 0)
                {
                    PathNode2 n0 = grid.tiles[n.originZ][n.originX-1];

                    
                    if (!(n0.closed) && !n0.visited) { pathQueue.add(n0); n0.visited = true; }
                      
                    if (n0.heightLevel != n.heightLevel) isBoundary = true;
                }
                else {isBoundary = true;}
                
                if (isBoundary)
                {
                    n.maxHeight = 0;
                    closedList.add(n);
                }
            }
        }
    }
    
    /**
     * Starts a region at the given origin node, taking its height level as the target.
     */
    public PathFinder2(LightGrid worx, PathNode2 origin)
    {
        grid = worx;
        centerX = 0;
        centerY = 0;
        targetY = origin.heightLevel;
        openList = new ArrayList<PathNode2>();
        openList.add(origin);
        closedList = new ArrayList<PathNode2>();
    }
    
    /**
     * Sets the center to the average position of the given nodes.
     */
    public final void setCenter(Collection<PathNode2> spawners)
    {
        centerX = 0;
        centerY = 0;
               
        for (PathNode2 spawner : spawners)
        {
            centerX += spawner.originZ;
            centerY += spawner.originX;
        }
        
        // Integer division truncates, so originZ values 1, 2 and 4 give 7 / 3 = 2; an empty
        // collection throws ArithmeticException for division by zero.
        centerX /= spawners.size();
        centerY /= spawners.size();
    }
}
