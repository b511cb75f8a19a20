package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StartPiece extends RandomRoomPiece3{

	public BiomeGenerator layout;
	public StartPiece(BiomeGenerator layout, int direction, Random R, int x, int y, List pieces, int depth){
		// The parent is given null and 0; only the random source and coordinates are passed
		// through.
		super(null, 0, R, x, y);
		this.layout = layout;
		this.pieces = pieces;
		this.depth = depth;
		Biome biome = layout.getBiomeAt(x, y);
		// Open only for the two biomes at (x, y), compared by identity.
		this.open = biome == Biome.firstBiome || biome == Biome.secondBiome;
	}
	private RareStructureGenerator context;
	public boolean open;
	public int depth;
	public List pieces;
	public StartPiece(){		
	}
	public List pending = new ArrayList();
	private EnumOrdinalMap bounds;
	public List children = new ArrayList();
	public TypeInfo spec;
	private RuntimeInfo anchor;
	private SeededLayer orientation;
}
