/*
 * OKHttpHelper calls exactly one of these per async request, on the main thread.
 */
package cn.brimetec.chat.kit.net;

/**
 * Result of an HTTP call, delivered on the main thread.
 */
public abstract class SimpleCallback<T> {

    public abstract void onUiSuccess(T t);

    public abstract void onUiFailure(int code, String msg);
}
