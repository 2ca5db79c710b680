package gov.fendabex.mobileapp.feature.entrance.domain.model

import androidx.compose.runtime.Immutable

/**
 * A sealed interface to represent text that can be either a resource 
 * or a simple String.
 */
@Immutable
sealed interface StringResource {
    /**
     * Each variant wraps one value; held as StringResource, it is boxed.
     */
    @JvmInline
    value class Simple(val text: String) : StringResource
    
    @JvmInline
    value class Resource(val id: Int) : StringResource
}
