/*
 * Maps a park code to the background shown for that park, using a fixed table of codes to remote
 * image URLs with a bundled drawable as the fallback. findBackground does the lookup, wraps a
 * found URL in BackgroundResource.Image and hands back the drawable background for any other code.
 */
package background.images;

import gov.fendabex.mobileapp.R;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import gov.fendabex.mobileapp.common.domain.BackgroundResource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public final class BackgroundImageProvider {
    /**
     * Immutable table built once per provider instance; keys are four-letter lowercase codes, and
     * lookups compare the whole string, so "ZION" or "zion " does not match.
     */
    private final Map backgrounds = MapsKt.mapOf(
            TuplesKt.to("acad", "https://media.example/parks/acad.jpg"),
            TuplesKt.to("alca", "https://media.example/parks/alca.jpg"),
            TuplesKt.to("band", "https://media.example/parks/band.jpg"),
            TuplesKt.to("boha", "https://media.example/parks/boha.jpg"),
            TuplesKt.to("brca", "https://media.example/parks/brca.jpg"),
            TuplesKt.to("calo", "https://media.example/parks/calo.jpg"),
            TuplesKt.to("dena", "https://media.example/parks/dena.jpg"),
            TuplesKt.to("depo", "https://media.example/parks/depo.jpg"),
            TuplesKt.to("drto", "https://media.example/parks/drto.jpg"),
            TuplesKt.to("foma", "https://media.example/parks/foma.jpg"),
            TuplesKt.to("fosu", "https://media.example/parks/fosu.jpg"),
            TuplesKt.to("glac", "https://media.example/parks/glac.jpg"),
            TuplesKt.to("grca", "https://media.example/parks/grca.jpg"),
            TuplesKt.to("guis", "https://media.example/parks/guis.jpg"),
            TuplesKt.to("hafe", "https://media.example/parks/hafe.jpg"),
            TuplesKt.to("seki", "https://media.example/parks/seki.jpg"),
            TuplesKt.to("stli", "https://media.example/parks/stli.jpg"),
            TuplesKt.to("yose", "https://media.example/parks/yose.jpg"),
            TuplesKt.to("romo", "https://media.example/parks/romo.jpg"),
            TuplesKt.to("zion", "https://media.example/parks/zion.jpg"));

    public final BackgroundResource findBackground(String parkCode) throws MalformedURLException {
        String url = (String) backgrounds.get(parkCode);
        // Example: "yose" yields an Image for its URL, while "abcd", which is absent, yields the
        // drawable background; a URL string that new URL cannot parse throws MalformedURLException
        // to the caller.
        return (url != null) ? new BackgroundResource.Image(new URL(url), null) : DrawableBackgroundKt.drawableBackground(R.drawable.background_image_provider_construc);
    }
}
