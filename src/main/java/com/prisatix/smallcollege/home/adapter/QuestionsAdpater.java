/*
 * Binds each quiz question into a pager page, renders its HTML text and options, grades the user's
 * choices and reports each graded attempt to the server. initAnswers must run over the question
 * list before any page is bound, because bindItem unboxes answeredMap and answerShown by position
 * and reads the per-position option lists. A tap on an option goes through onOptionClick:
 * SINGLE_CHOICE and NON_CHOICE questions are graded at once by showAnswerResult, while
 * MULTIPLE_CHOICE and UNDEFIN_CHOICE questions collect taps until the submit button calls
 * onShowAnswer. The reveal button and an empty submission lead to showUnselectedAnswer, and a page
 * bound again later is redrawn from the shared maps.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.QuestionsItemBinding;
import com.prisatix.smallcollege.home.model.PaperStatus;
import com.prisatix.smallcollege.home.model.QuestionBean;
import com.prisatix.smallcollege.home.request.UserExerciseBody;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.adapter.baseAdapter.CommPagerBindAdapter;
import library.app.AppConfig;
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
 * 题目item adapter
 */
public class QuestionsAdpater extends CommPagerBindAdapter<QuestionBean, QuestionsItemBinding> {
    private static final String TAG = QuestionsAdpater.class.getSimpleName();
    /**
     * Codes given at construction and sent unchanged with every exercise submission from this
     * adapter.
     */
    private String subjectCode, paperCode;
    /**
     * One PaperStatus per question, in question order: status -1 until graded, then 0 for a
     * correct answer or 1 for a wrong one, set by showAnswerResult.
     */
    public List<PaperStatus> answerList = new ArrayList<>();

    //options内容与标号
    public Map<Integer, String> optionLetters = new HashMap<>();
    //选中答案
    public Map<Integer, String> selectedAnswers = new HashMap<>();
    //是否已作答
    public Map<Integer, Boolean> answeredMap = new HashMap<>();
    //答案是否展示
    public Map<Integer, Boolean> answerShown = new HashMap<>();
    //（单）多选答案实例
    private Map<Integer, List<TextView>> optionIcons = new HashMap<>();
    /**
     * Per-position lists of the option text views (optionViews) and letter badges (optionIcons),
     * index i holding option i. Grading looks an option up by its 1-based number minus one, so
     * both lists must be rebuilt in option order on each bind.
     */
    private Map<Integer, List<TextView>> optionViews = new HashMap<>();
    /**
     * ,
     */
    private String separator = ",";
    /**
     * Shared by every page; each bind refills it from that page's root layout before the font
     * scale is applied.
     */
    private Map<TextView, Float> textSizeMap = new HashMap<>();

    /**
     * Set to true each time an exercise is submitted; nothing in this adapter sets it back.
     */
    public boolean requesting = false;
    private boolean answerEnabled = true;//为false时不显示答案区域

    /**
     * Created once from the constructor's context and reused to inflate every option row.
     */
    private LayoutInflater inflater;

    /**
     * Stores the codes used for submissions; per-question state stays empty until initAnswers is
     * called.
     */
    public QuestionsAdpater(Context mContext, int mLayoutId, List<QuestionBean> mDatas, String subjectCode, String paperCode) {
        super(mContext, mLayoutId, mDatas);
        this.subjectCode = subjectCode;
        this.paperCode = paperCode;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Resets state for positions 0 to size-1: no selection, not answered, answer not shown, status
     * -1, and empty option lists. answerList is cleared first so its indexes match positions. The
     * maps are only overwritten by key, so entries beyond a shorter new list stay in place.
     */
    public void initAnswers(List<QuestionBean> mDatas) {
        answerList.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            selectedAnswers.put(i, "");
            answeredMap.put(i, false);
            answerShown.put(i, false);
            PaperStatus paperStatus = new PaperStatus();
            paperStatus.setStatus(-1);
            paperStatus.setTypeCode(mDatas.get(i).getTypeCode());
            paperStatus.setQuestionCode(mDatas.get(i).getQuestionCode());
            answerList.add(paperStatus);
            optionIcons.put(i, new ArrayList<TextView>());
            optionViews.put(i, new ArrayList<TextView>());
        }
    }

