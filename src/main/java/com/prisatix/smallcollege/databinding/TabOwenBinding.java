/*
 * Binds a user-profile screen to two variables, a UserCenterViewModel presenter and a UserInfo,
 * and refreshes only the views that each one affects. Setters and field-change callbacks OR a bit
 * into dirtyFlags (0x1 presenter, 0x2 user info, 0x4 everything) and request a rebind.
 * executeBindings then snapshots the bits, reads avatar, nick name and mobile from the user info,
 * and hands them to UserInfo's static helpers and TextViewBindingAdapter. When the presenter is
 * dirty, it wires the profile row's click to a reused EditUserInfoClickListener that forwards to
 * the presenter. The remaining menu views are only exposed as fields.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.find.UserCenterViewModel;
import com.prisatix.smallcollege.mine.model.UserInfo;

public class TabOwenBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 to 14 are found by id; mapBindings locates slots 1 to 4 (profileLayout,
        // avatar, nickName, mobile) from their layout tags, which the constructor clears
        // afterwards.
        sViewsWithIds.put(R.id.level, 5);
        sViewsWithIds.put(R.id.score, 6);
        sViewsWithIds.put(R.id.scoreRank, 7);
        sViewsWithIds.put(R.id.myStudyScore, 8);
        sViewsWithIds.put(R.id.myOeder, 9);
        sViewsWithIds.put(R.id.mycourse, 10);
        sViewsWithIds.put(R.id.myMessage, 11);
        sViewsWithIds.put(R.id.mycollection, 12);
        sViewsWithIds.put(R.id.myfeedback, 13);
        sViewsWithIds.put(R.id.mysetting, 14);
    }

    // views
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView level;
    @NonNull
    public final TextView myMessage;
    @NonNull
    public final TextView myOeder;
    @NonNull
    public final TextView myStudyScore;
    @NonNull
    public final TextView myCollection;
    @NonNull
    public final TextView myCourse;
    @NonNull
    public final TextView myFeedback;
    @NonNull
    public final TextView mySetting;
    @NonNull
    public final TextView mobile;
    @NonNull
    public final TextView score;
    @NonNull
    public final TextView scoreRank;
    @NonNull
    public final TextView nickName;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    public final RelativeLayout profileLayout;
    // variables
    @Nullable
    private UserCenterViewModel presenter;
    @Nullable
    private UserInfo userInfo;
    // listeners
    private EditUserInfoClickListener presenterClickListener;

    /**
     * Bits are 0x1 for presenter, 0x2 for userInfo and 0x4 for invalidate-all; 0x8 and 0x10 are
     * set only in the local copy inside executeBindings. Starts at -1, so it reads as pending
     * until invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public TabOwenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves local field ids 0 and 1, which setPresenter and setUserInfo register and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[2];
        this.avatar.setTag(null);
        this.level = (TextView) bindings[5];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.profileLayout = (RelativeLayout) bindings[1];
        this.profileLayout.setTag(null);
        this.myMessage = (TextView) bindings[11];
        this.myOeder = (TextView) bindings[9];
        this.myStudyScore = (TextView) bindings[8];
        this.myCollection = (TextView) bindings[12];
        this.myCourse = (TextView) bindings[10];
        this.myFeedback = (TextView) bindings[13];
        this.mySetting = (TextView) bindings[14];
        this.mobile = (TextView) bindings[4];
        this.mobile.setTag(null);
        this.score = (TextView) bindings[6];
        this.scoreRank = (TextView) bindings[7];
        this.nickName = (TextView) bindings[3];
        this.nickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x4 falls inside both masks tested in executeBindings (0x5 and 0x6), so a
                    // full invalidation refreshes the click listener and all user views.
                    dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 17 and 7 return false and change nothing; a value of the wrong type for
        // either id fails the cast.
        if (17 == variableId) {
            setPresenter((UserCenterViewModel) variable);
        }
        else if (7 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable UserCenterViewModel presenter) {
        // Registering under local id 0 ties changes reported by this presenter to case 0 of
        // onFieldChange.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setUserInfo(@Nullable UserInfo userInfo) {
        updateRegistration(1, userInfo);
        this.userInfo = userInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChange((UserCenterViewModel) object, fieldId);
            case 1 :
                return onUserInfoChange((UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChange(UserCenterViewModel object, int fieldId) {
        // Only fieldId 0 marks the presenter dirty; any other field id returns false, so no rebind
        // follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserInfoChange(UserInfo object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String userInfoAvatar = null;
        boolean userInfoNickNameEmpty = false;
        String userInfoNickName = null;
        String userInfoMobile = null;
        EditUserInfoClickListener presenterClickListener = null;
        UserCenterViewModel presenter = this.presenter;
        UserInfo userInfo = this.userInfo;

        // 0x5 tests the presenter bit or the invalidate-all bit. For example, after only
        // setUserInfo the flags are 0x2, and 0x2 & 0x5 is 0, so the click listener is left as it
        // was.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null presenter the local listener stays null, so the profile row's click
                // handler is cleared further down.
                if (presenter != null) {
                    // read presenter::toEditUserInfo
                    if (this.presenterClickListener == null) {
                        presenterClickListener = new EditUserInfoClickListener();
                        this.presenterClickListener = presenterClickListener;
                    } else {
                        presenterClickListener = this.presenterClickListener;
                    }
                    // setPresenter returns the same instance for a non-null presenter, so one
                    // listener object is reused across rebinds.
                    presenterClickListener = presenterClickListener.setPresenter(presenter);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (userInfo != null) {
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                    // read userInfo.nickName
                    userInfoNickName = userInfo.getNickName();
                    // read userInfo.mobile
                    userInfoMobile = userInfo.getMobile();
                }


            // read userInfo.nickName.length()
            userInfoNickNameEmpty = (userInfoNickName != null ? userInfoNickName.length() : 0) == 0;
            // A null or zero-length nick name counts as empty: null gives length 0 and 0 == 0 is
            // true, while "Li" gives 2 and false. The 0x10 or 0x8 bit records which branch was
            // taken, but only in the local copy.
            if((dirtyFlags & 0x6L) != 0) {
                if(userInfoNickNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // All three user views are written whenever the user-info or invalidate-all bit is
                // set, even with a null userInfo; in that case avatar and mobile receive null and
                // the nick name becomes an empty string.
                UserInfo.loadImage(this.avatar, userInfoAvatar);
                UserInfo.mobile(this.mobile, userInfoMobile);
                TextViewBindingAdapter.setText(this.nickName, userInfoNickNameEmpty ? "" : userInfoNickName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs when the presenter or invalidate-all bit is set; a null listener removes any
            // earlier click handler.
            this.profileLayout.setOnClickListener(presenterClickListener);
        }
    }
    @NonNull
    public static TabOwenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/tab_owen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabOwenBinding(bindingComponent, view);
    }
    /**
     * Holds the presenter for one click target. Because setPresenter returns null for a null
     * presenter, the binding installs no listener rather than one with nothing to call.
     */
    public static class EditUserInfoClickListener implements android.view.View.OnClickListener{
        private UserCenterViewModel presenter;
        public EditUserInfoClickListener setPresenter(UserCenterViewModel presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the presenter's toEditUserInfo; the binding installs this
            // listener only after setPresenter received a non-null presenter.
            this.presenter.toEditUserInfo(arg0);
        }
    }
}
