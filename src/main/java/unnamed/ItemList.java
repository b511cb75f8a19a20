/*
 * Keeps ItemListEntry objects in insertion order, gives read access by index, and joins them into
 * one framed text.
 */
package unnamed;

import java.util.LinkedList;

public final class ItemList
{
    private LinkedList items = new LinkedList();
    private SlotHandler slotHandler;
    
    public final ItemListEntry getItem(int index)
    {
        // Casts each stored element to ItemListEntry. An index outside 0 to size() - 1 throws
        // IndexOutOfBoundsException from LinkedList.get.
        return (ItemListEntry)this.items.get(index);
    }
    
    public final int size()
    {
        return this.items.size();
    }
        
    public final String toString()
    {
    	StringBuffer stringbuffer = new StringBuffer(100);
    	stringbuffer.append(StringConstants3.stringTable[1017]);
    	stringbuffer.append(ConstantStrings.stringPool[411]);
    	stringbuffer.append(ConstantStrings.stringPool[412]);
    	stringbuffer.append(ConstantStrings.stringPool[413]);
    	stringbuffer.append(ConstantStrings.stringPool[414]);

        // An empty list gets one fixed placeholder string instead of the loop. Otherwise every
        // entry, including the last, is followed by the same separator.
        if (this.size() > 0)
        {
            for (int i = 0; i < this.size(); ++i)
            {
            	// Each get walks the linked list from its nearer end, so the loop does more work
            	// as the list grows.
            	ItemListEntry entry = this.getItem(i);
            	stringbuffer.append(entry.toString());
            	stringbuffer.append(StringConstants3.stringTable[554]);
            }
        }
        else
        {
        	stringbuffer.append(ConstantStrings.stringPool[415]);
        }

        // Closes with the same two strings that open the text.
        stringbuffer.append(StringConstants3.stringTable[1017]);
    	stringbuffer.append(ConstantStrings.stringPool[411]);
        return stringbuffer.toString();
    }
}
