/*
 * Groups a scene's indirect light, skybox and spherical harmonics, each of which may be null.
 */
package render.environment

import com.google.android.filament.IndirectLight
import com.google.android.filament.Skybox

data class Environment2(
	val indirectLight: IndirectLight?,
	val skybox: Skybox?,
	val sphericalHarmonics: List<*>?
) {
	/**
	 * Labels the output "Environment", not the class name.
	 */
	override fun toString(): String =
		"Environment(indirectLight=$indirectLight, skybox=$skybox, sphericalHarmonics=$sphericalHarmonics)"
}
