// Stand-in for Branch's content object (see ../referral/Branch.kt).
package io.branch.indexing

import io.branch.referral.util.ContentMetadata

class BranchUniversalObject(val title: String, val canonicalIdentifier: String, val contentMetadata: ContentMetadata)
