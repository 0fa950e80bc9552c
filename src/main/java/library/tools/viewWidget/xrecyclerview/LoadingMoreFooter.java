/*
 * Footer row for XRecyclerView's load-more item. It shows a small progress bar next to a status
 * text, and setState decides whether the footer, the bar and the text are visible.
 */
package library.tools.viewWidget.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 上拉加载更多的底部视图：进度条 + 文字
 */
class LoadingMoreFooter extends LinearLayout {

    public final static int STATE_LOADING = 0;//加载中
    public final static int STATE_COMPLETE = 1;//加载完成
    public final static int STATE_NOMORE = 2;//没有更多

    private ProgressBar progressBar;
    private TextView mText;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 10 dp to pixels; the same value is the vertical padding and the text's left
        // margin.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);

        mText = new TextView(context);
        mText.setText("正在加载...");
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding, 0, 0, 0);
        mText.setLayoutParams(layoutParams);
        addView(mText);
    }

    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                mText.setText("正在加载...");
                this.setVisibility(View.VISIBLE);
                break;
            case STATE_COMPLETE:
                // COMPLETE hides the whole footer and resets the text for the next load.
                mText.setText("正在加载...");
                this.setVisibility(View.GONE);
                break;
            case STATE_NOMORE:
                // NOMORE hides only the progress bar; LOADING makes it visible again.
                mText.setText("没有更多了");
                progressBar.setVisibility(View.GONE);
                this.setVisibility(View.VISIBLE);
                break;
        }
    }
}
