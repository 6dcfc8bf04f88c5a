package app.cast.client.ui.screen.main.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cast.client.ui.screen.base.BaseFragment
import com.jidouauto.projection.sender.R

/** The about page that the settings screen opens over itself. */
class AboutPageFragment : BaseFragment() {
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        view.findViewById<View>(R.id.back_button).setOnClickListener { goBack() }
        view.setOnTouchListener(this)
        return view
    }
}
