// Stand-in for Play Core's remote requestInAppReview call, run by the service connector. Without a
// Play Store review service it fails the request as "not installed".
package review;

import support.TaskSource;

public class RequestReviewRunnable implements Runnable {
    public final TaskSource resultSource;

    public RequestReviewRunnable(ReviewClient client, TaskSource connectionSource, TaskSource resultSource) {
        this.resultSource = resultSource;
    }

    @Override
    public void run() {
        resultSource.task.fail(new ReviewUnavailableException());
    }
}
