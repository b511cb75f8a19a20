/*
 * BaseRecord subclass that holds six private references and has no methods.
 */
package unnamed;

public final class RecordHolder extends BaseRecord {
	
	private ExpirableEntry expirable;
	private ResourceLocator locator;
	private AmbientFlyer flyer;
	private NameList nameList;
	private StorageChest chest;
	private ByteTag byteTag;
}
