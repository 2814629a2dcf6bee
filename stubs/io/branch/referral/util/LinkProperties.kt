// Stand-in for Branch's link properties (see ../Branch.kt).
package io.branch.referral.util

class LinkProperties(val channel: String, val controlParams: HashMap<String, String>)
