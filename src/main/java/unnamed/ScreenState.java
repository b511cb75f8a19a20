/*
 * Holds a text field, a reader and other references that no method here reads.
 */
package unnamed;

import java.io.Reader;

import javax.swing.JTextField;

public class ScreenState {
   private JTextField textField;
   private StatusTableModel panel;
   private StatusWindow model;
   private int count;
   private OptionsPanel cursor;
   private LayerException view;
   private ArrayDimensionsCallable listener;
   private SpiderLikeMonster renderer;
   private InventoryContainer5 adapter;
   private static Class loadedClass;
   private Reader input;

   public String toString() {
      new StringBuffer().append(StringTable8.strings[785]);
      // throw null raises NullPointerException, so toString never returns and the buffer is
      // discarded.
      throw null;
   }
}
