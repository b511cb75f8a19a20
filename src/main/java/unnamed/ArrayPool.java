package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;

public final class ArrayPool
{
  private Class componentType = null;
  private int maxPoolSize = 0;
  private ArrayDeque pool = new ArrayDeque();
  
  public final synchronized Object acquire(int paramInt)
  {
    Object localObject = this.pool.pollLast();
    // The newest pooled array is reused only if it has at least max(requested size, 8000) elements.
    // Otherwise it is dropped and a new array of that length is made.
    int i = Math.max(paramInt, 8000);
    if ((localObject == null) || (Array.getLength(localObject) < i)) {
      localObject = Array.newInstance(this.componentType, i);
    }
    return localObject;
  }
  
  public final synchronized void release(Object paramObject) {
    if (paramObject == null) {
      return;
    }
    Class localClass = paramObject.getClass();
    // The component type must match exactly, primitive or reference.
    if (localClass.getComponentType() != this.componentType) {
      throw new IllegalArgumentException(StringConstants.strings[903]);
    }
    // Once maxPoolSize arrays are held, further released arrays are dropped.
    if (this.pool.size() < this.maxPoolSize) {
      this.pool.add(paramObject);
    }
  }
  
  public ArrayPool(Class paramClass, int paramInt) {
    this.componentType = paramClass;
    this.maxPoolSize = paramInt;
  }
}
