// Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx). The served Firebase
// libraries need a FirebaseApp configured from Google services and pull a dependency tree that clashes with this
// build's androidx versions, so the Firebase services the app calls are plain stand-ins here.
package com.google.firebase.ktx

object Firebase
