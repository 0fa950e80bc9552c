/*
 * Switches fragments inside one container as the checked button of a RadioGroup changes, and
 * registers itself as the group's listener. The constructor adds the first two fragments at once,
 * and any later fragment is added the first time its button is checked. Each change pauses the
 * current fragment, resumes or adds the target, shows it while hiding the others, records its
 * index as current, and then tells an optional extra listener which child index was chosen.
 */
package com.prisatix.smallcollege.frame.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener {
    // 装fragment列表
    private List<Fragment> fragments;
    private RadioGroup radioGroup;
    private FragmentActivity activity;
    // fragment的容器
    private int containerId;
    /**
     * Index of the shown fragment; it starts at 0, which is the fragment the constructor adds
     * last.
     */
    private int currentIndex;

    public FragmentSwitcher(FragmentActivity activity, List<Fragment> fragments,
                            int containerId, RadioGroup rgsContainer) {
        this.fragments = fragments;
        radioGroup = rgsContainer;
        this.activity = activity;
        this.containerId = containerId;
        // Needs at least two fragments; fragment 1 is added before fragment 0 in one transaction.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(containerId, fragments.get(1));
        ft.add(containerId, fragments.get(0));
        ft.commit();
        radioGroup.setOnCheckedChangeListener(this);
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button's child index picks the fragment modulo the list size; with four buttons and
        // two fragments, the button at index 3 maps to fragment 1.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i).getId() == checkedId) {
                Fragment fragment = fragments.get(i % fragments.size());
                FragmentTransaction ft = newTransaction(i);

                // onPause and onResume are called directly on the fragments, because hide and show
                // on their own do not pause or resume a fragment.
                getCurrentFragment().onPause();

                // Only a fragment not yet added gets an add in this transaction; fragments 0 and 1
                // were already added by the constructor.
                if (fragment.isAdded()) {
                    fragment.onResume();
                } else {
                    ft.add(containerId, fragment);
                }
                // Show and hide are committed in their own transactions before the add transaction
                // below is committed.
                selectFragment(i);

                ft.commit();

                // The listener gets the child index i, not the fragment index.
                if (listener != null) {

                    listener.onExtraCheckedChanged(group, checkedId, i);
                }
            }
        }

    }

    /**
     * Commits one transaction per fragment, showing the one at positon and hiding the rest, then
     * stores positon as the current index; an exception from a commit is caught and the loop goes
     * on.
     */
    public void selectFragment(int positon) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = newTransaction(positon);
            if (positon == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            try {
                ft.commit();
            } catch (Exception e) {
            }
        }
        currentIndex = positon;
    }

    private FragmentTransaction newTransaction(int position) {
        FragmentTransaction ft = activity.getSupportFragmentManager()
                .beginTransaction();
        return ft;
    }

    /**
     * Wraps the stored index modulo the list size, the same lookup onCheckedChanged uses.
     */
    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex % fragments.size());
    }

    /**
     * A class rather than an interface, so callers override only the callback; the default does
     * nothing.
     */
    public static class OnExtraCheckedChangedListener {
        public void onExtraCheckedChanged(RadioGroup radioGroup,
                                          int checkedId, int index) {
        }
    }

    /**
     * Optional; null means no extra notification is sent.
     */
    private OnExtraCheckedChangedListener listener;

    public void setOnRgsExtraCheckedChangedListener(
            OnExtraCheckedChangedListener listener) {
        this.listener = listener;
    }
}
