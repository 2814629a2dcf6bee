/*
 * Limits what can be typed into an EditText to a character set read from string resources, and
 * sorts form values into Status.Empty, Status.Invalid or Status.Valid. Each filter extension adds
 * a TextWatcher whose afterTextChanged passes the text through replaceInvalidCharacters and writes
 * back only if something was dropped. Every validator returns Empty before any other check, so an
 * empty string is never Invalid, then tests length or a regex against the whole string.
 */
package com.valdevio.bolt.android.utilities

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import com.valdevio.bolt.android.R

/**
 * The allowed set is read from R.string.alpha_numeric_code on every change. Each call adds another
 * watcher, so calling it twice on one field filters twice.
 */
fun EditText.allowOnlyAlphaNumeric(context: Context) {
    addTextChangedListener(object : TextWatcher {
        // setText re-enters this watcher. The inequality check ends the loop once every
        // character is allowed or the text is empty, so disallowed characters are dropped
        // in a single pass.
        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            val allowedCharacters = context.getString(R.string.alpha_numeric_code)
            val filteredText = replaceInvalidCharacters(text, allowedCharacters)
            if (filteredText != text) {
                this@allowOnlyAlphaNumeric.setText(filteredText)
                // setText replaces the whole text, so the caret is moved to the end of the
                // filtered text; removing a character typed mid-text therefore leaves the caret at
                // the end.
                this@allowOnlyAlphaNumeric.setSelection(this@allowOnlyAlphaNumeric.text.length)
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    })
}

/**
 * Works like allowOnlyAlphaNumeric, with the set from R.string.alpha_code, and the setText
 * re-entry stops in the same way.
 */
fun EditText.allowOnlyAlpha(context: Context) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            val allowedCharacters = context.getString(R.string.alpha_code)
            val filteredText = replaceInvalidCharacters(text, allowedCharacters)
            if (filteredText != text) {
                this@allowOnlyAlpha.setText(filteredText)
                this@allowOnlyAlpha.setSelection(this@allowOnlyAlpha.text.length)
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    })
}

/**
 * Works like allowOnlyAlphaNumeric, with the set from R.string.phone_number_code.
 */
fun EditText.setPhoneNumberFilter(context: Context) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            val allowedCharacters = context.getString(R.string.phone_number_code)
            val filteredText = replaceInvalidCharacters(text, allowedCharacters)
            if (filteredText != text) {
                this@setPhoneNumberFilter.setText(filteredText)
                this@setPhoneNumberFilter.setSelection(this@setPhoneNumberFilter.text.length)
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    })
}

/**
 * Runs of Unicode "other symbol" characters are removed anywhere in the text, and every remaining
 * character is checked against allowedChars. For example, "ab#" with an alphanumeric set gives
 * "ab".
 */
fun replaceInvalidCharacters(value: String, allowedChars: String): String {
    // The filter tests single UTF-16 chars, so a character outside the basic plane is checked half
    // by half. For example, "a1-b" with allowed "ab1" gives "a1b".
    return value.replace("\\p{So}+".toRegex(), "").let { text ->
        // Keep only the allowed characters
        text.filter { allowedChars.contains(it) }
    }
}

/**
 * Only the length is checked, not the characters: any 10 characters, such as "98765 4321", are
 * Valid.
 */
fun isValidPhoneNumber(phoneNumber: String): Status {
    if (phoneNumber.isEmpty()) return Status.Empty

    val phoneNum = phoneNumber.length == 10

    if (!phoneNum) return Status.Invalid

    return Status.Valid
}

/**
 * Only the length is checked: 13 characters, such as "+919876543210", are Valid, and the plus sign
 * itself is not required.
 */
fun isValidPhoneNumberWithPlus(phoneNumber: String): Status {
    if (phoneNumber.isEmpty()) return Status.Empty

    val phoneNum = phoneNumber.length == 13

    if (!phoneNum) return Status.Invalid

    return Status.Valid
}

/**
 * Eight or more characters are Valid, with no upper limit; the local val shadows the parameter.
 */
fun isValidReferral(referral: String): Status {
    if (referral.isEmpty()) return Status.Empty

    val referral = referral.length >= 8

    if (!referral) return Status.Invalid

    return Status.Valid
}

fun isValidEmail(email: String): Status {
    if (email.isEmpty()) return Status.Empty

    // matches() requires the whole string to fit the pattern, so leading or trailing spaces make
    // it Invalid.
    val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    if (!isEmailValid) return Status.Invalid

    return Status.Valid
}

fun isValidAccountNumber(accountNumber: String): Status {
    if (accountNumber.isEmpty()) return Status.Empty
    // Both ends are inclusive: 7 characters are Invalid, 8 and 18 are Valid, 19 are Invalid.
    val isAccountNumberValid = accountNumber.length in 8..18

    return if (isAccountNumberValid) Status.Valid else Status.Invalid
}

fun isValidIFSC(ifsc: String): Status {
    if (ifsc.isEmpty()) return Status.Empty

    // Eleven characters: four uppercase letters, a literal zero, then six uppercase letters or
    // digits, e.g. "ABCD0123456". Lowercase input is Invalid.
    val isValidIFSC = ifsc.matches("^[A-Z]{4}0[A-Z0-9]{6}$".toRegex())

    return if (isValidIFSC) Status.Valid else Status.Invalid
}

fun isValidPinCode(pinCode: String): Status {
    if (pinCode.isEmpty()) return Status.Empty

    // Six digits whose first is 1-9, with at most one whitespace after the third digit: "123456"
    // and "123 456" are Valid, "023456" is Invalid.
    val isValid = pinCode.matches("^[1-9]{1}[0-9]{2}\\s{0,1}[0-9]{3}$".toRegex())

    return if (isValid) Status.Valid else Status.Invalid
}

fun isValidPanNumber(panNumber: String): Status {
    if (panNumber.isEmpty()) return Status.Empty

    // Ten characters, five uppercase letters, four digits, one uppercase letter, e.g.
    // "ABCDE1234F".
    val isValid = panNumber.matches("^[A-Z]{5}[0-9]{4}[A-Z]{1}$".toRegex())

    return if (isValid) Status.Valid else Status.Invalid
}

fun isValidAadhaarNumber(aadhaarNumber: String): Status {
    if (aadhaarNumber.isEmpty()) return Status.Empty

    // Twelve digits whose first is 2-9, with no separators between the groups: "234512345678" is
    // Valid, "2345 1234 5678" is Invalid.
    val isValid = aadhaarNumber.matches("^[2-9][0-9]{3}[0-9]{4}[0-9]{4}$".toRegex())

    return if (isValid) Status.Valid else Status.Invalid
}

fun isValidGstNumber(gstNumber: String): Status {
    if (gstNumber.isEmpty()) return Status.Empty

    // Fifteen characters: two digits, five letters, four digits, a letter, a 1-9 or letter, a
    // literal Z, then a letter or digit, e.g. "12ABCDE1234F1Z5".
    val isValid = gstNumber.matches("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$".toRegex())

    return if (isValid) Status.Valid else Status.Invalid
}
