/*
 * Dagger factory for FeedbackViewModel: get() pulls a FeedbackRepository from the stored Provider,
 * casts it, and constructs a new view model through newInstance; the cast throws
 * ClassCastException if the provider yields another type.
 */
package feedback2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import feedback.data.FeedbackRepository;

public final class ServiceFactory implements Factory {
    private final Provider provider;

    public ServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider provider) {
        return new ServiceFactory(provider);
    }

    public static FeedbackViewModel newInstance(FeedbackRepository feedbackRepository) {
        return new FeedbackViewModel(feedbackRepository);
    }

    @Override
    public FeedbackViewModel get() {
        return newInstance((FeedbackRepository) this.provider.get());
    }
}
