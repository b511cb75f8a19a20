/*
 * Maps string ids to classes and back for two kinds of saved object, structure starts and
 * structure pieces, using two static map pairs that the static block fills when the class loads.
 * The create methods read an id string from a tag, build the class through its no-argument
 * constructor and then load the rest of the tag into it. An unknown id or a failed construction
 * yields null and a warning. The name getters look up the exact runtime class, so an unregistered
 * subclass gives null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class EntityRegistry2 {

    private static Logger logger = LogManager.getLogger();
    private ComponentKind world;
    /**
     * Each register call writes both directions; registering a name again replaces its class, but
     * the old class still maps to that name in the reverse map.
     */
    private static Map entityNameToClass = new HashMap();
    private static Map entityClassToName = new HashMap();
    private static Map tileNameToClass = new HashMap();
    private static Map tileClassToName = new HashMap();

    public static PieceRegistry createTileEntity(CompoundTag tag, World world)
    {
        PieceRegistry piece = null;

        try
        {
        	Class clazz;
        		
            // A missing id, or one never registered, finds no class and skips construction without
            // an exception.
            if ((clazz = (Class)tileNameToClass.get(tag.getString(LiteralStrings.strings[347]))) != null)
            {
                piece = (PieceRegistry)clazz.newInstance();
            }
        }
        catch (Exception exception)
        {
            // When construction throws, this warning is logged and piece stays null, so the
            // warning below is logged as well.
            logger.warn(LiteralStrings.strings[350] + tag.getString(LiteralStrings.strings[347]));
            exception.printStackTrace();
        }

        if (piece != null)
        {
        	CompoundTag nbt = tag;
    		PieceRegistry tile = piece;
    		
    		// Without the int array the piece keeps whatever bounding box its constructor set.
    		if(nbt.containsKey(LangStrings.strings[392]))
    		tile.boundingBox = new BoundingBox(nbt.getIntArray(LangStrings.strings[392]));
    		
    		tile.height = nbt.getInt(LangStrings.strings[393]);
    		tile.depth = nbt.getInt(LangStrings.strings[394]);
    		// componentType is copied from depth, so both hold the same value before readFromNbt
    		// sees the tag.
    		tile.componentType = tile.depth;
    		tile.readFromNbt(nbt);
        }
        else
        {
            logger.warn(LiteralStrings.strings[351] + tag.getString(LiteralStrings.strings[347]));
        }

        return piece;
    }

    public static String getEntityName(StructureStart entity)
    {
        return (String)entityClassToName.get(entity.getClass());
    }

    private static void registerEntity(Class clazz, String s)
    {
        entityNameToClass.put(s, clazz);
        entityClassToName.put(clazz, s);
    }

    public static StructureStart createEntity(CompoundTag tag, World world)
    {
        StructureStart entity = null;

        try
        {
            Class clazz;
        		
            if ((clazz = (Class)entityNameToClass.get(tag.getString(LiteralStrings.strings[347]))) != null)
            {
                entity = (StructureStart)clazz.newInstance();
            }
        }
        catch (Exception exception)
        {
            logger.warn(LiteralStrings.strings[348] + tag.getString(LiteralStrings.strings[347]));
            exception.printStackTrace();
        }

        if (entity != null)
        {
            // Unlike pieces, starts receive the world along with the tag.
            entity.readFromNbt(world, tag);
        }
        else
        {
            logger.warn(LiteralStrings.strings[349] + tag.getString(LiteralStrings.strings[347]));
        }

        return entity;
    }

    public static void registerTileEntity(Class clazz, String s)
    {
        tileNameToClass.put(s, clazz);
        tileClassToName.put(clazz, s);
    }

    public static String getTileEntityName(PieceRegistry tileEntity)
    {
        return (String)tileClassToName.get(tileEntity.getClass());
    }

    static
    {
        // Starts are registered first; the three registerAll calls run between the piece
        // registrations, in the order written.
        registerEntity(RandomMapGenerator.class, LiteralStrings.strings[352]);
        registerEntity(WeightedStructureStart.class, LiteralStrings.strings[353]);
        registerEntity(GeneratedStructureStart.class, LiteralStrings.strings[354]);
        registerEntity(MazeStructureStart.class, LiteralStrings.strings[80]);
        registerEntity(RegionFeature.class, LiteralStrings.strings[355]);
        VillageStructures.registerAll();
        // The village's start and its road are the two village pieces that the list below gives no
        // name of their own; they take the two entries whose class could not be made again on load
        // (the first, and the abstract base).
        registerTileEntity(StartPiece.class, LiteralStrings.strings[140]);
        registerTileEntity(VillageHousePiece.class, LiteralStrings.strings[141]);
        registerTileEntity(RandomBlockPiece.class, LiteralStrings.strings[142]);
        registerTileEntity(CorridorPiece.class, LiteralStrings.strings[143]);
        registerTileEntity(PieceTypeA.class, LiteralStrings.strings[144]);
        registerTileEntity(HouseComponent.class, LiteralStrings.strings[145]);
        registerTileEntity(PieceTypeB.class, LiteralStrings.strings[146]);
        registerTileEntity(PieceTypeC.class, LiteralStrings.strings[147]);
        registerTileEntity(ColorScheme.class, LiteralStrings.strings[148]);
        registerTileEntity(VillageRoadPiece.class, LiteralStrings.strings[149]);
        registerTileEntity(PieceTypeD.class, LiteralStrings.strings[150]);
        registerTileEntity(PieceTypeE.class, LiteralStrings.strings[151]);
        registerTileEntity(RandomRoomPiece3.class, LiteralStrings.strings[152]);
        WeightedEntries.registerAll();
        StructureGenerator.registerAll();
        // These last three come after the registerAll calls, so they replace any tile entry made
        // earlier under the same name or class.
        registerTileEntity(PathResolver.class, LiteralStrings.strings[76]);
        registerTileEntity(FallbackPiece.class, LiteralStrings.strings[77]);
        registerTileEntity(NetherBridgeCorridor.class, LiteralStrings.strings[78]);
    }

}
