package unnamed;

public final class RayTraceResult {
    public int sideHit;
    public Mode mode;
    private EnumSwitchMap2 cursor;
    private ChestContainer bounds;
    public int blockX;
    private PositionUpdate positionUpdate;
    private TextEscaper escaper;
    private RuntimeInfo runtimeInfo;
    public int blockY;
    public int blockZ;
    public Entity entityHit;
    public Vec3 hitVec;

    public RayTraceResult(int blockX, int blockY, int blockZ, int sideHit, Vec3 hitVec) {
        this(blockX, blockY, blockZ, sideHit, hitVec, true);
    }

    @Override
    public final String toString() {
        return LangStrings.strings[800] + mode + LangStrings.strings[801] + blockX + LangStrings.strings[802] + blockY + LangStrings.strings[803] + blockZ + LangStrings.strings[804] + sideHit + LangStrings.strings[805] + hitVec + LangStrings.strings[806] + entityHit + '}';
    }

    public RayTraceResult(int blockX, int blockY, int blockZ, int sideHit, Vec3 hitVec, boolean z) {

        // z picks FIRST or SECOND; only the entity constructors set THIRD.
        this.mode = (z) ? Mode.FIRST : Mode.SECOND;
        this.blockX = blockX;
        this.blockY = blockY;
        this.blockZ = blockZ;
        this.sideHit = sideHit;
        // Stores a vector built from hitVec's x, y and z, whereas the entity constructor keeps the
        // given hitVec itself.
        this.hitVec = Vec3.of(hitVec.x, hitVec.y, hitVec.z);
    }

    /**
     * In THIRD mode blockX, blockY, blockZ and sideHit stay 0 and entity is set.
     */
    public RayTraceResult(Entity source, Vec3 hitVec) {
        this.mode = Mode.THIRD;
        this.entityHit = source;
        this.hitVec = hitVec;
    }

    public RayTraceResult(Entity entity) {
        // Uses the entity's current position as hitVec, so entity must be non-null.
        this(entity, Vec3.of(entity.posX, entity.posY, entity.posZ));
    }


}
