/*
 * Keeps PathPoint nodes in an array-backed min-heap ordered by heuristic, so the smallest
 * heuristic sits at slot 0. Each node's index field always mirrors its current array slot, and a
 * negative index marks a node that is not in the heap. add appends at the end and calls siftUp,
 * while siftDown pushes a node toward the leaves. Both sifts hold the moving node aside, shift the
 * other nodes over the gap, and write it once at its final slot.
 */
package unnamed;

public final class BinaryHeap
{

    public int size;
    public PathPoint nodes[];

    public final void siftDown(int i)
    {
        PathPoint anode[] = nodes;
        PathPoint pathpoint = anode[i];
        float f = pathpoint.heuristic;
label0:
        {
            do
            {
                // Children of slot i are at 2i+1 and 2i+2, so slot 1 has children 3 and 4.
                int j = 1 + (i << 1);
                int k = j + 1;
                if (j >= size)
                {
                    break label0;
                }
                PathPoint pathpoint1 = anode[j];
                float f2 = pathpoint1.heuristic;
                PathPoint pathpoint2;
                float f3;
                if (k >= size)
                {
                    pathpoint2 = null;
                    // A missing right child counts as +infinity, so the left child is always
                    // chosen.
                    f3 = (1.0F / 0.0F);
                } else
                {
                    pathpoint2 = anode[k];
                    f3 = pathpoint2.heuristic;
                }
                if (f2 < f3)
                {
                    // Stops on equal keys, so ties are never swapped.
                    if (f2 >= f)
                    {
                        break label0;
                    }
                    anode[i] = pathpoint1;
                    pathpoint1.index = i;
                    i = j;
                    continue;
                }
                if (f3 >= f)
                {
                    break label0;
                }
                anode[i] = pathpoint2;
                pathpoint2.index = i;
                i = k;
            } while (true);
        }
        anode[i] = pathpoint;
        pathpoint.index = i;
    }

    public final PathPoint add(PathPoint pathpoint)
    {
        if (pathpoint.index >= 0)
        {
            throw new IllegalStateException(StringTable4.strings[892]);
        }
        // Capacity doubles when full, for example 1024 becomes 2048, and the live entries are
        // copied over.
        if (size == nodes.length)
        {
            PathPoint apathpoint[] = new PathPoint[size << 1];
            System.arraycopy(nodes, 0, apathpoint, 0, size);
            nodes = apathpoint;
        }
        nodes[size] = pathpoint;
        pathpoint.index = size;
        // The post-increment passes the new node's slot and then counts it in size.
        siftUp(size++);
        return pathpoint;
    }

    public final void siftUp(int i)
    {
        PathPoint pathpoint = nodes[i];
        float f;
        int j;
        for (f = pathpoint.heuristic; i > 0; i = j)
        {
            // Parent slot is (i-1)/2, so slot 5 and slot 6 both have parent 2.
            j = i - 1 >> 1;
            PathPoint pathpoint1 = nodes[j];
            if (f >= pathpoint1.heuristic)
            {
                break;
            }
            nodes[i] = pathpoint1;
            pathpoint1.index = i;
        }

        nodes[i] = pathpoint;
        pathpoint.index = i;
    }

    public BinaryHeap()
    {
        nodes = new PathPoint[1024];
    }
}
