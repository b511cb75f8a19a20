/*
 * Stores a width-by-height grid of cells in one flat int array, with 16 consecutive int channels
 * per cell, read and written through getValue/setValue and their per-channel wrappers.
 * propagateLight works through every entry whose targetY is not -1. For each one it runs a flood
 * across that entry's grid tiles, limited to a step budget, stamping each reached tile's maxHeight
 * with the step number. It then rebuilds a snapshot list of PathNodeState records under writeLock.
 * getEntries copies that snapshot under the same lock, so readers never see a half-built list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class LightGrid {

    /**
     * Channel numbers are offsets inside a cell's 16-int block; 16 matches the shift by 4 used in
     * the index math.
     */
    private static int CHANNEL_0  = 0;
    private static int CHANNEL_1  = 1;
    private static int CHANNEL_2  = 2;
    private static int CHANNEL_3  = 3;
    private static int CHANNEL_4  = 4;
    private static int CHANNEL_5  = 5;
    private static int CHANNEL_6  = 6;
    private static int CHANNEL_7  = 7;
    private static int CHANNEL_8  = 8;
    private static int CHANNEL_9  = 9;
    private static int CHANNEL_10 = 10;
    private static int CHANNEL_11 = 11;
    private static int CHANNEL_12 = 12;
    private static int CHANNEL_13 = 13;
    private static int CHANNEL_14 = 14;
    private static int CHANNEL_15 = 15;
    private static int CHANNEL_COUNT = 16;
    /**
     * Only width enters the index formula; height just records the size passed to the constructor.
     */
    public int width, height;
    public int[] data;
    /**
     * Snapshot rebuilt at the end of propagateLight and copied out by getEntries; both touch it
     * only while holding writeLock.
     */
    private ArrayList<PathNodeState> resultList = new ArrayList<>();
    private Object writeLock = new Object();

    public Object lock = new Object();
    public ArrayList<PathFinder2> entries;
    public PathNode2[][] tiles;
    private NativeFileIo cache;
    private PlaceholderResult scratch;
    private ListSizeTask bufferA;
    private RotatingSegmentModel bufferB;

    // Each cell holds 16 consecutive ints, one per channel.
    public final int getValue(int x, int y, int channel) {
        // Addition binds tighter than the shift, so this is ((x + y*width) << 4) + channel; with
        // width 10, x=2, y=3, channel 5 the index is 32*16+5 = 517. There is no bounds check, so
        // out-of-range coordinates throw ArrayIndexOutOfBoundsException.
        int index = (x + y * this.width << 4) + channel;
        return this.data[index];
    }

    private void setValue(int x, int y, int channel, int value) {
        int index = (x + y * this.width << 4) + channel;
        this.data[index] = value;
    }

    /**
     * Getters exist only for channels 6 to 15; channels 0 to 5 are read through getValue.
     */
    public final int getChannel6(int x, int y) {
        return this.getValue(x, y, CHANNEL_6);
    }

    public final int getChannel7(int x, int y) {
        return this.getValue(x, y, CHANNEL_7);
    }

    public final int getChannel8(int x, int y) {
        return this.getValue(x, y, CHANNEL_8);
    }

    public final int getChannel9(int x, int y) {
        return this.getValue(x, y, CHANNEL_9);
    }

    public final int getChannel10(int x, int y) {
        return this.getValue(x, y, CHANNEL_10);
    }

    public final int getChannel11(int x, int y) {
        return this.getValue(x, y, CHANNEL_11);
    }

    public final int getChannel12(int x, int y) {
        return this.getValue(x, y, CHANNEL_12);
    }

    public final int getChannel13(int x, int y) {
        return this.getValue(x, y, CHANNEL_13);
    }

    public final int getChannel14(int x, int y) {
        return this.getValue(x, y, CHANNEL_14);
    }

    public final int getChannel15(int x, int y) {
        return this.getValue(x, y, CHANNEL_15);
    }


    public LightGrid(int sizeX, int sizeY) {
        this.width = sizeX;
        this.height = sizeY;
        // Zero-filled on allocation; the product sizeX*sizeY*16 has to fit in an int.
        this.data = new int[(sizeX * sizeY) << 4];
    }


    /**
     * Runs in two phases: first the bounded flood per active entry, without the lock, then the
     * snapshot rebuild inside writeLock.
     */
    public final void propagateLight() {
        {
            if (this.entries != null) for (int i = 0; i < this.entries.size(); i++) {
                PathFinder2 entry = this.entries.get(i);
                // A targetY of -1 marks an entry that both the flood and the snapshot skip.
                if (entry.targetY != -1) {
                    PathFinder2 region = entry;
                    region.setCenter(region.openList);
                    // The looked-up value is shifted by 8 and scaled by 1/16, so a lookup of 8
                    // gives a factor of 1.0.
                    float opacityFactor = (GameClient.getInstance().configTypeIndex.lookup(Biome.registry()[region.targetY].lightOpacity) + 8) / 16.0F;
                    // grid.width/32 is integer division, so a width of 256 gives 8, and with
                    // factor 1.0 the budget is 4 steps; a width under 32 gives a budget of 0 and
                    // no steps run.
                    float maxClosed = opacityFactor * (region.grid.width / 32) / 2.0F;
                    int closedCount = 0;
                    // Flood-fill outward from the current frontier, one step per iteration.
                    while (region.closedList.size() > 0 && closedCount < maxClosed) {
                        // closedCount is both the loop counter and the step number written into
                        // each newly reached tile's maxHeight.
                        closedCount++;
                        Collection openList = region.closedList;
                        int openCount = closedCount;
                        Collection closedList = openList;
                        PathFinder2 region1 = region;
                        ArrayList<PathNode2> nextOpen = new ArrayList<>();
                        // Tiles are indexed [z][x]; a tile counts as reachable when it has the
                        // same height as the current node and a negative maxHeight, which means it
                        // has not been reached yet.
                        for (PathNode2 node : (Collection<PathNode2>) closedList) {
                            PathNode2 currentNode = node;
                            // Along z the flood may jump two tiles, and z < width-2 keeps z+2
                            // inside the array. If both z+1 and z+2 qualify, both are stamped but
                            // only z+2 joins the frontier; from z=5 that marks 6 and 7 and
                            // enqueues 7.
                            if (currentNode.z < (region1.grid.width - 2)) {
                                PathNode2 _plus1 = region1.grid.tiles[currentNode.z + 1][currentNode.x];
                                PathNode2 _plus2 = region1.grid.tiles[currentNode.z + 2][currentNode.x];
                                if (_plus1.height == currentNode.height && _plus1.maxHeight < 0 && _plus2.height == currentNode.height && _plus2.maxHeight < 0) {
                                    _plus1.maxHeight = openCount;
                                    _plus2.maxHeight = openCount;
                                    nextOpen.add(_plus2);
                                } else if (_plus1.height == currentNode.height && _plus1.maxHeight < 0) {
                                    _plus1.maxHeight = openCount;
                                    nextOpen.add(_plus1);
                                } else if (_plus2.height == currentNode.height && _plus2.maxHeight < 0) {
                                    _plus2.maxHeight = openCount;
                                    nextOpen.add(_plus2);
                                }
                            }
                            // z > 1 guarantees z-2 is at least 0; the two-tile rules mirror the
                            // forward case.
                            if (currentNode.z > 1) {
                                PathNode2 _minus1 = region1.grid.tiles[currentNode.z - 1][currentNode.x];
                                PathNode2 _minus2 = region1.grid.tiles[currentNode.z - 2][currentNode.x];
                                if (_minus1.height == currentNode.height && _minus1.maxHeight < 0 && _minus2.height == currentNode.height && _minus2.maxHeight < 0) {
                                    _minus1.maxHeight = openCount;
                                    _minus2.maxHeight = openCount;
                                    nextOpen.add(_minus2);
                                } else if (_minus1.height == currentNode.height && _minus1.maxHeight < 0) {
                                    _minus1.maxHeight = openCount;
                                    nextOpen.add(_minus1);
                                } else if (_minus2.height == currentNode.height && _minus2.maxHeight < 0) {
                                    _minus2.maxHeight = openCount;
                                    nextOpen.add(_minus2);
                                }
                            }
                            // Along x the flood moves a single tile, bounded by grid.height-1.
                            if (currentNode.x < (region1.grid.height - 1)) {
                                PathNode2 _plus1 = region1.grid.tiles[currentNode.z][currentNode.x + 1];
                                if (_plus1.height == currentNode.height && _plus1.maxHeight < 0) {
                                    _plus1.maxHeight = openCount;
                                    nextOpen.add(_plus1);
                                }
                            }
                            if (currentNode.x > 0) {
                                PathNode2 _minus1 = region1.grid.tiles[currentNode.z][currentNode.x - 1];
                                if (_minus1.height == currentNode.height && _minus1.maxHeight < 0) {
                                    _minus1.maxHeight = openCount;
                                    nextOpen.add(_minus1);
                                }
                            }
                        }
                        ArrayList<PathNode2> nextList;
                        // When a step reaches nothing new, setCenter and findNearest get the
                        // exhausted frontier, and the empty nextOpen becomes closedList, which
                        // ends the while loop.
                        if (nextOpen.size() > 0) {
                            nextList = nextOpen;
                        } else {
                            region1.setCenter(openList);
                            region1.findNearest(openList);
                            nextList = nextOpen;
                        }
                        region.closedList = nextList;
                    }
                    // A non-empty frontier here means the step budget stopped the flood early.
                    // findNearest then gets the openList nodes that were either never reached or
                    // reached on the final step.
                    if (region.closedList.size() > 0) {
                        PathFinder2 region2 = region;
                        ArrayList<PathNode2> ex = new ArrayList<>();
                        for (PathNode2 node : region2.openList) {
                            PathNode2 currentNode = node;
                            if (currentNode.maxHeight < 0 || currentNode.maxHeight == closedCount) {
                                ex.add(currentNode);
                            }
                        }
                        region.findNearest(ex);
                    }
                }
            }
        }
        // The lock keeps getEntries from copying the list while it is cleared and refilled.
        synchronized (writeLock) {
            this.resultList.clear();
            if (this.entries != null) for (int i = 0; i < this.entries.size(); i++) {
                PathFinder2 region = this.entries.get(i);
                if (region.targetY != -1) {
                    // Each record carries the entry's targetY, its openList size and its
                    // centerX/centerY.
                    PathNodeState state = new PathNodeState(this);
                    state.heapIndex = region.targetY;
                    state.visitCount = region.openList.size();
                    state.penalty = region.centerX;
                    state.cost = region.centerY;
                    this.resultList.add(state);
                }
            }
        }
    }

    /**
     * Returns a fresh list, so callers may change it freely; the PathNodeState objects inside are
     * shared with the snapshot.
     */
    public final ArrayList<PathNodeState> getEntries() {
        ArrayList<PathNodeState> _resultList = new ArrayList<>();
        synchronized (writeLock) {
            _resultList.addAll(this.resultList);
        }
        return _resultList;
    }

    /**
     * Setters cover all 16 channels, each delegating to setValue with its fixed offset.
     */
    public final void setChannel0(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_0, value);
    }

    public final void setChannel1(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_1, value);
    }

    public final void setChannel2(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_2, value);
    }

    public final void setChannel3(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_3, value);
    }

    public final void setChannel6(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_6, value);
    }

    public final void setChannel4(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_4, value);
    }

    public final void setChannel5(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_5, value);
    }

    public final void setChannel7(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_7, value);
    }

    public final void setChannel8(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_8, value);
    }

    public final void setChannel9(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_9, value);
    }

    public final void setChannel10(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_10, value);
    }

    public final void setChannel14(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_14, value);
    }

    public final void setChannel11(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_11, value);
    }

    public final void setChannel12(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_12, value);
    }

    public final void setChannel13(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_13, value);
    }

    public final void setChannel15(int x, int y, int value) {
        this.setValue(x, y, CHANNEL_15, value);
    }

}
