/*
 * Collects feedback text and submits it through the view model, which receives the submit button's
 * clicks. An InputFilter rejects any inserted chunk that contains an emoji-range character. A
 * TextWatcher then trims the text back to maxLength characters after each change, showing a prompt
 * when it cuts.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.FeedBackVModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import library.tools.ToastUtil;
import library.view.BaseActivity;

/**
 * 反馈  文本字符长度限制
 */
public class FeedBackActivity extends BaseActivity<FeedBackVModel> {
    /**
     * Matches the two surrogate-pair ranges and the U+2600 to U+27FF symbol block; one match
     * anywhere in the inserted text is enough to reject it.
     */
    private static Pattern emojiPattern = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    /**
     * Cap enforced by the TextWatcher rather than by an InputFilter.
     */
    private int maxLength = 300;


    @Override
    protected Class getViewModelClass() {
        return FeedBackVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.setTitle();
        viewModel.bind.submitButton.setOnClickListener(viewModel);

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning the empty string drops the whole insertion, not just the emoji, so
                // pasting "ok" plus one emoji inserts nothing; returning null keeps the source
                // unchanged.
                Matcher emojiMatcher = emojiPattern.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtil.showShort("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters from the layout, so a maxLength set there no longer
        // applies. The Integer.MAX_VALUE length filter imposes no limit, which leaves the 300 cap
        // to the watcher.
        viewModel.bind.contentEdit.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(Integer.MAX_VALUE)});

        viewModel.bind.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Editable editables = viewModel.bind.contentEdit.getText();
                // 判断是否超过最大长度
                if (editables.length() > maxLength) {
                    ToastUtil.showShort(R.string.feedBackPrompt);
                    int selEndIndex = Selection.getSelectionEnd(editables);
                    String strs = editables.toString();
                    // 截取新字符串
                    String newStr = strs.substring(0, maxLength);
                    viewModel.bind.contentEdit.setTextKeepState(newStr);
                    // 设置新光标所在的位置
                    Selection.setSelection(editables, selEndIndex >= editables.length() ? editables.length() : selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void updateData(Object o, int i) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }


}
