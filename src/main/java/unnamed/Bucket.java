/*
 * Holds a root category, an item list and a dirty flag.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class Bucket
{
   public BlockCategory root;
   public List items = Lists.newArrayList();
   public boolean dirty;

   public Bucket()
   {
   }
}
