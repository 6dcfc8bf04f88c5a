/*
 * Handles clicks in SettingActivity, with kind choosing the action. Kind 0 goes back and kind 1
 * does nothing. Kinds 2 and 3 put the primary or the secondary fragment on screen in the
 * root_frame container. A fragment is added on its first click and only shown on later clicks,
 * with isAdded telling the two cases apart. Kinds outside 0 to 3 throw.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import com.jidouauto.projection.sender.R;
import com.cyvivik.android.zlink.rainbow.features.view.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((SettingActivity) this.target).onBackPressed();
        } else if (i == 1) {
            // Checking for updates has nothing to do in this build.
        } else if (i == 2) {
            // add the fragment to the root frame on first use, otherwise show the existing one
            if (!((SettingActivity) this.target).primaryFragment.isAdded()) {
                // commit only schedules the add. executePendingTransactions runs it at once, so
                // the fragment is attached before this click returns. After that, isAdded is
                // already true on a quick second click, which stops the same fragment from being
                // added twice.
                FragmentManager fragmentManagerCompat = ((SettingActivity) this.target).getFragmentManagerCompat();
                FragmentTransaction beginTransaction = fragmentManagerCompat.beginTransaction();
                beginTransaction.add(R.id.root_frame, ((SettingActivity) this.target).primaryFragment, null);
                beginTransaction.commit();
                FragmentManager fragmentManagerCompat2 = ((SettingActivity) this.target).getFragmentManagerCompat();
                fragmentManagerCompat2.executePendingTransactions();
                return;
            }
            // show makes an added but hidden fragment visible again without creating it anew. This
            // commit is not forced through, so it runs on the manager's next pass.
            FragmentManager fragmentManagerCompat3 = ((SettingActivity) this.target).getFragmentManagerCompat();
            FragmentTransaction beginTransaction2 = fragmentManagerCompat3.beginTransaction();
            beginTransaction2.show(((SettingActivity) this.target).primaryFragment);
            beginTransaction2.commit();
        } else if (i != 3) {
            throw null;
        } else {
            // The same add-or-show steps as kind 2, applied to secondaryFragment in the same
            // root_frame container.
            if (!((SettingActivity) this.target).secondaryFragment.isAdded()) {
                FragmentManager fragmentManagerCompat4 = ((SettingActivity) this.target).getFragmentManagerCompat();
                FragmentTransaction beginTransaction3 = fragmentManagerCompat4.beginTransaction();
                beginTransaction3.add(R.id.root_frame, ((SettingActivity) this.target).secondaryFragment, null);
                beginTransaction3.commit();
                FragmentManager fragmentManagerCompat5 = ((SettingActivity) this.target).getFragmentManagerCompat();
                fragmentManagerCompat5.executePendingTransactions();
                return;
            }
            // Later clicks only show the fragment that is already added.
            FragmentManager fragmentManagerCompat6 = ((SettingActivity) this.target).getFragmentManagerCompat();
            FragmentTransaction beginTransaction4 = fragmentManagerCompat6.beginTransaction();
            beginTransaction4.show(((SettingActivity) this.target).secondaryFragment);
            beginTransaction4.commit();
        }
    }
}
