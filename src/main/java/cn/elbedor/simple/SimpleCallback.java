/*
 * Callback type with data-free start and complete hooks and a typed onNext result.
 */
package cn.elbedor.simple;

/**
 * 请求回调
 * 
 */
public interface SimpleCallback<T> {
	
	public void onStart();
	
	public void onNext(T result);
	
	public void onComplete();
	
}
