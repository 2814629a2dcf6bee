// Stand-in for CameraX's use case (androidx.camera:camera-core, not served at any version tried; see ImageProxy.kt).
package androidx.camera.core

abstract class UseCase
