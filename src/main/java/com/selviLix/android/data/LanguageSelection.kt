/*
 * Fixed set of app languages, each with a display label written in that language's script.
 */
package com.selviLix.android.data

enum class LanguageSelection(val displayName: String) {
    ENGLISH("English"),
    HINDI("हिंदी"),
    TAMIL("தமிழ்"),
    KANNADA("ಕನ್ನಡ"),
    MARATHI("मराठी"),
    TELUGU("తెలుగు"),
    THAI("แบบไทย")
}
