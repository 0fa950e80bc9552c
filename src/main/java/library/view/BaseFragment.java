/*
 * Gives every fragment the same view set-up as BaseActivity, adapted to the fragment lifecycle.
 * The view model is created once and kept when the view is rebuilt, while each onCreateView
 * inflates a new binding and rebinds it. initView() runs at once, unless shouldLoadData() is true
 * and the fragment is not yet visible. In that case initPending defers it until setUserVisibleHint
 * reports visibility, which happens only where a parent such as a FragmentPagerAdapter sets that
 * hint. onDestroy unregisters from EventBus and releases the view model.
 */
package library.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.prisatix.smallcollege.BR;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import library.view.dialog.FragmentUpdater;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

/**
 * 所有 Fragment 的基类：按子类给出的 view model 类创建 view model（整个 Fragment 生命周期内只创建一次），
 * 每次创建视图时用 Databinding 加载布局交给 view model（bind），自身作为 FragmentUpdater 交给 view model，
 * 然后调用 initView()；懒加载的页面（shouldLoadData）在第一次对用户可见时才调用 initView()。
 */
public abstract class BaseFragment<V extends BaseVModel> extends Fragment implements FragmentUpdater, View.OnClickListener {

    /**
     * Outlives onDestroyView, so its state survives a rebuilt view; each onCreateView replaces
     * only its mContext and bind.
     */
    protected V viewModel;
    protected Activity context;
    /**
     * Non-null from the first onCreateView on. setUserVisibleHint uses it to tell whether a view
     * exists yet, because the hint can arrive before onCreateView.
     */
    protected View rootView;

    /**
     * 视图已创建但 initView() 等待页面可见
     */
    private boolean initPending;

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
     * 是否懒加载：为 true 时 initView()（及其中的数据请求）在页面第一次对用户可见时才执行
     */
    public boolean shouldLoadData() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // The null check keeps one view model for the fragment's whole life; a second
        // onCreateView, for example on return from the back stack, reuses it.
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        viewModel.mContext = context;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        viewModel.bind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // 布局的 vm 变量即页面的 view model
        if (viewModel.bind != null) {
            viewModel.bind.setVariable(BR.vm, viewModel);
        }
        viewModel.setUpdataFragmentView(this);
        rootView = viewModel.bind != null ? viewModel.bind.getRoot() : inflater.inflate(getLayoutId(), container, false);
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getUserVisibleHint() is true unless someone set it false, so only hidden pages defer.
        // For example, a lazy second tab in a pager gets initPending=true here and runs initView
        // when it is swiped to.
        if (shouldLoadData() && !getUserVisibleHint()) {
            initPending = true;
        } else {
            // Reset on every view creation, so a pending flag left from an earlier view cannot
            // trigger a second initView.
            initPending = false;
            initView();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView != null ignores hints that come before the first onCreateView. initPending is
        // cleared before initView, so repeated visible hints run it at most once per view.
        if (isVisibleToUser && initPending && rootView != null) {
            initPending = false;
            initView();
        }
    }

    /**
     * As in BaseActivity, this needs a public no-argument constructor; a failure here aborts
     * onCreateView.
     */
    private V createViewModel() {
        try {
            return getViewModelClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("view model " + getViewModelClass() + " can not be created", e);
        }
    }

    /**
     * view model 传来的数据
     */
    @Override
    public <T> void updateView(T data) {
    }

    /**
     * EventBus 事件（主线程）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventModel eventModel) {
    }

    /**
     * An empty default, so subclasses override only the clicks they handle.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 打开页面
     *
     * @param finish 是否关闭 Fragment 所在的页面
     */
    @Override
    public void startActivity(Intent intent, boolean finish) {
        startActivity(intent);
        // finish closes the host activity, not only this fragment.
        if (finish && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // Tied to onDestroy rather than onDestroyView, matching the view model that outlives the
        // view. Unlike BaseActivity, nothing is removed from AppManager.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
