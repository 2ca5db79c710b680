package feedback2;

import Za.c_2;
import Za.f_2;
import feedback.data.FeedbackRepository;

public final class ServiceFactory implements c_2 {
    private final f_2 provider;

    public ServiceFactory(f_2 provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(f_2 provider) {
        return new ServiceFactory(provider);
    }

    /**
     * Static, so callers can build the view model without a factory instance.
     */
    public static FeedbackViewModel newInstance(FeedbackRepository feedbackRepository) {
        return new FeedbackViewModel(feedbackRepository);
    }

    @Override
    public FeedbackViewModel get() {
        // Each call asks the provider again and returns a new view model; no instance is cached.
        return newInstance((FeedbackRepository) this.provider.get());
    }
}
