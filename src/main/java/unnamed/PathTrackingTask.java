/*
 * Steers the mob toward the nearest path-finder node it has not recently reached, and remembers
 * nodes once they are reached. isActive scans the children of the findPath result for the closest
 * node that is not in recentNodes and builds a path to it. If that fails, it builds a path to a
 * RandomPosGenerator position toward the node. onUpdate hands that path to the navigator,
 * isDisplayed reports whether the mob is still travelling, and onPress records the node once it is
 * close or the path has ended. bestNode and currentPath are set only by isActive, so the other
 * methods depend on it having returned true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PathTrackingTask extends AbstractInputHandler {

    private AbstractPathMob navigation;
    private double speed;
    private boolean avoidWater;
    private HostileEntity pathOwner;
    private BoundingBox3 bestNode;
    /**
     * Filled by onPress; isActive skips any node whose x, y and z all match an entry here.
     */
    private List recentNodes = new ArrayList();
    private TameableMob nodeCache;
    private TableModelBridge search;
    private StorageChest entityLookup;
    private VertexCursor currentPath;

    @Override
    public final boolean isActive() {
        // only the last 16 visited nodes are remembered
        if(recentNodes.size() > 15) {
            // Only one entry is dropped per call, so the list shrinks back to 15 gradually if it
            // has grown larger.
            recentNodes.remove(0);
        }

        // When avoidWater is set and the world reports isRemote, no search is made.
        if(avoidWater && navigation.world.isRemote()) {
            return false;
        } else {
            ButtonLayout pathEntity = navigation.world.pathFinder.findPath(MathHelper2.floorDouble(navigation.posX), MathHelper2.floorDouble(navigation.posY), MathHelper2.floorDouble(navigation.posZ), 0);
            if(pathEntity == null) {
                return false;
            } else {
                ButtonLayout copy = pathEntity;
                // Starting at Integer.MAX_VALUE lets the first unvisited node always become the
                // candidate.
                int min = Integer.MAX_VALUE;
                BoundingBox3 bestNode = null;
                Iterator nodeIterator = copy.children.iterator();

                while(true) {
                    BoundingBox3 result;
                    int dist;
                    // Skips any node that is not strictly closer than the current best, so ties
                    // keep the earlier node: distances 9, 4, 4 select the second node.
                    do {
                        if(!nodeIterator.hasNext()) {
                            this.bestNode = bestNode;
                            if(this.bestNode == null) {
                                return false;
                            } else {
                                // path is computed with door passing disabled, then the flag is restored
                                boolean canPassDoors = navigation.navigator.canPassDoors;
                                // Door passing is disabled only while this path is built; the
                                // saved flag is put back straight after.
                                navigation.navigator.canPassDoors = false;
                                currentPath = navigation.navigator.createPathToPosition(this.bestNode.x, this.bestNode.y, this.bestNode.z);
                                navigation.navigator.canPassDoors = canPassDoors;
                                if(currentPath != null) {
                                    return true;
                                } else {
                                    // Used only when no direct path to the node exists.
                                    Vec3 vec = RandomPosGenerator.findPosTowards(navigation, 10, 7, Vec3.of(this.bestNode.x, this.bestNode.y, this.bestNode.z));
                                    if(vec == null) {
                                        return false;
                                    } else {
                                        navigation.navigator.canPassDoors = false;
                                        currentPath = navigation.navigator.createPathToPosition(vec.x, vec.y, vec.z);
                                        navigation.navigator.canPassDoors = canPassDoors;
                                        return currentPath != null;
                                    }
                                }
                            }
                        }

                        result = (BoundingBox3)nodeIterator.next();
                        dist = result.distanceSq(MathHelper2.floorDouble(this.navigation.posX), MathHelper2.floorDouble(this.navigation.posY), MathHelper2.floorDouble(this.navigation.posZ));
                    } while(dist >= min);

                    boolean recentlyVisited = false;
                    Iterator recentIterator = this.recentNodes.iterator();

                    while(recentIterator.hasNext()) {
                        BoundingBox3 recent = (BoundingBox3)recentIterator.next();
                        if(result.x == recent.x && result.y == recent.y && result.z == recent.z) {
                            recentlyVisited = true;
                            break;
                        }
                    }

                    // A visited node leaves min unchanged, so a closer visited node cannot hide a
                    // farther unvisited one.
                    if(!recentlyVisited) {
                        bestNode = result;
                        min = dist;
                    }
                }
            }
        }
    }

    public PathTrackingTask(AbstractPathMob navigation, double speed, boolean avoidWater) {
        this.navigation = navigation;
        this.speed = speed;
        this.avoidWater = avoidWater;
        this.slotIndex = 1;
    }

    @Override
    public final boolean isDisplayed() {
        if(this.navigation.navigator.isPathFinished()) {
            return false;
        } else {
            // For width 0.6 the threshold is 4.6, compared as 21.16 against the squared distance.
            float width = this.navigation.width + 4.0F;
            return this.navigation.distanceSqTo(this.bestNode.x, this.bestNode.y, this.bestNode.z) > width * width;
        }
    }

    @Override
    public final void onPress() {
        // 16.0 is the squared distance for 4 units. A repeated call adds the same node again, and
        // the trim in isActive later discards the extras.
        if(this.navigation.navigator.isPathFinished() || this.navigation.distanceSqTo(this.bestNode.x, this.bestNode.y, this.bestNode.z) < 16.0D) {
            this.recentNodes.add(this.bestNode);
        }

    }

    @Override
    public final void onUpdate() {
        // Reapplies the path found by the last successful isActive at the stored speed.
        this.navigation.navigator.setPath(currentPath, speed);
    }
}
