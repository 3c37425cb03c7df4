/*
 * Callback contract that delivers a Class object through onResult.
 */
package callback;

public interface ClassCallback<T> {
  public void onResult(Class clazz);
}
