package cn.dortatix.android.promise.core;

/**
 * 带参数无返回值的函数处理器
 *
 * @param <A> 参数类型
 */
public interface PromiseVoidReturnCallback<A> {
    /**
     * The argument is consumed and nothing returns, so outcomes leave only through side effects.
     */
    void call(A arg);
}
