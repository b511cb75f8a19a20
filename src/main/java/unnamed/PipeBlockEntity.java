/*
 * Declares three private fields on top of ExpressionParser2 and adds no methods.
 */
package unnamed;

public final class PipeBlockEntity extends ExpressionParser2 {

	private CheckBoxWidget fluidTank;
	private InventoryContainer5 pipeNetwork;
	private EmptyHandler itemBuffer;
}
