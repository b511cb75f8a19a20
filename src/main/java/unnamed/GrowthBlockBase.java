/*
 * Abstract StructurePiece base with two private fields; both constructors just forward to the
 * superclass.
 */
package unnamed;

public abstract class GrowthBlockBase extends StructurePiece {
    private SetSlotPacket packet;
    private TextSanitizer sanitizer;

    public GrowthBlockBase(StartPiece pBlock, int pRevision)
    {
        super(pBlock, pRevision);
    }

    public GrowthBlockBase()
    {
        super();
    }
}
