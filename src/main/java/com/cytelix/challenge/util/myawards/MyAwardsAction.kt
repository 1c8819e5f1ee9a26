/*
 * Lists the three share targets offered on the awards screen.
 */
package com.cytelix.challenge.util.myawards

enum class MyAwardsAction {
    SHARE_ON_FACEBOOK,
    SHARE_ON_INSTAGRAM,
    SHARE_ON_TWITTER
}
