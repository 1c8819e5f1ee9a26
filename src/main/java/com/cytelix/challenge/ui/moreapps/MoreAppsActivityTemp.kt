package com.cytelix.challenge.ui.moreapps
// TEMPORARY stand-in until ui/moreapps/MoreAppsActivity.kt compiles; delete then
class MoreAppsActivity : androidx.appcompat.app.AppCompatActivity()
