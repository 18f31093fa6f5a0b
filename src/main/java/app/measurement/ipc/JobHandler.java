/*
 * Declares hooks to handle an intent, check a job by id, and finish a job with a reschedule
 * choice.
 */
package app.measurement.ipc;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {
	void handleIntent(Intent intent);

	boolean isJobRunning(int jobId);

	void finishJob(JobParameters params, boolean reschedule);
}
