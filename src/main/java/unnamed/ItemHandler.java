/*
 * Callback that receives an item together with an integer position.
 */
package unnamed;

public interface ItemHandler {

    void handle(BlockType2 item, int pos);
}
