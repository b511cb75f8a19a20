/*
 * Extends TileEntityBase with two private reference fields and adds no behaviour of its own.
 */
package unnamed;

public class ContextHolder2 extends TileEntityBase
{
    private FileLoadHandler context;
    private RetryHandler world6;
}
