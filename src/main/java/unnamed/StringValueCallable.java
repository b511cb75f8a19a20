/*
 * A Callable that returns String.valueOf of the stored stack's item, so a null item yields "null".
 */
package unnamed;

import java.util.concurrent.Callable;

public final class
   StringValueCallable
    implements Callable
{
    private
        ItemStack
            owner;
    
    @Override
    public final
    Object
    call()
    {
        return String.valueOf(this.owner.item);
    }
    
    public
        StringValueCallable(
        DrawContext context,
        ItemStack
            stack
    ){
        
        this.owner = stack;
    }
}
