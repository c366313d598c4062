/*
 * The stored description of one piece of work: its id, worker class, state, input and output,
 * timing, constraints, backoff and whether it runs expedited. State 1 is enqueued; backoff and
 * out-of-quota policies use 1 for their defaults (exponential backoff, run as non-expedited).
 */
package unnamed;

public final class JobSpec {
    public String id;
    public String workerClassName;
    public String inputMergerClassName;
    public int state = 1;
    public JobData input = JobData.EMPTY;
    public JobData output = JobData.EMPTY;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public JobConstraints constraints = JobConstraints.NONE;
    public int runAttemptCount;
    public int backoffPolicy = 1;
    public long backoffDelayDuration = 30000L;
    public long lastEnqueueTime;
    public long minimumRetentionDuration;
    public long scheduleRequestedAt = -1L;
    public boolean expedited;
    public int outOfQuotaPolicy = 1;

    public JobSpec() {
    }

    public JobSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
