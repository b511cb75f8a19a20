package unnamed;

/**
 * One entry of a list that the client shows: the name it is listed under and the value that the
 * list colours it by.
 */
public class ItemListEntry {
    public String label;
    public int value;
}
