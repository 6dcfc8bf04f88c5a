package app.cast.client.ui.screen.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A page shown over its screen: it takes the touches and goes back by hiding itself. */
abstract class BaseFragment : Fragment(), View.OnTouchListener {
    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        onCreateContentView(inflater, container, savedInstanceState)

    fun goBack() {
        parentFragmentManager.beginTransaction().hide(this).commit()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent) = true
}