    /**
     * Maps option index to a letter, 0 to A up to 6 to G; higher indexes get no entry. The map is
     * shared by all pages, and since each index always maps to the same letter, rebuilding it per
     * page does not disturb letters other pages use.
     */
    private void buildOptionLetters(int len) {
        for (int j = 0; j < len; j++) {
            switch (j) {
                case 0:
                    optionLetters.put(j, "A");
                    break;
                case 1:
                    optionLetters.put(j, "B");
                    break;
                case 2:
                    optionLetters.put(j, "C");
                    break;
                case 3:
                    optionLetters.put(j, "D");
                    break;
                case 4:
                    optionLetters.put(j, "E");
                    break;
                case 5:
                    optionLetters.put(j, "F");
                    break;
                case 6:
                    optionLetters.put(j, "G");
                    break;
            }
        }
    }

    @Override
    protected void bindItem(final QuestionsItemBinding binding, final int position, final QuestionBean bean) {
        //题号
        String questionNumber = (position + 1) + "";
        // For position 2 of 10 questions this gives "3/10" with only the "3" coloured, since the
        // span covers just the number's length.
        SpannableString numberText = new SpannableString(questionNumber + "/" + getCount());
        numberText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.ff8532)), 0, questionNumber.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.problemNumText.setText(numberText);
        // A multiple-choice selection that was never submitted is dropped on rebind, because the
        // option badges below are rebuilt from scratch and would not show it.
        if (!answeredMap.get(position)) {
            selectedAnswers.put(position, "");
        }
        binding.leftButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        // Short-answer questions show their question text from the first entry of the selectItem
        // JSON array and put description and title together. With description D and title T the
        // shown text is D, two breaks, then T; an empty description shows only T.
        if (TextUtils.equals(bean.getTypeCode(), "SAQ")) {
            try {
                JSONArray difficult = new JSONArray(bean.getSelectItem());
                JSONObject questionC = difficult.optJSONObject(0);
                showRichText(CommUtil.rmPBr(questionC.optString("optionContext")), binding.questionText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            binding.problemContentText.setVisibility(View.VISIBLE);
            binding.problemAnswerStatus.setText("正确答案");
            binding.problemAnswerStatus.setBackgroundResource(R.drawable.problem_answer_green_bg);
            binding.problemInfoText.setText(R.string.problem_Describe);
            binding.problemInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_13));
            String description = TextUtils.isEmpty(bean.getDescription()) ? bean.getTitle() : bean.getDescription() + "<br><br>" + bean.getTitle();
            showRichText(description, binding.problemContentText);
        } else {
            binding.problemContentText.setVisibility(TextUtils.isEmpty(bean.getDescription()) ? View.GONE : View.VISIBLE);
            binding.problemInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_15));
            if (!TextUtils.isEmpty(bean.getDescription())) {
                showRichText(bean.getDescription(), binding.problemContentText);
            }
            String title = CommUtil.rmPBr(bean.getTitle());
            // The title view is hidden here and becomes visible only when the rich text callback
            // in loadRichText reports it is done.
            binding.problemInfoText.setVisibility(View.GONE);
            binding.problemInfoLine.setVisibility(View.GONE);
            showRichText(title, binding.problemInfoText);
        }

        // Short-answer pages show the question text instead of the option list and the answer
        // list.
        binding.selectLayout.setVisibility(TextUtils.equals(bean.getTypeCode(), "SAQ") ? View.GONE : View.VISIBLE);
        binding.answerList.setVisibility(TextUtils.equals(bean.getTypeCode(), "SAQ") ? View.GONE : View.VISIBLE);
        binding.questionText.setVisibility(TextUtils.equals(bean.getTypeCode(), "SAQ") ? View.VISIBLE : View.GONE);

        // The answer area appears only after the question is answered and only while answerEnabled
        // is true.
        binding.answerLayout.setVisibility(answeredMap.get(position) && answerEnabled ? View.VISIBLE : View.GONE);
        binding.problemDtkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, position, "0");
            }
        });

        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, position, "2");
            }
        });
        binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, position, "3");
            }
        });
        // Posted so the height limit, a quarter of AppConfig.flag plus a 10dp offset, is applied
        // after the view is attached.
        binding.problemContentText.post(new Runnable() {
            @Override
            public void run() {
                binding.problemContentText.setMaxHeight(AppConfig.flag / 4 + context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
                binding.problemContentText.setTextIsSelectable(true);
            }
        });
        // While a finger is down on the description, the parent scroll view may not intercept the
        // gesture, so the description can scroll by itself; on ACTION_UP the parent may intercept
        // again. Returning false lets the view still handle the touch.
        binding.problemContentText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //允许父组件拦截事件
                    binding.scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    //不允许父组件拦截事件
                    binding.scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // The reveal button only works for an unanswered question.
        binding.problemAnswerText.setEnabled(!answeredMap.get(position));
        // Type codes not listed below keep the empty type label.
        int typeName = R.string.problem_typeEmpty;
        if (TextUtils.equals("SINGLE_CHOICE", bean.getTypeCode())) {
            typeName = R.string.problem_typeSingle;
        } else if (TextUtils.equals("MULTIPLE_CHOICE", bean.getTypeCode())) {
            typeName = R.string.problem_typeMore;
        } else if (TextUtils.equals("UNDEFIN_CHOICE", bean.getTypeCode())) {
            typeName = R.string.problem_undefin;
        } else if (TextUtils.equals("NON_CHOICE", bean.getTypeCode())) {
            typeName = R.string.problem_typeSF;
        } else if (TextUtils.equals("SAQ", bean.getTypeCode())) {
            typeName = R.string.problem_typeSQ;
        }
        binding.problemTypeText.setText((position + 1) + "." + context.getResources().getString(typeName));

        // Only multiple and undefined choice questions need an explicit submit; the others are
        // graded on the first tap.
        if (!answerShown.get(position)) {//未提交答案时
            binding.submitButton.setVisibility(TextUtils.equals("MULTIPLE_CHOICE", bean.getTypeCode()) || TextUtils.equals("UNDEFIN_CHOICE", bean.getTypeCode()) ? View.VISIBLE : View.GONE);
        }
        //解析
        String analysis = CommUtil.rmPBr(bean.getAnalyzeText());
        if (TextUtils.isEmpty(analysis)) {
            binding.analysisText.setText("暂无");
        } else {
            showRichText(analysis, binding.analysisText);
        }
        // Options come from the selectItem JSON array. The layout and both per-position lists are
        // cleared first, so a rebind does not append duplicate rows or shift the indexes grading
        // relies on.
        try {
            binding.selectLayout.removeAllViews();
            JSONArray difficult = new JSONArray(bean.getSelectItem());
            buildOptionLetters(difficult.length());
            optionViews.get(position).clear();
            optionIcons.get(position).clear();
            for (int i = 0; i < difficult.length(); i++) {
                JSONObject jsonObject = difficult.optJSONObject(i);
                View optionView = inflater.inflate(R.layout.problem_select, binding.selectLayout, false);
                //隔行设置背景颜色
                View problemCheckLayout = optionView.findViewById(R.id.problemCheck);
                problemCheckLayout.setBackgroundResource(i % 2 == 0 ? R.color.ffffff : R.color.F1F1F1);

                String options = CommUtil.rmPBr(jsonObject.optString("optionContext"));
                final TextView iconView = optionView.findViewById(R.id.problemIcon);
                final TextView selText = optionView.findViewById(R.id.problemSel);
                // Listeners are attached only while the question is unanswered; an answered page
                // gets none, so it cannot be changed after a rebind.
                if (!answeredMap.get(position)) {//未作答时才可点击
                    final int tag = i;
                    selText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.problemAnswerText.setEnabled(false);
                            onOptionClick(v, iconView, position, bean, tag, binding);
                        }
                    });
                    iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.problemAnswerText.setEnabled(false);
                            onOptionClick(v, iconView, position, bean, tag, binding);
                        }
                    });
                } else {
                    selText.setOnClickListener(null);
                    iconView.setOnClickListener(null);
                }
                binding.selectLayout.addView(optionView);
                optionViews.get(position).add(selText);
                optionIcons.get(position).add(iconView);
                // The option text stays hidden until loadRichText's done callback shows it.
                selText.setVisibility(View.GONE);
                iconView.setText(optionLetters.get(i));
                int wid = context.getResources().getDimensionPixelOffset(R.dimen.dimen_275dp);
                int there = context.getResources().getDimensionPixelOffset(R.dimen.dimen_160dp);
                String optionsStr = options.trim();
                if (optionsStr.length() > 2) {
                    if (TextUtils.equals(optionsStr.substring(optionsStr.length() - 2, optionsStr.length()), "\n")) {
                        optionsStr = optionsStr.substring(0, optionsStr.length() - 2);
                    }
                }
                // Newlines become break tags because the option is rendered as HTML.
                if (optionsStr.contains("\n")) {
                    optionsStr = optionsStr.replace("\n", "<br>");
                }
                loadRichText(selText, optionsStr, wid, there, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // answerShown is checked first because showUnselectedAnswer also sets answeredMap, so a
        // revealed question carries both flags and must still be drawn as revealed, not graded.
        if (answerShown.get(position)) {//展示答案
            showUnselectedAnswer(position, bean, binding);
        } else if (answeredMap.get(position)) {//恢复作答结果
            restoreAnswerResult(position, bean, binding);
        }

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.problemAnswerText.setEnabled(false);
                onShowAnswer(position, bean, binding);
            }
        });
        binding.testAnalysisText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.testAnalysisText.setTextColor(Color.parseColor("#EB2323"));
                binding.testAnalysisText.setBackgroundResource(R.drawable.problem_red_tab);
                binding.videoAnalysisImage.setVisibility(View.GONE);
                binding.videoAnalysisText.setTextColor(Color.parseColor("#636262"));
                binding.videoAnalysisText.setBackgroundResource(R.color.ffffff);
            }
        });
        binding.videoAnalysisText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.videoAnalysisText.setTextColor(Color.parseColor("#EB2323"));
                binding.videoAnalysisText.setBackgroundResource(R.drawable.problem_red_tab);
                binding.videoAnalysisImage.setVisibility(View.VISIBLE);
                binding.testAnalysisText.setTextColor(Color.parseColor("#636262"));
                binding.testAnalysisText.setBackgroundResource(R.color.ffffff);
            }
        });
        binding.problemAnswerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.problemAnswerText.setEnabled(false);
                if (!answeredMap.get(position)) {
                    showUnselectedAnswer(position, bean, binding);
                }
            }
        });

        // The shared size map is refilled from this page, then scaled by the question's textSize:
        // -1 small, 0 normal, 1 large. Any other value leaves the sizes as laid out.
        TypefaceUtil.getFontSize(binding.rootLayout, textSizeMap);
        switch (bean.getTextSize()) {
            case -1:
                TypefaceUtil.setFontSize(textSizeMap, AppConfig.Scales.smallScale);
                break;
            case 0:
                TypefaceUtil.setFontSize(textSizeMap, AppConfig.Scales.normalScale);
                break;
            case 1:
                TypefaceUtil.setFontSize(textSizeMap, AppConfig.Scales.largeScale);
                break;
        }
    }

    /**
     * Handles the submit button for multiple and undefined choice. The question is marked answered
     * before grading, so a later rebind locks its options.
     */
    private void onShowAnswer(int position, QuestionBean bean, QuestionsItemBinding binding) {
        String selected = selectedAnswers.get(position);
        binding.submitButton.setVisibility(View.GONE);
        boolean isAnswered = true;
        answeredMap.put(position, isAnswered);
        binding.answerLayout.setVisibility(answeredMap.get(position) && answerEnabled ? View.VISIBLE : View.GONE);
        // One trailing separator is removed before the empty check: a selection of two then four
        // is stored as "2,4," and checked as "2,4", so it is graded. Deselecting everything leaves
        // "", which goes to the revealed-answer path.
        if (TextUtils.isEmpty(selected.contains(separator) ? selected.substring(0, selected.length() - 1) : selected)) {
            showUnselectedAnswer(position, bean, binding);
        } else {
            showAnswerResult(position, bean, binding);
        }
    }

    /**
     * Selections are stored as 1-based option numbers. Single and true/false style questions store
     * one number and are graded at once; multi-select questions toggle the tapped number in a
     * comma-ended list.
     */
    private void onOptionClick(View v, final TextView iconView, final int position, final QuestionBean bean, final int tag, final QuestionsItemBinding binding) {
        if (TextUtils.equals(bean.getTypeCode(), "MULTIPLE_CHOICE") || TextUtils.equals(bean.getTypeCode(), "UNDEFIN_CHOICE")) {
            binding.submitButton.setVisibility(answeredMap.get(position) ? View.GONE : View.VISIBLE);
        } else {
            answeredMap.put(position, true);
        }
        // The reveal button turns off as soon as the question counts as answered.
        binding.problemAnswerText.setEnabled(!answeredMap.get(position));
        if (TextUtils.equals("SINGLE_CHOICE", bean.getTypeCode()) || TextUtils.equals("NON_CHOICE", bean.getTypeCode())) {
            selectedAnswers.put(position, (tag + 1) + "");
            answeredMap.put(position, true);
            showAnswerResult(position, bean, binding);
            binding.answerLayout.setVisibility(answeredMap.get(position) && answerEnabled ? View.VISIBLE : View.GONE);
        } else if (TextUtils.equals(bean.getTypeCode(), "MULTIPLE_CHOICE") || TextUtils.equals(bean.getTypeCode(), "UNDEFIN_CHOICE")) {
            String checked = selectedAnswers.get(position);
            // Toggle example: tapping options two and four gives "2,4,"; tapping two again removes
            // "2," and leaves "4,", and the badge turns gray again.
            if (checked.contains((tag + 1) + "")) {
                String haves = (tag + 1) + separator;
                String newChecke = checked.replace(haves, "");
                selectedAnswers.put(position, newChecke);
                iconView.setBackgroundResource(R.drawable.comm_a_gray_bg);
            } else {
                String moreSel = (tag + 1) + separator;
                moreSel = selectedAnswers.get(position) + moreSel;
                selectedAnswers.put(position, moreSel);
                iconView.setBackgroundResource(R.drawable.comm_a_oringe_bg);
            }
        }
    }

    /**
     * 显示答案评析
     */
    private void showAnswerResult(int position, QuestionBean bean, QuestionsItemBinding binding) {
        if (TextUtils.isEmpty(selectedAnswers.get(position))) {//答案未选
        }
        // Both the user's and the correct answers are parsed with the same separator and sorted,
        // so the order of taps does not matter. Taps on four then two and a key of "2,4" both
        // become BD.
        int[] myAnswers = CommUtil.splid(selectedAnswers.get(position), separator);
        Arrays.sort(myAnswers);
        String myAn = Arrays.toString(myAnswers);
        int[] rightAnswer = CommUtil.splid(bean.getAnswer(), separator);
        Arrays.sort(rightAnswer);
        String sPosition = Arrays.toString(rightAnswer);
        binding.problemAnswerText.setEnabled(false);
        LogUtils.d("--------答案------>" + myAn);
        LogUtils.d("--------标准答案------>" + sPosition);
        //自己答案
        String answerMine = "";
        // Each 1-based number is turned into its letter through the shared optionLetters map.
        for (int ch : myAnswers) {
            answerMine += optionLetters.get(ch - 1);
        }
        //标准答案
        String answerStand = "";
        for (int ch : rightAnswer) {
            answerStand += optionLetters.get(ch - 1);
        }
        binding.myAnswerText.setText(answerMine);
        binding.rightAnswerText.setText(answerStand);
        // Correctness is decided by comparing the letter strings, not the raw numbers.
        if (TextUtils.equals(answerMine, answerStand)) {
            for (int i = 0; i < rightAnswer.length; i++) {
                optionIcons.get(position).get(rightAnswer[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
            binding.myAnswerText.setTextColor(Color.parseColor("#39a66c"));
            // Status "0" is sent for a correct answer and "1" for a wrong one; answerList gets the
            // same value.
            submitExercise(subjectCode, bean.getQuestionCode(), paperCode, "0", bean.getTypeCode());
            binding.problemAnswerStatus.setText("回答正确");
            binding.problemAnswerStatus.setBackgroundResource(R.drawable.problem_answer_green_bg);
            PaperStatus tempBean = answerList.get(position);
            tempBean.setStatus(0);
            // The updated entry is put back at the same index so answerList stays aligned with
            // positions.
            answerList.remove(position);
            answerList.add(position, tempBean);
        } else {
            binding.problemAnswerStatus.setText("回答错误");
            binding.problemAnswerStatus.setBackgroundResource(R.drawable.problem_answer_red_bg);
            for (int i = 0; i < myAnswers.length; i++) {
                optionIcons.get(position).get(myAnswers[i] - 1).setBackgroundResource(R.drawable.comm_a_red_bg);
            }
            // Failures while colouring the correct options are caught here, so the submission and
            // status update below still happen.
            try {
                for (int i = 0; i < rightAnswer.length; i++) {
                    optionIcons.get(position).get(rightAnswer[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
                }
            } catch (Exception e) {
            }
            submitExercise(subjectCode, bean.getQuestionCode(), paperCode, "1", bean.getTypeCode());
            binding.myAnswerText.setTextColor(Color.parseColor("#E43627"));
            PaperStatus tempBean = answerList.get(position);
            tempBean.setStatus(1);
            answerList.remove(position);
            answerList.add(position, tempBean);
        }
        //选项取消点击
        for (int i = 0; i < optionViews.get(position).size(); i++) {
            optionViews.get(position).get(i).setOnClickListener(null);
            optionIcons.get(position).get(i).setOnClickListener(null);
        }
    }

    /**
     * 重新进入时恢复练习答案
     */
    private void restoreAnswerResult(int position, QuestionBean bean, QuestionsItemBinding binding) {
        // Redraws a graded question on rebind with the same comparison as showAnswerResult, but it
        // sends nothing and leaves answerList unchanged, so revisiting a page does not submit
        // again.
        binding.submitButton.setVisibility(View.GONE);
        binding.problemAnswerText.setEnabled(!answeredMap.get(position));
        int[] myAnswers = CommUtil.splid(selectedAnswers.get(position), separator);
        Arrays.sort(myAnswers);
        //自己答案
        String answerMine = "";
        for (int ch : myAnswers) {
            answerMine += optionLetters.get(ch - 1);
        }
        //标准答案
        int[] rightAnswer = CommUtil.splid(bean.getAnswer(), separator);
        Arrays.sort(rightAnswer);
        String answerStand = "";
        for (int ch : rightAnswer) {
            answerStand += optionLetters.get(ch - 1);
        }

        binding.myAnswerText.setText(answerMine);
        // Concatenating an empty string makes no difference to the text shown.
        binding.rightAnswerText.setText(answerStand + "");
        if (TextUtils.equals(answerMine, answerStand)) {
            for (int i = 0; i < rightAnswer.length; i++) {
                optionIcons.get(position).get(rightAnswer[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
            binding.myAnswerText.setTextColor(Color.parseColor("#39a66c"));
            binding.problemAnswerStatus.setText("回答正确");
            binding.problemAnswerStatus.setBackgroundResource(R.drawable.problem_answer_green_bg);
        } else {
            binding.problemAnswerStatus.setText("回答错误");
            binding.problemAnswerStatus.setBackgroundResource(R.drawable.problem_answer_red_bg);
            binding.myAnswerText.setTextColor(Color.parseColor("#E43627"));
            for (int i = 0; i < myAnswers.length; i++) {
                optionIcons.get(position).get(myAnswers[i] - 1).setBackgroundResource(R.drawable.comm_a_red_bg);
            }
            for (int i = 0; i < rightAnswer.length; i++) {
                optionIcons.get(position).get(rightAnswer[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
        }
    }

    /**
     * 显示未作答的正确答案
     */
    private void showUnselectedAnswer(int position, QuestionBean bean, QuestionsItemBinding binding) {
        // Short-answer pages keep the label set in bindItem; other types are marked as not chosen.
        if (!TextUtils.equals(bean.getTypeCode(), "SAQ")) {
            binding.problemAnswerStatus.setText("答案未选");
            binding.problemAnswerStatus.setBackgroundResource(R.drawable.problem_answer_gray_bg);
        }
        binding.submitButton.setVisibility(View.GONE);
        // Setting both flags makes every later bind take the revealed path in bindItem and locks
        // the options there.
        answerShown.put(position, true);
        answeredMap.put(position, true);
        int[] rightAnswer = CommUtil.splid(bean.getAnswer(), separator);
        Arrays.sort(rightAnswer);
        //标准答案
        String answerStand = "";
        for (int ch : rightAnswer) {
            answerStand += optionLetters.get(ch - 1);
        }
        // No user answer is shown on a revealed question.
        binding.myAnswerText.setText("");
        binding.rightAnswerText.setText(answerStand + "");

        // All badges are reset to gray first, so taps made on a multi-select question before
        // revealing do not stay highlighted.
        for (int i = 0; i < optionIcons.get(position).size(); i++) {
            optionIcons.get(position).get(i).setBackgroundResource(R.drawable.comm_a_gray_bg);
        }
        // Errors while colouring the correct badges are caught, so the listeners below are still
        // removed and the answer area still shown.
        try {
            for (int i = 0; i < rightAnswer.length; i++) {
                optionIcons.get(position).get(rightAnswer[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
        } catch (Exception e) {
        }
        binding.myAnswerText.setTextColor(Color.parseColor("#39a66c"));
        for (int i = 0; i < optionViews.get(position).size(); i++) {
            optionViews.get(position).get(i).setOnClickListener(null);
            optionIcons.get(position).get(i).setOnClickListener(null);
        }
        // The submit button is also disabled, so a revealed question cannot be graded or submitted
        // later.
        binding.submitButton.setOnClickListener(null);
        // Shown only if answerEnabled still allows the answer area.
        binding.answerLayout.setVisibility(answeredMap.get(position) && answerEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载富文本
     */
    synchronized private void loadRichText(final TextView view, final String htmlContent, final int ovmaxWidth, final int ovmaxHeight, final boolean isWrap) {
        // Renders HTML into the view through the RichText library, with a transparent placeholder
        // while images load. Only onImageReady sets image sizes; the other image callbacks do
        // nothing. The max size and wrap arguments are not read in this method.
        RichText.from(("" + htmlContent).trim()).fix(new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder imageHolder) {

            }

            @Override
            public void onLoading(ImageHolder imageHolder) {

            }

            @Override
            public void onSizeReady(ImageHolder imageHolder, int maxWidth, int maxHeight, ImageHolder.SizeHolder sizeHolder) {
            }

            @Override
            public void onImageReady(ImageHolder imageHolder, int width, int height) {
                int newWidth, newHeight;
                // Images are scaled against four fifths of AppConfig.state. For example, 1000
                // gives 800. An image of unknown size, or wider than that limit, is drawn 800
                // wide. An unknown size is also drawn 800 high, while a wide image keeps its
                // aspect ratio. An image narrower than half the limit
                // (under 400) is doubled, so 100×50 becomes 200×100. Other images keep their size.
                int maxWidth = AppConfig.state * 4 / 5;
                int maxHeight = AppConfig.state * 4 / 5;
                if (width == 0 || height == 0
                        || width > maxWidth) {//尺寸未知或过宽时按最大宽度显示
                    newWidth = maxWidth;
                    newHeight = width == 0 || height == 0 ? maxHeight : height * maxWidth / width;
                } else {
                    if (width < maxWidth / 2) {
                        newWidth = width * 2;
                        newHeight = height * 2;
                    } else {
                        newWidth = width;
                        newHeight = height;
                    }

                }
                imageHolder.setWidth(newWidth);
                imageHolder.setHeight(newHeight);
            }

            @Override
            public void onFailure(ImageHolder imageHolder, Exception e) {

            }
        }).placeHolder(new ColorDrawable(0x00000000)).done(new Callback() {
            @Override
            public void done(boolean b) {
                // Making the view visible here is why option texts and the title start out hidden:
                // each appears once its content has been rendered.
                view.setVisibility(View.VISIBLE);
            }
        }).autoFix(true).cache(2).into(view);
    }

    /**
     * 提交用户练习
     */
    public void submitExercise(String subjectCode, String questionCode, String examPaperCode, String status, String questionTypeCode) {
        // Calls postEventData with the MAKE_QUESTION event before sending the request.
        postEventData("MAKE_QUESTION", 0);
        requesting = true;
        UserExerciseBody body = new UserExerciseBody();
        body.setQuestionCode(questionCode);
        body.setQuestionStatus(status);
        body.setSubjectCode(subjectCode);
        body.setPaperCode(examPaperCode);
        body.setQuestionTypeCode(questionTypeCode);
        // The user id is read from SpManager under the key "userId".
        body.setUserId(SpManager.getLString("userId"));
        HttpRequest request = new HttpRequest();
        request.setBsrqBean(body);
        request.setRequestMethod("PUT");
        request.setPath("/v1/paper/paperUserQuestionInfo/userDoExercise");
        // The record is sent as a PUT request; a successful response is ignored, and an error only
        // shows its message as a short toast.
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(context, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Returns the live list, not a copy, so the caller sees later status changes and any changes
     * the caller makes affect this adapter.
     */
    public List<PaperStatus> getAnswerList() {
        return answerList;
    }

    /**
     * Only affects answer-area visibility worked out after the call; grading and submission still
     * happen when it is false.
     */
    public void setAnswerEnabled(boolean answerEnabled) {
        this.answerEnabled = answerEnabled;
    }

    /**
     * Turns plain newlines into break tags before rendering, so line breaks survive as HTML.
     */
    public void showRichText(String html, TextView textView) {
        String converted = html.contains("\n") ? html.replace("\n", "<br>") : html;
        loadRichText(textView, converted, 0, 0, true);
    }
}
