/*
 * A CustomDialog whose title and body come from string resources, using dialog_game_message unless
 * another layout is given. onCreate calls super first so the content view is set before the text
 * views are looked up. Any layout passed in must contain gameMessageTitleText and
 * gameMessageBodyText, because setText is called on them without null checks.
 */
package com.lanvoto.roforewards.ui.common

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView

import com.brasalor.LanvoTo4.R

class GameMessageDialog : CustomDialog {
    val titleResId: Int
    val bodyResId: Int

    constructor(context: Context, titleResId: Int, bodyResId: Int, onClickListener: DialogInterface.OnClickListener, layoutResId: Int = R.layout.dialog_game_message)
            : super(context, layoutResId, onClickListener) {
        this.titleResId = titleResId
        this.bodyResId = bodyResId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = findViewById<TextView>(R.id.gameMessageTitleText)
        title.setText(titleResId)
        val body = findViewById<TextView>(R.id.gameMessageBodyText)
        body.setText(bodyResId)
    }
}
