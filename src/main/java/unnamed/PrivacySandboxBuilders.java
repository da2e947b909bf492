/*
 * Static helpers that create and configure platform ad-services request builders, plus one
 * job-scheduler namespace lookup. Each setter helper returns what the builder's setter returns, so
 * calls can be chained, and the four that set start, end, domain URIs and origin URIs always pass
 * null.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.CustomAudienceManager;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobScheduler;

public abstract class PrivacySandboxBuilders {
    public static DeletionRequest.Builder setStartTime(DeletionRequest.Builder builder) {
        return builder.setStart(null);
    }

    public static DeletionRequest.Builder setEndTime(DeletionRequest.Builder builder) {
        return builder.setEnd(null);
    }

    public static DeletionRequest.Builder setDomainUris(DeletionRequest.Builder builder) {
        return builder.setDomainUris(null);
    }

    public static DeletionRequest.Builder setOriginUris(DeletionRequest.Builder builder) {
        return builder.setOriginUris(null);
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static CustomAudienceManager getCustomAudienceManager() {
        return CustomAudienceManager.get(null);
    }

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static DeletionRequest.Builder setDeletionMode(DeletionRequest.Builder builder) {
        // DELETION_MODE_ALL is fixed here; callers cannot choose another mode through this helper.
        return builder.setDeletionMode(DeletionRequest.DELETION_MODE_ALL);
    }

    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static JobScheduler getNamespacedJobScheduler(JobScheduler jobScheduler) {
        // Returns a scheduler whose jobs live in the given namespace, kept apart from jobs
        // scheduled through the default scheduler.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static void createLeaveAudienceRequestBuilder() {
        new LeaveCustomAudienceRequest.Builder();
    }

    public static DeletionRequest.Builder setMatchBehavior(DeletionRequest.Builder builder) {
        // MATCH_BEHAVIOR_DELETE is fixed too, so the origins and domains set on the request mark
        // what gets deleted rather than what is kept.
        return builder.setMatchBehavior(DeletionRequest.MATCH_BEHAVIOR_DELETE);
    }

    public static void createJoinAudienceRequestBuilder() {
        new JoinCustomAudienceRequest.Builder();
    }
}
