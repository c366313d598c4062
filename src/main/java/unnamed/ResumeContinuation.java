/*
 * Holds the state of a suspended dispatcher call, namely owner, state machine, result and label,
 * and on resume re-enters the dispatcher's resume with this same object.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public SavedState continuationOwner;
    public Suspender stateMachine;
    public Object result;
    public int label;
    public final Suspender dispatcher;

    public ResumeContinuation(Suspender dispatcher, ContinuationBase completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before handing control back to the dispatcher.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.resume(this);
    }
}
