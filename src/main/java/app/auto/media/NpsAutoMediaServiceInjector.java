/*
 * Member-injection helpers for NpsAutoMediaService. Each static method writes one dependency
 * straight into a field of the given service, with no checks and no return value. Nothing here
 * fixes the order of calls, and each field stays unset until its matching method runs.
 */
package app.auto.media;

import app.auto.media2.AudioFocusController;
import app.auto.media2.BrowsableItemBuilder;
import app.auto.media2.NearbyToursFlowProvider;

import app.asset.reader.StopLocator;
import app.asset.reader.TourMediaItemMapper;
import app.audio.proximity.AudioStopProximityChecker;
import podcast.media.PodcastMediaItemFactory;

import gov.fendabex.mobileapp.auto.data.podcasts.AutoPodcastsRepository;
import gov.fendabex.mobileapp.auto.data.tours.AutoToursRepository;
import gov.fendabex.mobileapp.auto.presentation.AutoMediaServiceTracking;
import gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService;

public abstract class NpsAutoMediaServiceInjector {
    /**
     * Fills audioFocusProvider with the AudioFocusController.
     */
    public static void injectPlaybackSession(NpsAutoMediaService npsAutoMediaService, AudioFocusController audioFocusController) {
        npsAutoMediaService.audioFocusProvider = audioFocusController;
    }

    public static void injectPresenter(NpsAutoMediaService npsAutoMediaService, AutoMediaServiceTracking presenter) {
        npsAutoMediaService.autoMediaServiceTracking = presenter;
    }

    public static void injectPodcastsRepository(NpsAutoMediaService npsAutoMediaService, AutoPodcastsRepository autoPodcastsRepository) {
        npsAutoMediaService.autoPodcastsRepository = autoPodcastsRepository;
    }

    /**
     * Fills autoTabMenuProvider with the BrowsableItemBuilder.
     */
    public static void injectPlaybackCallback(NpsAutoMediaService npsAutoMediaService, BrowsableItemBuilder browseMediaItemsProvider) {
        npsAutoMediaService.autoTabMenuProvider = browseMediaItemsProvider;
    }

    public static void injectToursRepository(NpsAutoMediaService npsAutoMediaService, AutoToursRepository autoToursRepository) {
        npsAutoMediaService.autoToursRepository = autoToursRepository;
    }

    /**
     * Fills autoplayTourStopMapper with the StopLocator.
     */
    public static void injectDataSource(NpsAutoMediaService npsAutoMediaService, StopLocator audioTourPlayer) {
        npsAutoMediaService.autoplayTourStopMapper = audioTourPlayer;
    }

    /**
     * Fills nearbyStopObserver with the AudioStopProximityChecker.
     */
    public static void injectQueue(NpsAutoMediaService npsAutoMediaService, AudioStopProximityChecker audioTourQueue) {
        npsAutoMediaService.nearbyStopObserver = audioTourQueue;
    }

    /**
     * Fills nearbyToursProvider with the NearbyToursFlowProvider.
     */
    public static void injectSessionState(NpsAutoMediaService npsAutoMediaService, NearbyToursFlowProvider autoAudioTourSessionState) {
        npsAutoMediaService.nearbyToursProvider = autoAudioTourSessionState;
    }

    /**
     * Fills podcastsMediaItemMapper with the PodcastMediaItemFactory.
     */
    public static void injectMediaBrowser(NpsAutoMediaService npsAutoMediaService, PodcastMediaItemFactory podcastMediaItemProvider) {
        npsAutoMediaService.podcastsMediaItemMapper = podcastMediaItemProvider;
    }

    /**
     * Fills toursMediaItemMapper with the TourMediaItemMapper.
     */
    public static void injectPlayerControls(NpsAutoMediaService npsAutoMediaService, TourMediaItemMapper tourMediaItemProvider) {
        npsAutoMediaService.toursMediaItemMapper = tourMediaItemProvider;
    }
}
