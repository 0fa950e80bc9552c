/*
 * Runs a paged quiz view: for each question it lays out the stem, builds one lettered option row
 * per entry in the question's option JSON (or a short-answer block), and keeps per-question answer
 * state in maps keyed by page position. Taps go through selectOption: SINGLE_CHOICE and NON_CHOICE
 * are graded at once by checkAnswer, while MULTIPLE_CHOICE and UNDEFIN_CHOICE build up a selection
 * until the confirm button calls judgeAnswer. checkAnswer colours the option icons, locks the
 * options and reports the result through judgeQuestion; showCorrectAnswer reveals the key without
 * a user answer. When a page is bound again, bindItem rebuilds the views and restores the revealed
 * or answered look from those maps.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ProblemItemBinding;
import com.prisatix.smallcollege.home.model.QuestionBean;
import com.prisatix.smallcollege.home.request.ProblemRequestBean;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.adapter.baseAdapter.CommPagerBindAdapter;
import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.TypefaceUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds each QuestionBean into one ProblemItemBinding page. Every per-question map below is keyed
 * by the page position handed to bindItem, not by question code, so positions must stay stable
 * between binds.
 */
public class ProblemAdpater extends CommPagerBindAdapter<QuestionBean, ProblemItemBinding> {

    /**
     * Filled by fillOptionLetters and shared by all pages; index i maps to the letter of option i
     * + 1. Answer numbers are 1-based, so answer "3" is looked up as optionLetters.get(2), giving
     * "C".
     */
    public Map<Integer, String> optionLetters = new HashMap<>();       //  选项的A/B/C/D/E/F/G
    /**
     * Holds 1-based option numbers as text: a single choice stores just the number, e.g. "2",
     * while multiple choice stores each number followed by the separator, e.g. "1,3,".
     */
    public Map<Integer, String> selectedAnswers = new HashMap<>();     //  存放已选选项的序号
    /**
     * Becomes true once a question is graded or its answer is revealed; while true, bindItem
     * attaches no option click handlers and the show-answer button stays disabled.
     */
    public Map<Integer, Boolean> answered = new HashMap<>();            //  判断题目是否已做
    /**
     * Set only by showCorrectAnswer, which also sets answered, so bindItem must test this map
     * before answered.
     */
    public Map<Integer, Boolean> answerRevealed = new HashMap<>();      //  显示正确答案
    /**
     * Option icon views for each page, cleared and refilled on every bind in option order, so
     * option n is found at get(n - 1).
     */
    private Map<Integer, List<TextView>> optionIcons = new HashMap<>();   //  所有选项的单选图标
    private Map<Integer, List<TextView>> optionTexts = new HashMap<>();   //  所有选项的文本选项
    /**
     * Set to true by judgeQuestion each time a graded result is sent to the server.
     */
    public boolean submitted;                                       //  是否已提交
    /**
     * The overall question count shown after the slash; it can be larger than the number of items
     * in this adapter.
     */
    private int total;                                              //  题目总数
    private String separator = ",";                                 //  分隔符
    /**
     * Starts at 2; checkAnswer sets it to 0 on a match and 1 on a mismatch. It is one field for
     * all pages, so judgeQuestion and toggleCollect send the value from the most recent grading or
     * adjustment.
     */
    private int status = 2;                                         //  用于记录提交题目时答题结果的正确&错误
    /**
     * Rebuilt from the page's views on every bind, then scaled by the question's text size
     * setting.
     */
    private Map<TextView, Float> fontSizes = new HashMap<>();

    private boolean reviewMode;
    /**
     * Read by the collect button and judgeQuestion: 3 and 6 take the VIP request path and block
     * collecting, 4 blocks collecting with a different toast, and 1 and 2 change how toggleCollect
     * fills status.
     */
    private int mode;
    private String contextCode;
    private String contextName;
    private boolean showAnalysis = true;  // 试题解析
    private LayoutInflater inflater;
    private static final String TAG = ProblemAdpater.class.getSimpleName();

    /**
     * Seeds empty state for every item in data with a total of 0; reset can be called again to
     * supply the overall total.
     */
    public ProblemAdpater(Context context, int layoutResId, List<QuestionBean> data, String contextCode, String contextName, boolean reviewMode, int mode) {
        super(context, layoutResId, data);
        this.contextCode = contextCode;
        this.contextName = contextName;
        this.reviewMode = reviewMode;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
        reset(data.size(), 0);
    }


    /**
     * This seeds empty per-question state for indexes 0 to count - 1. Maps created here are read
     * later without null checks, so every bound position must fall in this range. total is the
     * number shown after the slash, which counts the batches before this one too.
     */
    public void reset(int count, int total) {
        this.total = total;

        for (int index = 0; index < count; index++) {
            selectedAnswers.put(index, "");
            answered.put(index, false);
            answerRevealed.put(index, false);
            optionIcons.put(index, new ArrayList<>());
            optionTexts.put(index, new ArrayList<>());
        }
    }

