/*
 * Fragment that shows a help layout through data binding, with a back button that calls the base
 * class's goBack.
 */
package app.cast.client.ui.screen.main.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cast.client.layout.databinding.FragmentHelpBinding
import app.cast.client.ui.screen.base.BaseFragment
import com.jidouauto.projection.sender.R

class HelpFragment : BaseFragment() {
    /**
     * Assigned only in onCreateContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:FragmentHelpBinding

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, so the root is returned to the caller rather than
        // added to container here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help,container,false)
        binding.backButton.setOnClickListener {
            goBack()
        }
        val view = binding.root
        // keep touches from reaching the views underneath
        view.setOnTouchListener(this)
        return view
    }
}
