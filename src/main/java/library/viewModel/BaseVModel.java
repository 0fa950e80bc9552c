/*
 * Base data-binding view model for a screen. It holds the binding, the context, the title-bar
 * state and the callbacks its view registers through setUpdataView and setUpdataFragmentView. Only
 * the title setters notify the binding; the button flags change silently, so a bound layout sees
 * them only on its next rebind. doCount and doCreditsCount post EventModel objects on the default
 * EventBus, using fixed type codes for subscribers to handle.
 */
package library.viewModel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

import library.view.dialog.FragmentUpdater;
import library.view.dialog.ViewUpdater;

/**
 * 描述：使用Databinding 做基本的视图，如顶部标题栏 显示隐藏的设定
 */

public abstract class BaseVModel<B extends ViewDataBinding> extends BaseObservable implements Serializable {

    //基本view的布尔判断，与左右标题，返回按钮的数据绑定
    private String baseTilte;//基本标题顶部bar的显示
    private boolean isLeftBtnShow = true;//返回按钮显示的设置
    private boolean isRightBtnShow;//右侧按钮按钮显示的设置
    public B bind;
    protected ViewUpdater updataView;
    protected FragmentUpdater updataFragmnetView;
    public Context mContext;


    @Bindable
    public String getBaseTilte() {
        return baseTilte;
    }

    public void setBaseTilte(String baseTilte) {
        this.baseTilte = baseTilte;
        // 3 is passed as the property id; it has to equal the generated binding id for baseTilte,
        // or the bound title does not refresh.
        notifyPropertyChanged(3);
    }

    public void setBaseTilte(int id) {
        // mContext must be set before this is called, or it throws a NullPointerException.
        this.baseTilte = mContext.getString(id);
        notifyPropertyChanged(3);
    }

    public boolean isLeftBtnShow() {
        return isLeftBtnShow;
    }

    public void setLeftBtnShow(boolean leftBtnShow) {
        // No change notification is sent, unlike the title setters.
        isLeftBtnShow = leftBtnShow;
    }

    public boolean isRightBtnShow() {
        return isRightBtnShow;
    }

    public void setRightBtnShow(boolean rightBtnShow) {
        isRightBtnShow = rightBtnShow;
    }

    public void setUpdataView(ViewUpdater updataView) {
        this.updataView = updataView;
    }

    /**
     * An empty hook for subclasses to override.
     */
    public void onDestroy() {

    }

    public void setUpdataFragmentView(FragmentUpdater updataFragmnetView) {
        this.updataFragmnetView = updataFragmnetView;
    }

    public void onTitleBtnClick(View view) {

    }

    public void doCount(String tag) {
        EventModel eventModel = new EventModel();
        eventModel.eventType = 20000;
        eventModel.setEventData(tag);
        EventBus.getDefault().post(eventModel);
    }

    public void doCreditsCount(String tag, int credit) {
        EventModel eventModel = new EventModel();
        eventModel.eventType = 20003;
        // The tag and the credit are joined with a comma, so "read" and 5 give "read,5".
        eventModel.setEventData(tag + "," + credit);
        EventBus.getDefault().post(eventModel);
    }


}
