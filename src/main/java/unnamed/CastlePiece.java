package unnamed;

/**
 * The name RoomGenerator uses for PieceTypeE (a blank placeholder village building).
 */
public class CastlePiece extends PieceTypeE {
}
