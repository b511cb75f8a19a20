package unnamed;

/**
 * The name RoomGenerator uses for PieceTypeB (a blank placeholder village building).
 */
public class StablePiece extends PieceTypeB {
}
