package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries that the client's list view draws, and the number of slots it lays them out in.
 */
public class ItemRegistry3 {
    public List items = new ArrayList();
    public int count;
}
