package com.cytelix.challenge.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window

/**
 * Base dialog class
 *
 * @property context the calling activity
 * @constructor inicializes the dialog
 */
open class BaseDialog(context: Context): Dialog(context){
    /**
     * requestWindowFeature must run before any content is set, so subclasses should call
     * super.onCreate before setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature( Window.FEATURE_NO_TITLE);
    }
}
