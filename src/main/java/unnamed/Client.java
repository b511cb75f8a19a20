package unnamed;

/**
 * The client-side switches that the world reads before it relights a block: when both are on, the
 * relight is skipped. Nothing in the code turns them on.
 */
public final class Client {
    private static final Info info = new Info();

    public static Info getWorldInfo() {
        return info;
    }

    public static final class Info {
        public final Dimension dimension = new Dimension();
    }

    public static final class Dimension {
        public final Switch dimensionName = new Switch();
        public final Switch hasSkyLight = new Switch();
    }

    public static final class Switch {
        public boolean on;

        public Boolean isHellish() {
            return this.on;
        }
    }
}
