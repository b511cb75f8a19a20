/*
 * Groups a Vector with dialog and pack references and declares no methods.
 */
package unnamed;

import java.util.Vector;

public final class PendingQueueHolder
{
    private Vector queue;
    private ListSelectionDialog dialog;
    private ChainedResourcePack resourcePack;
}
