/*
 * A suspended call waiting for its reply: deliver resumes it on the given dispatcher with the unit
 * value.
 */
package unnamed;

public interface ResponseReceiver {
    void deliver(ResumeDispatcher dispatcher, UnitValue value);
}
