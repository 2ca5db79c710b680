/*
 * Builds TopicSyncer objects for Dagger. The factory keeps one provider for the network API and
 * one for the topics DAO, and get() takes a value from each and passes both to the constructor
 * through newInstance.
 */
package app.topics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.dao.TopicsDao;
import app.network.NpsApi;

public final class TopicSyncer_Factory implements Factory<TopicSyncer> {
  private final Provider<NpsApi> networkServiceProvider;

  private final Provider<TopicsDao> topicsDaoProvider;

  public TopicSyncer_Factory(Provider<NpsApi> networkServiceProvider,
      Provider<TopicsDao> topicsDaoProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.topicsDaoProvider = topicsDaoProvider;
  }

  @Override
  public TopicSyncer get() {
    // Both providers are asked again on every call, so each get returns a new TopicSyncer.
    return newInstance(networkServiceProvider.get(), topicsDaoProvider.get());
  }

  public static TopicSyncer_Factory create(Provider<NpsApi> networkServiceProvider,
      Provider<TopicsDao> topicsDaoProvider) {
    return new TopicSyncer_Factory(networkServiceProvider, topicsDaoProvider);
  }

  public static TopicSyncer newInstance(NpsApi networkService, TopicsDao topicsDao) {
    return new TopicSyncer(networkService, topicsDao);
  }
}
