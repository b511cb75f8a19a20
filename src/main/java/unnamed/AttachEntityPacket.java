package unnamed;

/**
 * The attach packet under the name that the tracker uses.
 */
public final class AttachEntityPacket extends EntityAttachPacket {
    public AttachEntityPacket() {
    }

    public AttachEntityPacket(int kind, Entity entity, Entity holder) {
        super(kind, entity, holder);
    }
}
