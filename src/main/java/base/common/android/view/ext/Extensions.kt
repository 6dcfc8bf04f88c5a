@file:JvmName("Extensions")

package base.common.android.view.ext

import android.os.Handler
import android.os.Looper
import android.view.View

/** Binds a (View) -> Unit action as the view's click listener. */
fun View.launchOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun Looper.createHandler() = Handler(this)
