/*
 * Creates Filament IBL prefiltering objects on first use and turns a skybox texture into a
 * prefiltered specular texture. The context is built lazily from the engine. The cubemap converter
 * and the specular filter are both built on that context, so creating either one creates the
 * context first. destroy releases the filter, then the converter, then the context.
 */
package render.environment

import com.google.android.filament.Engine
import com.google.android.filament.Texture
import com.google.android.filament.utils.IBLPrefilterContext

class IblPrefilterManager(engine: Engine) {

    private val prefilterContext: Lazy<IBLPrefilterContext> = lazy { createPrefilterContext(engine) }
    private val equirectangularToCubemap: Lazy<IBLPrefilterContext.EquirectangularToCubemap> = lazy { createEquirectangularToCubemap() }
    private val specularFilter: Lazy<IBLPrefilterContext.SpecularFilter> = lazy { createSpecularFilter() }

    fun getPrefilterContext(): IBLPrefilterContext {
        return prefilterContext.value
    }

    private fun getEquirectangularToCubemap(): IBLPrefilterContext.EquirectangularToCubemap {
        return equirectangularToCubemap.value
    }

    private fun getSpecularFilter(): IBLPrefilterContext.SpecularFilter {
        return specularFilter.value
    }

    private fun createPrefilterContext(engine: Engine): IBLPrefilterContext {
        return IBLPrefilterContext(engine)
    }

    private fun createEquirectangularToCubemap(): IBLPrefilterContext.EquirectangularToCubemap {
        return IBLPrefilterContext.EquirectangularToCubemap(getPrefilterContext())
    }

    private fun createSpecularFilter(): IBLPrefilterContext.SpecularFilter {
        return IBLPrefilterContext.SpecularFilter(getPrefilterContext())
    }

    fun prefilter(skybox: Texture): Texture {
        // The first call creates the context and then the filter before running it.
        return getSpecularFilter().run(skybox)
    }

    /**
     * Each getter forces its lazy value, so any object not yet used is created here and then
     * destroyed. Each step has its own runCatching, so one failure does not skip the rest.
     */
    fun destroy() {
        runCatching {
            getSpecularFilter().destroy()
        }
        runCatching {
            getEquirectangularToCubemap().destroy()
        }
        runCatching {
            getPrefilterContext().destroy()
        }
    }
}
