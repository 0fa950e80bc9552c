/*
 * Gives every screen activity one start-up sequence. onCreate records the screen size, registers
 * with AppManager, creates the view model by reflection from getViewModelClass(), inflates the
 * layout through data binding into the view model's bind, and wires the back button and EventBus.
 * Only then does it call the subclass's initView(), so initView can rely on viewModel and bind
 * being set. The view model acts back on the screen through the ViewUpdater methods
 * (startActivity, startActivityOrFinish, refresh, closeActivity). onDestroy undoes the EventBus,
 * view model and AppManager registrations.
 */
package library.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.prisatix.smallcollege.BR;
import com.prisatix.smallcollege.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import library.app.AppConfig;
import library.tools.manager.AppManager;
import library.view.dialog.ViewUpdater;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

/**
 * 所有页面的基类：按子类给出的 view model 类创建 view model，用 Databinding 加载布局并交给 view model（bind），
 * 自身作为 ViewUpdater 交给 view model，然后调用 initView()；子类需要时注册 EventBus。
 */
public abstract class BaseActivity<V extends BaseVModel> extends AppCompatActivity implements ViewUpdater, View.OnClickListener {

    /**
     * Assigned once in each onCreate; onDestroy checks it for null before releasing it.
     */
    protected V viewModel;
    protected Activity context;

    /**
     * 页面布局
     */
    protected abstract int getLayoutId();

    /**
     * 页面对应的 view model 类
     */
    protected abstract Class<V> getViewModelClass();

    /**
     * 布局绑定完成后初始化页面
     */
    protected abstract void initView();

    /**
     * 是否注册 EventBus，注册后事件在主线程交给 onEventMainThread
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * 是否允许滑动返回
     */
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // 屏幕宽高，页面按它们适配图片与列表（AppConfig.state 宽，AppConfig.flag 高）
        AppConfig.state = getResources().getDisplayMetrics().widthPixels;
        AppConfig.flag = getResources().getDisplayMetrics().heightPixels;
        // Every created activity is tracked until onDestroy removes it, so the two calls must stay
        // paired.
        AppManager.getAppManager().addActivity(this);
        // The view model must exist before setContentView, because the binding is stored on it.
        viewModel = createViewModel();
        viewModel.mContext = this;
        viewModel.bind = DataBindingUtil.setContentView(this, getLayoutId());
        // 布局的 vm 变量即页面的 view model
        viewModel.bind.setVariable(BR.vm, viewModel);
        // This happens before initView(), so calls the view model makes from initView already have
        // this screen to act on.
        viewModel.setUpdataView(this);
        // 标题栏返回按钮默认返回上一页，子类可在 initView 中另设点击事件
        View baseLeft = findViewById(R.id.base_left);
        // Layouts without a base_left view skip this, because findViewById returns null for them.
        if (baseLeft != null) {
            baseLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // EventBus throws if the same subscriber is registered twice, so isRegistered is checked
        // first.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView runs last, so subclasses see a fully bound layout and an already registered
        // subscriber.
        initView();
    }

    /**
     * Class.newInstance needs a public no-argument constructor; any failure is rethrown unchecked
     * with the class name and aborts onCreate.
     */
    private V createViewModel() {
        try {
            return getViewModelClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("view model " + getViewModelClass() + " can not be created", e);
        }
    }

    /**
     * EventBus 事件（主线程）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventModel eventModel) {
    }

    /**
     * An empty default, so subclasses can pass this as a click listener and override only the
     * clicks they handle.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 打开页面
     *
     * @param finish 是否关闭当前页面
     */
    @Override
    public void startActivity(Intent intent, boolean finish) {
        startActivity(intent);
        // With finish=false the current page stays beneath the new one; with true it is finished
        // after the start call.
        if (finish) {
            finish();
        }
    }

    /**
     * 打开页面；页面已在栈中时回到该页面并关闭其上的页面
     *
     * @param finish 是否关闭当前页面
     */
    @Override
    public void startActivityOrFinish(Intent intent, boolean finish) {
        // With CLEAR_TOP and SINGLE_TOP, if the target is already in the task, the pages above it
        // close and the existing instance receives the intent in onNewIntent instead of being
        // created again. The flags are added to the caller's intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent, finish);
    }

    /**
     * 重新创建页面
     */
    @Override
    public void refresh() {
        // recreate() destroys and rebuilds this activity, so onDestroy and then a fresh onCreate
        // with a new view model follow.
        recreate();
    }

    /**
     * 关闭当前页面
     */
    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This checks registration rather than useEventBus(), so any registration of this instance
        // is removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        // Removed last, after the view model has been released.
        AppManager.getAppManager().removeActivity(this);
    }
}
