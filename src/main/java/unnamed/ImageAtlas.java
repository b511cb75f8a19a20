package unnamed;

public class ImageAtlas {
    
    private ExperienceCommand handler;
    private NotificationOverlay pixels;
    /**
     * Built with this atlas during field initialization, before the constructor body runs.
     */
    public ForwardingHandler listener = new ForwardingHandler(this);
    // the same screen, under the name that subclasses which hide listener read it by
    public ForwardingHandler screen = listener;
    /** The client, under the name that the pages show another page through. */
    public GameClient game = GameClient.getInstance();
    /** The screen that the join task goes back to; the code never sets it. */
    public ScreenOverlay profileService;
    
    private CompositeFilter region;

	private UnicodeFontRenderer2 shapeRef;
	private BoundingBox spriteRef;
	private static int margin = 8;
	private int offsetX;
	private int rowCount;
    
    private GameClient mapRef;
    
    private static int gap = 8;
    private static int spacing = 8;
    private static int padding = 8;
    
    private static int cellSize = 8;
    private static int minSize = 8;
    
    private static int maxHeight = 32;
    private static int bleed = 8;
    private static int maxWidth = 40;
    private static int maxArea = 64;
    
	public void setIndex(int i) {
    }
    
    public void attach(ButtonEntry wb) {
    }
    
    public final void isMouseOverWholeMachine(String str, int x, int y, int color) {
        this.drawText(str, x, y, color);
    }

    /**
     * Forwards unchanged to the listener; position and colour are not adjusted here.
     */
    public final void drawText(String str, int x, int y, int color) {
        this.listener.writeMessage(str, x, y, color);
    }
    
    /**
     * Every entry must be a ButtonEntry or the cast throws; entries draw in list order with the
     * shared client instance.
     */
    public void notifyChildren(int offsetX, int offsetY, float partialTicks) {
        for (int i = 0; i < this.listener.getEntries().size(); ++i) {
            ButtonEntry cg = (ButtonEntry) this.listener.getEntries().get(i);
            cg.textureCache.renderButton(GameClient.getInstance(), offsetX, offsetY);
        }
    }
    
    public static String localize(String key) {
        return I18n.translate(key);
    }
    
    public void reset() {
    }

}
