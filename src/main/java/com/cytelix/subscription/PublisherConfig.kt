package com.cytelix.subscription

/**
 * The service account that checks shared subscriptions on the publisher's side. The key file is
 * only named here, never read.
 */
data class PublisherConfig(val serviceAccountId: String, val p12FilePath: String)
