// Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth.kt).
package com.google.firebase.auth

class FirebaseUser
