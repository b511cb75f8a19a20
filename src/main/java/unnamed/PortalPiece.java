package unnamed;

/**
 * The name SnowLayerBlock3 (the portal block) uses for the tile entity it makes: ContextHolder2,
 * the tile entity that nothing else creates and that GlintLayerRenderer draws as the portal's
 * layers.
 */
public class PortalPiece extends ContextHolder2 {
}
