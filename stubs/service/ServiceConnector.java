// Stand-in for Play Core's service connection manager: runs remote calls against the Play Store's
// bound service T. Never built here, since no Play Store is installed (ReviewClient).
package service;

import review.RequestReviewRunnable;

public interface ServiceConnector<T> {
    void execute(RequestReviewRunnable call);
}