    /**
     * 生成选项字母
     *
     * @param optionLength 生成数量
     */
    private void fillOptionLetters(int optionLength) {
        // Only indexes 0 to 6 get a letter; for an eighth option or beyond no entry is written, so
        // optionLetters.get returns null for it.
        for (int index = 0; index < optionLength; index++) {
            switch (index) {
                case 0:
                    optionLetters.put(index, "A");
                    break;
                case 1:
                    optionLetters.put(index, "B");
                    break;
                case 2:
                    optionLetters.put(index, "C");
                    break;
                case 3:
                    optionLetters.put(index, "D");
                    break;
                case 4:
                    optionLetters.put(index, "E");
                    break;
                case 5:
                    optionLetters.put(index, "F");
                    break;
                case 6:
                    optionLetters.put(index, "G");
                    break;
            }
        }
    }

    @Override
    protected void bindItem(ProblemItemBinding binding, int position, QuestionBean data) {


        // "SAQ" questions show the short-answer layout and hide the choice layout; every other
        // type code shows the choice layout.
        binding.shortAnswerLayout.setVisibility(TextUtils.equals("SAQ", data.getTypeCode()) ? View.VISIBLE : View.GONE);
        binding.choiceLayout.setVisibility(TextUtils.equals("SAQ", data.getTypeCode()) ? View.GONE : View.VISIBLE);
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        int padding2 = context.getResources().getDimensionPixelOffset(R.dimen.dimen_20dp);
        // Short-answer pages use even 10dp padding around the title; choice pages use 20dp above
        // and below.
        if (TextUtils.equals("SAQ", data.getTypeCode())) {
            binding.titleText.setPadding(padding, padding, padding, padding);
        } else {
            binding.titleText.setPadding(padding, padding2, padding, padding2);
        }
        // Numbers the question within the overall set, assuming this adapter holds the last
        // getCount() questions of total. With total 50, 20 items and position 0 this gives 31.
        String mQuestionNumberStr = "" + (total - getCount() + position + 1);
        // For that example the header reads "31/50"; the span set further down colours only the
        // "31" part.
        String mQuestionTotalCount = mQuestionNumberStr + "/" + total;

        // An unanswered page drops any partial multi-choice selection, because its option views
        // are rebuilt below in the unselected state.
        if (!answered.get(position)) {
            selectedAnswers.put(position, "");
        }
        // INVISIBLE rather than GONE keeps the button's space on the first page, so the layout
        // does not shift between pages.
        binding.previousButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.statisticsText.setText("共计 " + data.getDone() + " 人答过  平均正确率 " + data.getAccuracy() + "%");
        // An iscollect value of 1 picks the gray icon and gray text; any other value picks the
        // other icon. toggleCollect applies the same rule to the server reply.
        binding.collectButton.setCompoundDrawablesWithIntrinsicBounds(0, data.getIscollect() == 1 ? R.mipmap.icon_collection_gray : R.mipmap.icon_collection_gules, 0, 0);
        binding.collectButton.setTextColor(data.getIscollect() == 1 ? Color.parseColor("#979797") : Color.parseColor("#4c77ff"));
        binding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both navigation buttons report through the base adapter's clickListener with the
                // page position; the tag "2" or "3" tells the receiver which button fired.
                clickListener.onClick(v, position, "2");
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, position, "3");
            }
        });
        // Posted so it runs after the view has been laid out; the cap is a quarter of
        // AppConfig.flag plus 10dp.
        binding.bigTitleText.post(new Runnable() {
            @Override
            public void run() {
                binding.bigTitleText.setMaxHeight(AppConfig.flag / 4 + context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
                binding.bigTitleText.setTextIsSelectable(true);
            }
        });

        // While a finger is down on the big title, the outer scroll container is told not to
        // intercept, so the title can scroll its own text; ACTION_UP hands scrolling back.
        binding.bigTitleText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.scrollContainer.requestDisallowInterceptTouchEvent(false);
                } else {
                    binding.scrollContainer.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the TextView still handle the event itself, which keeps
                // text selection working.
                return false;
            }
        });

        // The level is parsed as a float and truncated, so "3.5" becomes 3; null or unparsable
        // text leaves it at 0.
        int level = 0;
        try {
            level = (int) Float.parseFloat(data.getDiffcultyLevel());
        } catch (Exception e) {

        }
        binding.difficultyBar.setCountSelected(level);

        SpannableString spannableText = new SpannableString(mQuestionTotalCount);
        spannableText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.ff8532)), 0, mQuestionNumberStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.questionIndexText.setText(spannableText);

        // Only an unanswered question can still have its answer revealed.
        binding.showAnswerButton.setEnabled(!answered.get(position));
        // Hidden first, then shown again below only for multiple or undefined choice questions
        // whose answer has not been revealed.
        binding.confirmButton.setVisibility(View.GONE);
        binding.analysisLayout.setVisibility(answered.get(position) && showAnalysis ? View.VISIBLE : View.GONE);

        // Maps the type code to its label; any code not listed falls back to problem_typeEmpty.
        int pro = TextUtils.equals("SINGLE_CHOICE", data.getTypeCode()) ? R.string.problem_typeSingle
                : TextUtils.equals("MULTIPLE_CHOICE", data.getTypeCode()) ? R.string.problem_typeMore
                : TextUtils.equals("UNDEFIN_CHOICE", data.getTypeCode()) ? R.string.problem_undefin
                : TextUtils.equals("NON_CHOICE", data.getTypeCode()) ? R.string.problem_typeSF
                : TextUtils.equals("SAQ", data.getTypeCode()) ? R.string.problem_typeSQ
                : R.string.problem_typeEmpty;
        if (!answerRevealed.get(position)) {
            binding.confirmButton.setVisibility(TextUtils.equals("MULTIPLE_CHOICE", data.getTypeCode()) || TextUtils.equals("UNDEFIN_CHOICE", data.getTypeCode()) ? View.VISIBLE : View.GONE);
        }
        binding.questionTypeText.setText(mQuestionNumberStr + "." + context.getResources().getString(pro));

        //假如选择题有答案这里显示解析，解析可能是文字，可能是图片  没有就显示暂无

        String mQuestionAnalyze = CommUtil.rmPBr(data.getAnalyzeText());
        // An empty analysis after markup stripping shows a fixed placeholder text instead of rich
        // text.
        if (TextUtils.isEmpty(mQuestionAnalyze)) {
            binding.analysisText.setText("暂无");
        } else {
            setRichText(binding.analysisText, mQuestionAnalyze);
        }

        //题干可能是文字，也可能是图片
        String mQuestionTitle = CommUtil.rmPBr(data.getTitle());

        if (!TextUtils.equals("SAQ", data.getTypeCode())) {
            // The title is hidden here and made visible again by the rich-text done callback in
            // loadRichText, once its content has been rendered.
            binding.titleText.setVisibility(View.GONE);
            setRichText(binding.titleText, mQuestionTitle);
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_15));
            binding.shortAnswerText.setVisibility(View.GONE);
            binding.optionsContainer.setVisibility(View.VISIBLE);

            //大题题干
            binding.bigTitleText.setVisibility(!TextUtils.isEmpty(data.getBigTitle()) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(data.getBigTitle())) {
                setRichText(binding.bigTitleText, data.getBigTitle());
            }
            try {
                // Pages are rebound, so old option rows are removed and both view lists are
                // cleared before new rows are added; otherwise indexes would stop matching option
                // numbers.
                binding.optionsContainer.removeAllViews();
                // Expects a JSON array of objects carrying "optionContext"; a JSONException leaves
                // the container and view lists empty for this page.
                JSONArray selectItemArr = new JSONArray(data.getSelectItem());
                //自动生成选项的A/B/C/D/E
                fillOptionLetters(selectItemArr.length());

                optionTexts.get(position).clear();
                optionIcons.get(position).clear();
                //动态生成选项
                for (int index = 0; index < selectItemArr.length(); index++) {
                    JSONObject selectItem = selectItemArr.optJSONObject(index);
                    View view = inflater.inflate(R.layout.problem_select, binding.optionsContainer, false);
                    // Rows alternate between two background colours by even and odd index.
                    view.findViewById(R.id.problemCheck).setBackgroundResource(index % 2 == 0 ? R.color.ffffff : R.color.F1F1F1);
                    String mOptionText = CommUtil.rmPBr(selectItem.optString("optionContext")).trim();
                    if (mOptionText.length() > 2) {
                        if (TextUtils.equals(mOptionText.substring(mOptionText.length() - 2, mOptionText.length()), "\n")) {
                            mOptionText = mOptionText.substring(0, mOptionText.length() - 2);
                        }
                    }
                    // The icon and the option text get the same handler, so a tap on either
                    // selects the option.
                    final TextView icon = view.findViewById(R.id.problemIcon);
                    final TextView selText = view.findViewById(R.id.problemSel);
                    final int optionIdx = index;
                    //如果题未答，设置选项的点击事件
                    if (!answered.get(position)) {
                        // Any option tap disables show-answer, because the question is now being
                        // answered.
                        selText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                binding.showAnswerButton.setEnabled(false);
                                selectOption(view, icon, position, data, optionIdx, binding);
                            }
                        });
                        icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                binding.showAnswerButton.setEnabled(false);
                                selectOption(view, icon, position, data, optionIdx, binding);
                            }
                        });
                    } else {
                        //题已做，清除选项的点击事件
                        selText.setOnClickListener(null);
                        icon.setOnClickListener(null);
                    }

                    // Rows are added in array order, the same order as the two view lists below,
                    // so row, icon and text share one index.
                    binding.optionsContainer.addView(view);

                    optionTexts.get(position).add(selText);
                    optionIcons.get(position).add(icon);

                    // Kept hidden until loadRichText finishes and its done callback shows it.
                    selText.setVisibility(View.GONE);
                    icon.setText(optionLetters.get(index));

                    int mOptionImagePadding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_275dp);
                    int mOptionImageTextPadding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_160dp);
                    setRichText(selText, mOptionText);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Short-answer pages always show the big title area, built from the big title and the
            // stem joined by two line breaks, or from the stem alone when there is no big title.
            binding.bigTitleText.setVisibility(View.VISIBLE);
            setRichText(binding.bigTitleText, !TextUtils.isEmpty(data.getBigTitle()) ? data.getBigTitle() + "<br><br>" + mQuestionTitle : mQuestionTitle);
            binding.titleText.setText(R.string.problem_Describe);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_13));
            binding.optionsContainer.setVisibility(View.GONE);
            binding.shortAnswerText.setVisibility(View.VISIBLE);
            try {

                // The reference answer is read from the first option object's "optionContext".
                JSONArray selectItemArr = new JSONArray(data.getSelectItem());
                JSONObject selectItem = selectItemArr.optJSONObject(0);
                setRichText(binding.shortAnswerText, selectItem.optString("optionContext"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Revealing also marks the question answered, so the revealed case has to be checked first
        // to keep its look instead of the graded look.
        if (answerRevealed.get(position)) {
            //如果显示正确答案，将取消所有的答案选中状态，并且显示所有的正确选项
            showCorrectAnswer(position, data, binding);
        } else if (answered.get(position)) {
            //显示已做答过的答案
            showAnsweredState(position, data, binding);
        }

        //点击答题确定按钮
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.showAnswerButton.setEnabled(false);
                judgeAnswer(position, data, binding);

            }
        });

        //点击收藏按钮
        binding.collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collecting is refused with a toast in modes 3, 6 and 4; any other mode sends the
                // toggle request.
                if (3 != mode && 6 != mode) {
                    if (4 == mode) {
                        ToastUtil.showShort(R.string.easeWrong_content);
                    } else {
                        toggleCollect(data, position, binding);
                    }
                } else {
                    ToastUtil.showShort(R.string.vip_content);
                }
            }
        });

        //切换标签页
        binding.firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two tabs only swap their styles and show or hide secondTabContent; no state
                // is stored, so a rebind keeps whatever the views already show.
                binding.firstTab.setTextColor(Color.parseColor("#EB2323"));
                binding.firstTab.setBackgroundResource(R.drawable.problem_red_tab);
                binding.secondTabContent.setVisibility(View.GONE);
                binding.secondTab.setTextColor(Color.parseColor("#636262"));
                binding.secondTab.setBackgroundResource(R.color.ffffff);
            }
        });
        binding.secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.secondTab.setTextColor(Color.parseColor("#EB2323"));
                binding.secondTab.setBackgroundResource(R.drawable.problem_red_tab);
                binding.secondTabContent.setVisibility(View.VISIBLE);
                binding.firstTab.setTextColor(Color.parseColor("#636262"));
                binding.firstTab.setBackgroundResource(R.color.ffffff);
            }
        });
        binding.showAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.showAnswerButton.setEnabled(false);
                // Guarded so a question that is already answered is not overwritten by the
                // revealed state.
                if (!answered.get(position)) {
                    showCorrectAnswer(position, data, binding);
                }
            }
        });

        //更改字体大小
        TypefaceUtil.getFontSize(binding.contentRoot, fontSizes);
        // A text size of -1, 0 or 1 picks the small, normal or large scale; any other value leaves
        // the sizes as they were read.
        switch (data.getTextSize()) {
            case -1:
                TypefaceUtil.setFontSize(fontSizes, AppConfig.Scales.smallScale);
                break;
            case 0:
                TypefaceUtil.setFontSize(fontSizes, AppConfig.Scales.normalScale);
                break;
            case 1:
                TypefaceUtil.setFontSize(fontSizes, AppConfig.Scales.largeScale);
                break;
        }
    }


    /***
     * 判断答案
     *
     * @param position
     * @param data
     * @param binding
     */
    private void judgeAnswer(int position, final QuestionBean data, ProblemItemBinding binding) {
        // For multiple choice this holds the accumulated selection, e.g. "1,3,".
        String selectValue = selectedAnswers.get(position);

        binding.confirmButton.setVisibility(View.GONE);

        // Marked answered before grading, so later binds restore the graded view and the options
        // stay locked.
        answered.put(position, true);
        binding.analysisLayout.setVisibility(answered.get(position) && showAnalysis ? View.VISIBLE : View.GONE);
        // Drops the trailing separator, so "1,3," becomes "1,3"; a single pick such as "2,"
        // becomes "2".
        if (selectValue.contains(separator)) {

            selectValue = selectValue.substring(0, selectValue.length() - 1);
        }
        //如果用户没有选择选项，显示正确答案
        if (TextUtils.isEmpty(selectValue)) {
            // Confirming with nothing selected reveals the answer instead of grading.
            showCorrectAnswer(position, data, binding);
        } else {

            String[] values = selectValue.split(separator);
            Arrays.sort(values);
            String currentValue = Arrays.toString(values);


            String standardAnswer = selectValue;
            String[] valuesS = standardAnswer.split(separator);
            Arrays.sort(valuesS);
            standardAnswer = Arrays.toString(valuesS);

            LogUtils.d("--------答案------>" + currentValue);
            LogUtils.d("--------标准答案------>" + standardAnswer);
            if (TextUtils.equals(currentValue, standardAnswer)) {
                binding.resultLabel.setText("回答正确");
                binding.resultLabel.setBackgroundResource(R.drawable.problem_answer_green_bg);
            } else {
                binding.resultLabel.setText("回答错误");
                binding.resultLabel.setBackgroundResource(R.drawable.problem_answer_red_bg);
            }
            // checkAnswer compares against data.getAnswer(), then overwrites the result label,
            // answer texts and icon colours set just above.
            try {
                checkAnswer(position, data, binding);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 点击选项
     */
    private void selectOption(View v, TextView icon, int position, QuestionBean data, int optionIdx, ProblemItemBinding binding) {
        // Multi-select types keep the question open and show confirm; every other type is marked
        // answered on the first tap.
        if (TextUtils.equals(data.getTypeCode(), "MULTIPLE_CHOICE") || TextUtils.equals(data.getTypeCode(), "UNDEFIN_CHOICE")) {
            binding.confirmButton.setVisibility(answered.get(position) ? View.GONE : View.VISIBLE);
        } else {
            answered.put(position, true);
        }

        binding.showAnswerButton.setEnabled(!answered.get(position));
        if (TextUtils.equals(data.getTypeCode(), "SINGLE_CHOICE") || TextUtils.equals("NON_CHOICE", data.getTypeCode())) {
            // Stored without a separator, e.g. tapping the third option stores "3", and graded
            // immediately.
            selectedAnswers.put(position, "" + (optionIdx + 1));

            answered.put(position, true);

            try {
                checkAnswer(position, data, binding);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.analysisLayout.setVisibility(answered.get(position) && showAnalysis ? View.VISIBLE : View.GONE);
        } else if (TextUtils.equals(data.getTypeCode(), "MULTIPLE_CHOICE") || TextUtils.equals(data.getTypeCode(), "UNDEFIN_CHOICE")) {
            //多选
            String value = selectedAnswers.get(position);
            // Toggles the tapped option: with "1,3," tapping option 3 leaves "1,"; tapping option
            // 2 gives "1,3,2,". Order does not matter because grading sorts the numbers.
            if (value.contains("" + (optionIdx + 1))) {
                String finalValue = value.replace((optionIdx + 1) + separator, "");
                selectedAnswers.put(position, finalValue);
                icon.setBackgroundResource(R.drawable.comm_a_gray_bg);
            } else {
                selectedAnswers.put(position, selectedAnswers.get(position) + (optionIdx + 1) + separator);

                icon.setBackgroundResource(R.drawable.comm_a_oringe_bg);
            }
        }
    }

    /**
     * @param position
     * @param data
     */
    private void checkAnswer(int position, QuestionBean data, ProblemItemBinding binding) {
        String selectValue = selectedAnswers.get(position);
        if (TextUtils.isEmpty(selectValue)) {

        }
        // The stored selection becomes an int array and is sorted, so picks made in any order
        // grade the same.
        int[] values = CommUtil.splid(selectedAnswers.get(position), separator);
        Arrays.sort(values);
        String currentValue = Arrays.toString(values);

        // The key uses the same 1-based, separator-joined form as selectedAnswers.
        String standardAnswer = data.getAnswer();
        int[] valuesS = CommUtil.splid(standardAnswer, separator);
        Arrays.sort(valuesS);
        standardAnswer = Arrays.toString(valuesS);
        binding.showAnswerButton.setEnabled(false);

        LogUtils.d("--------答案------>" + currentValue);
        LogUtils.d("--------标准答案------>" + standardAnswer);

        // Turns the sorted numbers into letters, e.g. [1, 3] becomes "AC"; the key is converted
        // the same way and the two letter strings are compared.
        String inputCurrentValue = "";
        for (int i : values) {
            inputCurrentValue += optionLetters.get(i - 1);
        }

        String inputStandardAnswer = "";
        for (int i : valuesS) {
            inputStandardAnswer += optionLetters.get(i - 1);
        }
        binding.userAnswerText.setText(inputCurrentValue);
        binding.correctAnswerText.setText(inputStandardAnswer);

        //根据不同题型显示不同状态
        if (TextUtils.equals("SAQ", data.getTypeCode())) {
            binding.resultLabel.setText("正确答案");
            binding.resultLabel.setBackgroundResource(R.drawable.problem_answer_green_bg);
        } else {
            if (TextUtils.equals(inputCurrentValue, inputStandardAnswer)) {
                // Recorded before judgeQuestion runs, so the request carries this grading's
                // result.
                status = 0;

                for (int i = 0; i < valuesS.length; i++) {
                    // On a match every key option's icon turns green.
                    optionIcons.get(position).get(valuesS[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
                }

                binding.userAnswerText.setTextColor(Color.parseColor("#39a66c"));
                binding.resultLabel.setText("回答正确");
                binding.resultLabel.setBackgroundResource(R.drawable.problem_answer_green_bg);

            } else {
                status = 1;

                binding.resultLabel.setText("回答错误");
                binding.resultLabel.setBackgroundResource(R.drawable.problem_answer_red_bg);

                // On a mismatch the user's picks turn red first and the key turns green
                // afterwards, so a correct pick inside a wrong answer ends up green.
                for (int i = 0; i < values.length; i++) {
                    optionIcons.get(position).get(values[i] - 1).setBackgroundResource(R.drawable.comm_a_red_bg);
                }

                for (int i = 0; i < valuesS.length; i++) {
                    optionIcons.get(position).get(valuesS[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
                }

                binding.userAnswerText.setTextColor(Color.parseColor("#E43627"));
            }
        }

        // Reported after grading so the server gets the status just set; the option taps are then
        // removed so the answer cannot change.
        judgeQuestion(data);
        for (int i = 0; i < optionTexts.get(position).size(); i++) {
            optionTexts.get(position).get(i).setOnClickListener(null);
            optionIcons.get(position).get(i).setOnClickListener(null);
        }
    }

    /**
     * 已做展示
     *
     * @param position
     * @param data
     */
    private void showAnsweredState(int position, QuestionBean data, ProblemItemBinding binding) {


        // Redraws a graded question on rebind with the same letter and colour rules as
        // checkAnswer, without changing status or sending a request.
        binding.confirmButton.setVisibility(View.GONE);
        binding.showAnswerButton.setEnabled(!answered.get(position));
        int[] values = CommUtil.splid(selectedAnswers.get(position), separator);
        Arrays.sort(values);

        String inputCurrentValue = "";
        for (int i : values) {
            inputCurrentValue += optionLetters.get(i - 1);
        }

        int[] valuesS = CommUtil.splid(data.getAnswer(), separator);
        Arrays.sort(valuesS);

        String inputStandardAnswer = "";
        for (int i : valuesS) {
            inputStandardAnswer += optionLetters.get(i - 1);
        }
        binding.userAnswerText.setText(inputCurrentValue);
        binding.correctAnswerText.setText(inputStandardAnswer);

        if (TextUtils.equals("SAQ", data.getTypeCode())) {
            binding.resultLabel.setText("正确答案");
            binding.resultLabel.setBackgroundResource(R.drawable.problem_answer_green_bg);
        } else {
            if (TextUtils.equals(inputCurrentValue, inputStandardAnswer)) {
                for (int i = 0; i < valuesS.length; i++) {
                    optionIcons.get(position).get(valuesS[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
                }
                binding.userAnswerText.setTextColor(Color.parseColor("#39a66c"));
                binding.resultLabel.setText("回答正确");
                binding.resultLabel.setBackgroundResource(R.drawable.problem_answer_green_bg);
            } else {

                binding.resultLabel.setText("回答错误");
                binding.resultLabel.setBackgroundResource(R.drawable.problem_answer_red_bg);
                binding.userAnswerText.setTextColor(Color.parseColor("#E43627"));
                for (int i = 0; i < values.length; i++) {
                    optionIcons.get(position).get(values[i] - 1).setBackgroundResource(R.drawable.comm_a_red_bg);
                }

                for (int i = 0; i < valuesS.length; i++) {
                    optionIcons.get(position).get(valuesS[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
                }
            }
        }

    }

    /**
     * 显示未做答案
     *
     * @param position
     * @param data
     * @param binding
     */
    private void showCorrectAnswer(int position, QuestionBean data, ProblemItemBinding binding) {

        // Short-answer questions get the correct-answer label on a green background; any other
        // type gets the not-selected label on a gray background.
        binding.resultLabel.setText(TextUtils.equals("SAQ", data.getTypeCode()) ? "正确答案" : "答案未选");
        binding.resultLabel.setBackgroundResource(TextUtils.equals("SAQ", data.getTypeCode()) ? R.drawable.problem_answer_green_bg : R.drawable.problem_answer_gray_bg);
        binding.confirmButton.setVisibility(View.GONE);

        // Both flags are set so a later bind restores the revealed view and no option can be
        // tapped.
        answerRevealed.put(position, true);

        answered.put(position, true);

        int[] values = CommUtil.splid(data.getAnswer(), separator);
        Arrays.sort(values);

        //正确答案
        String currentValue = "";
        // Builds the key's letters, e.g. "1,4" gives "AD"; these go in the correct-answer text
        // while the user's answer text is cleared.
        for (int i : values) {
            currentValue += optionLetters.get(i - 1);
        }

        //自己没做过
        String standardAnswer = "";

        binding.userAnswerText.setText(standardAnswer);

        binding.correctAnswerText.setText(currentValue);

        //先全部置空
        for (int i = 0; i < optionIcons.get(position).size(); i++) {
            // Every icon is reset to gray first, so any partial multi-choice selection is cleared
            // before the key is shown.
            optionIcons.get(position).get(i).setBackgroundResource(R.drawable.comm_a_gray_bg);
        }

        // A key number with no matching icon, such as 5 on a four-option question, throws inside
        // the loop; the exception is swallowed and icons coloured before it stay green.
        try {
            //显示正确答案
            for (int i = 0; i < values.length; i++) {
                optionIcons.get(position).get(values[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
        } catch (Exception e) {

        }


        binding.userAnswerText.setTextColor(Color.parseColor("#39a66c"));

        for (int i = 0; i < optionTexts.get(position).size(); i++) {
            optionTexts.get(position).get(i).setOnClickListener(null);
            optionIcons.get(position).get(i).setOnClickListener(null);

        }

        // Removing the confirm handler stops a late confirm from grading a question whose answer
        // has been revealed.
        binding.confirmButton.setOnClickListener(null);

        binding.analysisLayout.setVisibility(answered.get(position) && showAnalysis ? View.VISIBLE : View.GONE);

    }

    /**
     * Plain newlines become <br> so they survive rich-text parsing; null text is not handled here.
     */
    private void setRichText(final TextView contentTv, String text) {

        if (text.contains("\n")) {
            text = text.replace("\n", "<br>");
        }
        // Both callers pass 0, 0 and true for the last three parameters.
        loadRichText(contentTv, text, 0, 0, true);
    }

    /**
     * Renders HTML-like text, including images, into the TextView; image sizes are adjusted in
     * onImageReady before display.
     */
    private synchronized void loadRichText(final TextView textView, String text, final int might, final int mightP, boolean middle) {
        RichText.from(("" + text).trim()).fix(new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int width, int height, ImageHolder.SizeHolder sizeHolder) {

            }

            @Override
            public void onImageReady(ImageHolder imageInfo, int width2, int height2) {
                // Images are capped at four fifths of AppConfig.state; for example, 1080 gives
                // 864. An image that reports a zero size becomes maxWidth square; a wider one is
                // scaled to maxWidth, keeping its aspect ratio.
                int maxWidth = (AppConfig.state * 4) / 5;

                if (width2 == 0 || height2 == 0 || width2 > maxWidth) {
                    // For a 1200 by 900 image with a cap of 864 this gives 864 by 648.
                    int size = width2 == 0 || height2 == 0 ? maxWidth : height2 * maxWidth / width2;
                    width2 = maxWidth;
                    height2 = size;
                } else {
                    // Images narrower than half the cap are doubled, e.g. 400 by 300 becomes 800
                    // by 600 with a cap of 864; sizes in between are kept.
                    if (width2 < maxWidth / 2) {
                        width2 *= 2;
                        height2 *= 2;
                    }
                }

                imageInfo.setWidth(width2);
                imageInfo.setHeight(height2);

            }

            @Override
            public void onFailure(ImageHolder holder, Exception exception) {


            }
        }).placeHolder(new ColorDrawable(0)).done(new Callback() {
            @Override
            public void done(boolean done) {
                // Makes the target view visible once rendering finishes; callers hide it
                // beforehand so half-rendered content is not shown.
                textView.setVisibility(View.VISIBLE);
            }
        }).autoFix(true)
                .cache(2).into(textView);

    }

    public void judgeQuestion(QuestionBean data) {
        // Posts an event through the base adapter before the request is built, so it fires
        // whatever the server later replies.
        postEventData("MAKE_QUESTION", 0);
        submitted = true;
        ProblemRequestBean mBean = new ProblemRequestBean();
        mBean.setLoginId(SpManager.getLString("phone"));
        mBean.setQuestionCode(data.getQuestionCode());
        mBean.setNodeId(data.getNodeId());
        mBean.setNodeType(data.getNodeType());
        mBean.setBigCode(data.getBigCode());
        // Carries the shared status field, which checkAnswer has just set to 0 or 1 for this
        // question.
        mBean.setStatus(status);
        mBean.setUserId(SpManager.getLString("userId"));
        mBean.setTypeCode(data.getTypeCode());
        mBean.setLabelCode(data.getLabelCode());
        mBean.setSourceDatabase(data.getSourceDatabase());
        mBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        mBean.setExamCode(AppConfig.IndustryInfo.findExamId);
        mBean.setSequenceNbr(data.getSequenceNbr());
        // Sends the number of questions held by this adapter, not the overall total.
        mBean.setQuestionNum(getCount());
        HttpRequest request = new HttpRequest();
        request.setBsrqBean(mBean);
        // Modes 3 and 6 send to the VIP endpoint; all other modes use the item bank endpoint.
        if (3 == mode || 6 == mode) {//VIP模式
            request.setPath("/v1/viptiku/UserChapterTaskVip/judgeTheTrueOrFalseOfSomeQuestions");
        } else {
            request.setPath("/v1/itembank/itembankuserchaptertask/judgeTheTrueOrFalseOfSomeQuestions");
        }
        request.setRequestMethod("GET");
        // A successful reply is ignored; on failure only the server's message is shown as a toast.
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(context, false) {
            @Override
            public void onResult(ApiResponse response) {
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);

            }
        });
    }

    /**
     * 收藏
     *
     * @param data
     * @param position
     */
    public void toggleCollect(QuestionBean data, final int position, ProblemItemBinding binding) {
        ProblemRequestBean mBean = new ProblemRequestBean();
        mBean.setLoginId(SpManager.getLString("phone"));
        mBean.setQuestionCode(data.getQuestionCode());
        mBean.setNodeId(data.getNodeId());
        mBean.setNodeType(data.getNodeType());
        mBean.setBigCode(data.getBigCode());
        mBean.setSourceDatabase(data.getSourceDatabase());
        // Mode 1 turns the initial status 2 into 1, mode 2 replaces it with the question's own
        // status, and other modes send it unchanged. The change stays in the shared field, so a
        // later judgeQuestion sees it unless checkAnswer sets it again.
        if (1 == mode) {
            if (status == 2) {
                status = 1;
            }

        } else if (2 == mode) {
            if (status == 2) {
                status = data.getStatus();
            }
        }
        mBean.setStatus(status);
        mBean.setUserId(SpManager.getLString("userId"));
        mBean.setTypeCode(data.getTypeCode());
        mBean.setExamCode(AppConfig.IndustryInfo.findExamId);
        mBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        HttpRequest request = new HttpRequest();
        request.setBsrqBean(mBean);
        request.setRequestMethod("GET");
        // One endpoint serves every mode; the collect button never calls this in modes 3, 4 or 6.
        request.setPath("/v1/itembank/itembankuserchaptertask/addOrCancelCollect");
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(context, false) {
            @Override
            public void onResult(ApiResponse response) {
                try {
                    // The reply's result must parse as a JSON object; its message is shown and
                    // favoriteStatus is stored on the bean, so rebinding the page keeps the new
                    // icon.
                    JSONObject object = new JSONObject("" + response.getResult());
                    String text = object.optString("message");
                    int itemstatus = object.optInt("favoriteStatus");
                    ToastUtil.showShort(text);
                    data.setIscollect(itemstatus);

                    binding.collectButton.setCompoundDrawablesWithIntrinsicBounds(0, itemstatus == 1 ? R.mipmap.icon_collection_gray : R.mipmap.icon_collection_gules, 0, 0);
                    binding.collectButton.setTextColor(itemstatus == 1 ? Color.parseColor("#979797") : Color.parseColor("#4c77ff"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * Takes effect the next time a page is bound or a question is answered, because analysisLayout
     * visibility is only set at those points.
     */
    public void setShowAnalysis(boolean showAnalysis) {
        this.showAnalysis = showAnalysis;
    }
}
