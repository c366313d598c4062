/*
 * A step of a suspended computation: invokeSuspend takes the result it waited for and carries on,
 * and completion is the continuation waiting on this one.
 */
package unnamed;

public abstract class ContinuationBase {
    public final ContinuationBase completion;

    protected ContinuationBase(ContinuationBase completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
