package unnamed;

public final class RayTraceResult {
    public int length;
    public Mode mode;
    private EnumSwitchMap2 cursor;
    private ChestContainer bounds;
    public int owner;
    private PositionUpdate positionUpdate;
    private TextEscaper escaper;
    private RuntimeInfo runtimeInfo;
    public int startX;
    private SourceInfo source;
    public int startY;
    public Entity entity;
    public Vec3 style;

    public RayTraceResult(int owner, int startX, int startY, int length, Vec3 style) {
        this(owner, startX, startY, length, style, true);
    }

    @Override
    public final String toString() {
        return LangStrings.strings[800] + mode + LangStrings.strings[801] + owner + LangStrings.strings[802] + startX + LangStrings.strings[803] + startY + LangStrings.strings[804] + length + LangStrings.strings[805] + style + LangStrings.strings[806] + entity + '}';
    }

    public RayTraceResult(int owner, int startX, int startY, int length, Vec3 style, boolean z) {

        // z picks FIRST or SECOND; only the entity constructors set THIRD.
        this.mode = (z) ? Mode.FIRST : Mode.SECOND;
        this.owner = owner;
        this.startX = startX;
        this.startY = startY;
        this.length = length;
        // Stores a vector built from style's x, y and z, whereas the entity constructor keeps the
        // given style itself.
        this.style = Vec3.of(style.x, style.y, style.z);
    }

    /**
     * In THIRD mode owner, startX, startY and length stay 0 and entity is set.
     */
    public RayTraceResult(Entity source, Vec3 style) {
        this.mode = Mode.THIRD;
        this.entity = source;
        this.style = style;
    }

    public RayTraceResult(Entity entity) {
        // Uses the entity's current position as style, so entity must be non-null.
        this(entity, Vec3.of(entity.posX, entity.posY, entity.posZ));
    }


}
