/*
 * Holds the values of one named shader uniform in a direct int or float buffer, chosen by its type
 * code. The setters overwrite the start of the buffer and set dirty. parseType maps a type name to
 * the code the constructor takes, and -1 when no name matches. Float setters need a code above 3
 * and setIntsPartial a code of 3 or less, since the other buffer is null.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.vecmath.Matrix4f;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;

public class UniformBuffer {
   public int size;
   public FloatBuffer floatBuffer;
   public int label;
   private ShaderEffect effect;
   public static Logger logger = LogManager.getLogger();
   public int componentCount;
   /**
    * Set by every setter and by the constructor, so a new uniform starts marked as changed.
    */
   public boolean dirty;
   public String uniformName;
   public IntBuffer intBuffer;

   public static int parseType(String typeName) {
      // Only five names are recognized; any other string leaves -1.
      byte type = -1;
      if (typeName.equals(StringTable7.strings[525])) {
         type = 0;
      } else if (typeName.equals(StringTable7.strings[526])) {
         type = 4;
      } else if (typeName.startsWith(StringTable7.strings[527])) {
         if (typeName.endsWith(StringTable7.strings[528])) {
            type = 8;
         } else if (typeName.endsWith(StringTable7.strings[529])) {
            type = 9;
         } else if (typeName.endsWith(StringTable7.strings[530])) {
            type = 10;
         }
      }

      return type;
   }

   public void setVec2(float x, float y) {
      this.floatBuffer.position(0);
      // Absolute puts leave position at 0 and the limit untouched, so entries beyond the first two
      // keep what they held.
      this.floatBuffer.put(0, x);
      this.floatBuffer.put(1, y);
      this.dirty = true;
   }

   public void setMatrix(Matrix4f matrix) {
      // Copies row by row, m00 to m03 first, into indexes 0 to 15, so the buffer must hold at
      // least 16 floats.
      this.setMatrixValues(matrix.m00, matrix.m01, matrix.m02, matrix.m03, matrix.m10, matrix.m11, matrix.m12, matrix.m13, matrix.m20, matrix.m21, matrix.m22, matrix.m23, matrix.m30, matrix.m31, matrix.m32, matrix.m33);
   }

   public void setVec4(float x, float y, float z, float w) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(x);
      this.floatBuffer.put(y);
      this.floatBuffer.put(z);
      this.floatBuffer.put(w);
      // Relative puts move position to 4; flip resets it to 0 and also sets the limit to 4, unlike
      // the absolute-index setters.
      this.floatBuffer.flip();
      this.dirty = true;
   }

   public void setMatrixValues(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(0, m00);
      this.floatBuffer.put(1, m01);
      this.floatBuffer.put(2, m02);
      this.floatBuffer.put(3, m03);
      this.floatBuffer.put(4, m10);
      this.floatBuffer.put(5, m11);
      this.floatBuffer.put(6, m12);
      this.floatBuffer.put(7, m13);
      this.floatBuffer.put(8, m20);
      this.floatBuffer.put(9, m21);
      this.floatBuffer.put(10, m22);
      this.floatBuffer.put(11, m23);
      this.floatBuffer.put(12, m30);
      this.floatBuffer.put(13, m31);
      this.floatBuffer.put(14, m32);
      this.floatBuffer.put(15, m33);
      this.dirty = true;
   }

   public void setIntsPartial(int x, int y, int z, int w) {
      this.intBuffer.position(0);
      // The code sets how many ints are written: code 0 writes x only, 1 adds y, 2 adds z and 3
      // writes all four.
      if (this.componentCount >= 0) {
         this.intBuffer.put(0, x);
      }

      if (this.componentCount > 0) {
         this.intBuffer.put(1, y);
      }

      if (this.componentCount >= 2) {
         this.intBuffer.put(2, z);
      }

      if (this.componentCount >= 3) {
         this.intBuffer.put(3, w);
      }

      this.dirty = true;
   }

   // the two-int form that the layout's offsets use
   public void setInts(int x, int y) {
      // z and w are passed as 0 and reach the buffer only for codes 2 and 3.
      this.setIntsPartial(x, y, 0, 0);
   }

   public void setVec4Partial(float x, float y, float z, float w) {
      this.floatBuffer.position(0);
      // Float codes start at 4, so code 4 writes x only and code 7 or above writes all four.
      if (this.componentCount >= 4) {
         this.floatBuffer.put(0, x);
      }

      if (this.componentCount >= 5) {
         this.floatBuffer.put(1, y);
      }

      if (this.componentCount >= 6) {
         this.floatBuffer.put(2, z);
      }

      if (this.componentCount >= 7) {
         this.floatBuffer.put(3, w);
      }

      this.dirty = true;
   }

   public UniformBuffer(String name, int type, int count, ShaderEffect effect) {
      super();
      this.uniformName = name;
      this.size = count;
      this.componentCount = type;
      this.effect = effect;
      // Integer types use an int buffer, all others a float buffer
      if (type <= 3) {
         this.intBuffer = BufferUtils.createIntBuffer(count);
         this.floatBuffer = null;
      } else {
         this.intBuffer = null;
         this.floatBuffer = BufferUtils.createFloatBuffer(count);
      }

      this.label = -1;
      this.dirty = true;
   }

   public void setFloats(float[] values) {
      // Too short an array logs a warning and leaves the buffer unchanged; an array longer than
      // the room up to the limit makes put throw BufferOverflowException.
      if (values.length < this.size) {
         logger.warn(StringTable7.strings[531] + this.size + LiteralStrings.strings[449] + values.length + StringTable7.strings[532]);
      } else {
         this.floatBuffer.position(0);
         this.floatBuffer.put(values);
         // Leaves position at 0, as the other setters do.
         this.floatBuffer.position(0);
         this.dirty = true;
      }

   }

   // a single float, under the name that the screens call
   public void setMatrix(float value) {
      this.setFloat1(value);
   }

   public void setFloat1(float value) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(0, value);
      this.dirty = true;
   }

   public void setVec3(float x, float y, float z) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(0, x);
      this.floatBuffer.put(1, y);
      this.floatBuffer.put(2, z);
      this.dirty = true;
   }
}
