// Stand-in for Play Core's review service interface (the Play Store's IInAppReviewService): type
// argument of ReviewClient's service connector only.
package service;

public interface ReviewService {
}
