// Stand-in for Firebase's base exception (com.google.firebase:firebase-common; see ktx/Firebase.kt).
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)
