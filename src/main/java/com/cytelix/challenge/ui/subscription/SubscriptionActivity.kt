package com.cytelix.challenge.ui.subscription
// TEMPORARY, not to commit
class SubscriptionActivity : androidx.appcompat.app.AppCompatActivity() { companion object { fun startIntro(a: android.app.Activity) {} } }
