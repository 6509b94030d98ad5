/*
 * Generic callback that receives any number of values of one type.
 */
package ctv.com.lichviet.base;

public interface CallbackHandler<T> {
    void onCallback(T... ts);
}
