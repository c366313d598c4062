/*
 * A pending Play services result that reports its Status to listeners when it completes.
 */
package unnamed;

public interface PendingStatus {
    void addStatusListener(StatusListenerBridge listener);
}
