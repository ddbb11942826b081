/*
 * Running a task hands the task itself to UdiRetryDispatcher.scheduleRetry, so overrides that call
 * super still get scheduled.
 */
package app.udi;

import app.udi.retry.UdiRetryDispatcher;

public class UdiTask {
    public void invoke(){
        UdiRetryDispatcher.scheduleRetry(this);
    }
}
