package unnamed;

/**
 * The name RoomGenerator uses for PieceTypeC (a blank placeholder village building).
 */
public class WellPiece extends PieceTypeC {
}
