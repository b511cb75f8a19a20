/*
 * Streamer subclass that always reports a size of zero, whatever its two fields hold.
 */
package unnamed;

public final class DefaultPriorityProvider extends AbstractStreamer {

    private EnchantmentDefinition definitionSource;
    private AbstractLabelledEntry backupSource;

    @Override
    public final int size() {
        return 0;
    }
}
