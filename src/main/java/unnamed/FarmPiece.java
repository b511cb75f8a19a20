package unnamed;

/**
 * The name RoomGenerator uses for PieceTypeA (a blank placeholder village building).
 */
public class FarmPiece extends PieceTypeA {
}
