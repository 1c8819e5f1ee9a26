package com.cytelix.challenge.mvp

/**
 * The interface for all the views that forced through MVP structure
 */
interface BaseView {

}
