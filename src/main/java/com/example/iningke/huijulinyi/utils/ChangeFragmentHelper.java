package com.example.iningke.huijulinyi.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Holds the fragment to show next (its arguments already set by the caller) and swaps it into a
 * container. A fragment given a tag is also put on the back stack under that tag, so popBackStack
 * returns to the fragment it replaced; without a tag the old fragment is simply replaced, as the
 * tab bars want.
 */
public class ChangeFragmentHelper {

    private Fragment targetFragment;
    /**
     * Both fields keep their values between calls. A helper reused for a tab must have its tag set
     * back to null, or that change also goes onto the back stack.
     */
    private String targetFragmentTag;

    public void setTargetFragment(Fragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    public void setTargetFragmentTag(String targetFragmentTag) {
        this.targetFragmentTag = targetFragmentTag;
    }

    /**
     * Replaces whatever the container holds with the helper's target fragment.
     */
    public static void changeFragment(ChangeFragmentHelper helper, FragmentManager manager, int containerId) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(containerId, helper.targetFragment, helper.targetFragmentTag);
        if (helper.targetFragmentTag != null) {
            transaction.addToBackStack(helper.targetFragmentTag);
        }
        // commit runs later, on the main thread. It throws IllegalStateException if called after
        // the activity has saved its state.
        transaction.commit();
    }
}
