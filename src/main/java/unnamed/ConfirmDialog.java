/*
 * A dialog created with no owner frame.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.Frame;

public final class ConfirmDialog extends Dialog
{
	
	public ConfirmDialog()
	{
		super((Frame) null);
	}
}
