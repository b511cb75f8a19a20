/*
 * Builds an item list from JSON. parseItems walks an array of entries and skips those that are
 * inactive or have no class name. For each remaining entry it downloads a JSON data file and, when
 * the parsed data is not marked visible, an image, then appends the result to an EntryBundle. Both
 * loaders fetch from the HTTP cache base URL through the game client's proxy. On failure they log
 * and return null, which parseItems treats as "skip this entry".
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * loads and parses an item list
 *
 */
public final class ItemListParser
{
    private static String   itemsKey    = "items";
    private static String activeKey = "active";
    private static String   typeKey     = "type";

    private ProtectionEnchantment            itemParsers;
    private BufferWindow       itemImageCache;
    private FloatTag       log;
    private GameObjectType       itemRegistry;
    private String     resourcePath = null;

    
    /**
     * loads a json file from the server
     *
     * @param filename
     */
    private static MapTile loadJson( String filename )
    {
        // The URL is the cache base, a separator string and the bare file name, so filename must
        // be relative to the cache root.
        String resourceUrl = HttpHelper.getCacheUrl() + LiteralStrings.strings[188] + filename;

        try
        {
            GameClient mc = GameClient.getInstance();
            byte[] json = HttpClient.download( resourceUrl, mc.proxy );

            // The charset name comes from the string table; if it is unknown, the constructor
            // throws and the catch below handles it.
            String TempJson = new String( json, StringConstants3.stringTable[360] );

            JsonParser jsonParser = new JsonParser();
            JsonObject jsonTree = ( JsonObject )jsonParser.parse( TempJson );            
			
            ItemMapParser parser = new ItemMapParser();
            return parser.parseObject( jsonTree );
        }
        catch ( Exception e )
        {
            // Any failure in download, decoding, parsing or ItemMapParser, including a top level
            // that is not an object, is logged with the exception class and message and reaches
            // the caller only as null.
            Config2.log( StringTable7.strings[13] + filename + LangStrings.strings[386] + e.getClass().getName() + LangStrings.strings[386] +
                e.getMessage() );

            return null;
        }
    }

    /**
     * loads a picture file from the server
     *
     * @param filename
     */
    private static BufferedImage loadImage( String filename )
    {
        String resourceUrl = HttpHelper.getCacheUrl() + LiteralStrings.strings[188] + filename;

        try
        {
            GameClient mc = GameClient.getInstance();
            byte[] imageData = HttpClient.download( resourceUrl, mc.proxy );

            // ImageIO.read returns null when no reader recognises the bytes, so an unknown format
            // also yields null. Only IOException is caught, so other runtime exceptions propagate
            // to parseItems.
            return ImageIO.read( new ByteArrayInputStream( imageData ) );
        }
        catch ( IOException e )
        {
            Config2.log( StringTable7.strings[12] + filename + LangStrings.strings[386] + e.getClass().getName() + LangStrings.strings[386] +
                e.getMessage() );

            return null;
        }
    }

	/**
	 * parses the item list
	 * @param rootElement
	 * @return
	 * @throws JsonParseException if rootElement is null
	 */
	public final EntryBundle parseItems( JsonElement rootElement )
	{
		// A null root is the only input rejected by exception, and resourcePath is included in the
		// message.
		if ( null == rootElement ) throw new JsonParseException( StringTable7.strings[4] + resourcePath );
			
		JsonObject jsonRoot = ( JsonObject )rootElement;
		EntryBundle itemList = new EntryBundle();

		// JsonObject.get returns null for a missing key, which leaves the bundle untouched; a
		// value that is not an array throws ClassCastException.
		JsonArray itemsArray = ( JsonArray )jsonRoot.get( LangStrings.strings[600] );

		if ( itemsArray != null )
		{
			for ( int i = 0; i < itemsArray.size(); i++ )
			{
				
				JsonObject item = ( JsonObject )itemsArray.get( i );		
				
				// An entry counts as active unless it sets the flag to false.
				boolean active = ConfigOption.getBoolean( item, StringTable7.strings[5], true );
		
				// skip this item
				if (! active ) continue;
		
				// get classname				
				String classname = ConfigOption.getString( item, LiteralStrings.strings[814] );
		
				if ( classname == null )
				{
					Config2.log( StringTable7.strings[6] + resourcePath );
					continue;
				}
		
				// get json file
				String datafile = ConfigOption.getString( item, StringTable7.strings[7] );
		
				if ( datafile == null )
				{
					datafile = StringTable7.strings[8] + classname + StringTable7.strings[9];
				}
				
				MapTile itemData = null;
				
				// A failed load drops only this entry, and the loop moves on to the next one.
				if (( itemData = loadJson( datafile )) == null) continue;
				
				
				// no image data is loaded when this flag is set
				if (! itemData.visible )
				{						
					// get image file
					String imagefile = ConfigOption.getString( item, LangStrings.strings[602] );
													
					if ( imagefile == null )
					{
						// The default image name embeds resourcePath, so the same class name can
						// map to different images for different lists.
						imagefile = StringTable7.strings[8] + classname + StringTable7.strings[10] + resourcePath + LiteralStrings.strings[180];
					}

					BufferedImage imgData = null;
						
					// An image that fails to load drops the whole entry, even though its JSON data
					// loaded.
					if (( imgData = loadImage( imagefile )) == null) continue;

					itemData.image = imgData;
					itemData.topNeighbour = new ResourceLocation( StringTable7.strings[11], imagefile );
				}				
				// add item to list
				itemList.items = (MapTile[]) Config2.append( itemList.items, itemData );
			}
		}
    
		return itemList; 
	} 
	
	/**
	 * resourcePath is used only in error messages and default image names; a null value appears as
	 * "null" in both.
	 */
	public ItemListParser(String resourcePath)
	{
		this.resourcePath = resourcePath;
	}
}
