package library.viewModel;

import android.databinding.ViewDataBinding;

/**
 * 测试用的 view model（测试列表与弹窗布局绑定的变量类型）
 */
public class TestVModel extends BaseVModel<ViewDataBinding> {
}
