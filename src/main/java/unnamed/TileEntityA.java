package unnamed;

/**
 * The village piece that EntityRegistry2 registers first, so that a saved one loads back; the code
 * gives it no layout of its own, so it builds nothing beyond the base piece.
 */
public class TileEntityA extends StructurePiece {
}
