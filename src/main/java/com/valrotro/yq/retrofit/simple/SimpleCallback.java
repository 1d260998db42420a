/*
 * Three-step callback for typed results: start, each next value, then completion.
 */
package com.valrotro.yq.retrofit.simple;

public interface SimpleCallback<T> {
    void onStart();
    void onNext(T t);
    void onComplete();
}
