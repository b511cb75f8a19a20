/*
 * Callback pair that receives either a finished resource entry or the exception.
 */
package unnamed;

public interface ResultListener {
   void onSuccess(ResourceEntry2 entry);

   void onError(Exception error);
}
