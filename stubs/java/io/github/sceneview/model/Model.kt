// Stand-in for SceneView (io.github.sceneview, not served here): a model instance is Filament gltfio's
// FilamentInstance.
package io.github.sceneview.model

typealias ModelInstance = com.google.android.filament.gltfio.FilamentInstance
