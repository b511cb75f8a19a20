package unnamed;

import java.util.List;

/**
 * Static front for at most one WorldListener. Most calls do nothing when none is set.
 */
public final class RenderHooks
{
    private ArrowRenderer arrowRenderer;
    private static WorldListener instance;
    private ButtonWidget3 sliderButton;
    private RenderHandler ActionQueueHolder;
    
    /** The hook that a chunk calls when one of its passes is drawn; the code names no method for it. */
    public static MethodRef postRenderPass;

    public static void call(final MethodRef ref, final Object... args) {
        if (ref != null) {
            ReflectUtil.callVoid(ref, args);
        }
    }

    public static void register(final WorldGridRenderer worldGridRenderer, final LivingEntity colorSettings) {
        if (RenderHooks.instance != null) {
            RenderHooks.instance.onBlockAdded(worldGridRenderer, colorSettings);
        }
    }
    
    public static void clear() {
        if (RenderHooks.instance != null) {
            RenderHooks.instance.onUpdate();
        }
    }
    
    public static void flush() {
        if (RenderHooks.instance != null) {
            RenderHooks.instance.refresh();
        }
    }
    
    public static void update() {
        if (RenderHooks.instance != null) {
            RenderHooks.instance.tick();
        }
    }
    
    // the shader pipeline's ready state, under the name that the beam renderer gates its blend on
    public static boolean isEnabled() {
        return DisplayConfig.isEnabled();
    }

    public static boolean hasInstance() {
        return RenderHooks.instance != null;
    }
    
    // a listener that throws is dropped
    public static boolean dispatch(final WorldGridRenderer worldGridRenderer, final LivingEntity colorSettings, final boolean b) {
        // With no instance, this call throws NullPointerException. The catch logs it and returns
        // false.
        try {
            return RenderHooks.instance.dispatch(worldGridRenderer, colorSettings, b);
        }
        catch (Exception e) {
            e.printStackTrace();
            setInstance(null);
            return false;
        }
    }
    
    public static void tick() {
        if (RenderHooks.instance != null) {
            RenderHooks.instance.invalidate();
        }
    }
    
    public static RenderChunk createTexture(final World world, final List list, final int n, final int n2, final int n3, final int n4) {
        // Without a listener, a plain RenderChunk is built from the same arguments.
        return (RenderHooks.instance == null) ? new RenderChunk(world, list, n, n2, n3, n4) : RenderHooks.instance.createTexture(world, list, n, n2, n3, n4);
    }
    
    public static void reset() {
        if (RenderHooks.instance != null) {
            RenderHooks.instance.flush();
        }
    }
    
    public static void setInstance(final WorldListener worldListener) {
        // The current listener is closed before it is replaced, even if the same one is passed
        // again. Passing null just closes it.
        if (RenderHooks.instance != null) {
            RenderHooks.instance.onClose();
        }
        RenderHooks.instance = worldListener;
        if (worldListener != null) {}
    }
    
    static {
        RenderHooks.instance = null;
    }
}
