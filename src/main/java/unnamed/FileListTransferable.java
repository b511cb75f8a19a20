/*
 * Wraps a caller-supplied list as transfer data offered only in the Java file list flavor; the
 * list is kept as given and handed back unchanged.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.List;

public final class FileListTransferable implements Transferable
{
	private PassiveCreature 		fileListData;
	private StringMatchFilter 	dragContext;
	private List 			files;
	private PlaceholderResult 		dragSource;
	@Override
	public final DataFlavor[] getTransferDataFlavors()
	{
		return new DataFlavor[]{DataFlavor.javaFileListFlavor};
	}

	public FileListTransferable(List files)
	{
		this.files = files;
	}

	@Override
	public final boolean isDataFlavorSupported(DataFlavor flavor)
	{
		return DataFlavor.javaFileListFlavor.equals(flavor);
	}

	@Override
	public final Object getTransferData(DataFlavor flavor)
	{
		return files;
	}
}
