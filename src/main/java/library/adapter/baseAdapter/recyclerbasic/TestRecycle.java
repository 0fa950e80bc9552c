/*
 * Same-package variant that binds rows by casting each holder to ItemViewHolder and fetching the
 * item at that position as a TestVModel.
 */
package library.adapter.baseAdapter.recyclerbasic;

import android.support.v7.widget.RecyclerView;

import library.viewModel.TestVModel;

public class TestRecycle extends BasicRecycleAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        TestVModel model = (TestVModel) items.get(position);
    }

}
