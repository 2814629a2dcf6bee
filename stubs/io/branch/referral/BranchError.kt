// Stand-in for Branch's error (see Branch.kt).
package io.branch.referral

class BranchError(val message: String)
