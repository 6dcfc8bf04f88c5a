package com.app.client.android.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mmkv.MMKV

/** Common base of the app's screens: the key-value store is ready before any screen reads it. */
open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        MMKV.initialize(this)
        super.onCreate(savedInstanceState)
    }
}
