/*
 * Renders each question of a reviewed paper as one pager page, showing its stem, options or
 * reference text, analysis and marked standard answer. resetAnswerRecords must run first with the
 * same question list, because it creates the per-position answer records and view lists that
 * bindItem and markStandardAnswer look up by page index. bindItem builds the page and fills choice
 * options from the question's JSON selectItem array. It then calls markStandardAnswer, which
 * highlights the correct options, sets the record to status 0 and clears option click handlers.
 * All rich text goes through loadRichText, which scales images and shows the TextView once loading
 * is done.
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
import com.prisatix.smallcollege.databinding.QuestionslookItemBinding;
import com.prisatix.smallcollege.home.model.PaperStatus;
import com.prisatix.smallcollege.home.model.QuestionBean;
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
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.TypefaceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each page is bound from one QuestionBean; context, getCount and clickListener used in bindItem
 * come from the inherited adapter.
 */
public class QuestionsLookAdpater extends CommPagerBindAdapter<QuestionBean, QuestionslookItemBinding> {

    private static final String logTag = QuestionsLookAdpater.class.getSimpleName();
    /**
     * Holds one record per question, in list order; resetAnswerRecords rebuilds it, and
     * getAnswerRecords returns this same list rather than a copy.
     */
    public List<PaperStatus> answerRecords = new ArrayList<>(); //做题结果总集合
    /**
     * Shared by all pages, it maps a 0-based option index to its letter; only indices 0 to 6 ever
     * get a value.
     */
    public Map<Integer, String> optionLabels = new HashMap<>(); //保存选择题选项编号(A,B,C,D.....).
    /**
     * For each page position, the label views of that page's options in option order, so index k
     * is option number k+1 in the standard answer.
     */
    private Map<Integer, List<TextView>> optionIconViews = new HashMap<>();
    /**
     * For each page position, the content views of the options, kept parallel to optionIconViews.
     */
    private Map<Integer, List<TextView>> optionSelViews = new HashMap<>();
    /**
     * Separator between option numbers in the answer string, for example "1,3".
     */
    private String answerSeparator = ",";
    private LayoutInflater inflater;
    /**
     * One map shared by every bound page and handed to TypefaceUtil for font scaling.
     */
    private Map<TextView, Float> textSizeMap = new HashMap<>();

    public QuestionsLookAdpater(Context cxt, int layoutId, List<QuestionBean> dataBeanList, String userLogin, String examCode){
        super(cxt, layoutId, dataBeanList);
        // Used to inflate one option row per choice in bindItem.
        this.inflater = LayoutInflater.from(cxt);
    }

    /**
     * Call this with the adapter's question list before any page is bound, because bindItem and
     * markStandardAnswer expect an entry for every position. Calling it again drops earlier
     * records and gives each position new, empty view lists.
     */
    public void resetAnswerRecords(List<QuestionBean> dataList) {
        answerRecords.clear();
        for (int i = 0; i < dataList.size(); i++) {
            PaperStatus answerRecord = new PaperStatus();
            answerRecord.setStatus(-1); //尚未做题
            answerRecord.setTypeCode(dataList.get(i).getTypeCode());
            answerRecord.setQuestionCode(dataList.get(i).getQuestionCode());
            answerRecords.add(answerRecord);
            optionIconViews.put(i, new ArrayList<TextView>());
            optionSelViews.put(i, new ArrayList<TextView>());
        }
    }


    /**
     * 初始化选项标签名称
     */
    private void initOptionLabels(int optionSize){
        // Labels build up in the shared map, so a later call with fewer options leaves higher keys
        // set, and an index of 7 or more gets no label, so its lookup returns null.
        for (int i = 0; i < optionSize; i++){
            switch (i){
                case 0 : optionLabels.put(i, "A"); break;
                case 1 : optionLabels.put(i, "B"); break;
                case 2 : optionLabels.put(i, "C"); break;
                case 3 : optionLabels.put(i, "D"); break;
                case 4 : optionLabels.put(i, "E"); break;
                case 5 : optionLabels.put(i, "F"); break;
                case 6 : optionLabels.put(i, "G"); break;
            }
        }
    }


    @Override
    protected void bindItem(final QuestionslookItemBinding binding, final int position, final QuestionBean dataBean) {

        // Position is 0-based and the counter is 1-based, so position 4 of 20 gives "5/20".
        final String curNum = (position + 1) + "";
        final String totalNum = getCount() + "";
        final String curTotal = curNum + "/"  + totalNum;

        //隐藏上一题或者下一题按钮
        binding.leftButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // Previous is hidden on the first page and next on the last, so each listener below is
        // reachable only where a neighbour exists.
        binding.rightButton.setVisibility(getCount() ==  position + 1? View.INVISIBLE : View.VISIBLE);

        // The answer statistics are fixed at zero people and 0% on every page.
        binding.problemTimeValueText.setText( "共计 " + 0 + " 人答过" + "  " + "平均正确率 " +  0 + "%");

        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button reports action code "2" with this page's position, and the right
                // button reports "3".
                clickListener.onClick(v, position, "2");
            }
        });
        binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, position, "3");
            }
        });


        // Deferred through the view's message queue; the stem is capped at a quarter of
        // AppConfig.flag plus 10dp.
        binding.problemContentText.post(new Runnable() {
            @Override
            public void run() {
                binding.problemContentText.setMaxHeight(AppConfig.flag / 4 +  context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp)); //设置题干最大高度
                binding.problemContentText.setTextIsSelectable(true);
            }
        });

        //动态设置事件的拦截,重要
        binding.problemContentText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a gesture is in progress, the outer scrollView is told not to intercept,
                // so the stem text can scroll on its own, and lifting the finger hands control
                // back. Returning false keeps the TextView's own touch handling, such as text
                // selection.
                if (event.getAction() == MotionEvent.ACTION_UP){
                    binding.scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    binding.scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        int diffcultyLevel = 0;
        try {
            // The level is read through its string form and truncated, so 3.7 gives 3 stars; a
            // null or non-numeric value fails to parse and leaves 0.
            Float diffcultyFloat = Float.parseFloat(dataBean.getDiffcultyLevel() + "");
            diffcultyLevel = (int)(diffcultyFloat * 1);
        } catch (Exception e){}
        binding.ratingBar.setCountSelected(diffcultyLevel); //设置难易度相当于星级

        SpannableString sp = new SpannableString(curTotal); //设定当前题目局部文字颜色即可
        // Only the current number is coloured: for "5/20" the span covers index 0 to 1, which is
        // the "5".
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.ff8532)), 0, curNum.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.problemNumText.setText(sp);

        // Review pages never show submit, and the answer area is always visible.
        binding.submitButton.setVisibility(View.GONE);
        binding.answerLayout.setVisibility(View.VISIBLE);

        // Type codes are matched exactly; any other code, including null, keeps the empty-type
        // label.
        int typeId = R.string.problem_typeEmpty; //根据不同的题目类型来显示不同的字眼
        if (TextUtils.equals("SINGLE_CHOICE", dataBean.getTypeCode())){
            typeId = R.string.problem_typeSingle;
        } else if (TextUtils.equals("MULTIPLE_CHOICE", dataBean.getTypeCode())){
            typeId = R.string.problem_typeMore;
        } else if (TextUtils.equals("UNDEFIN_CHOICE", dataBean.getTypeCode())){
            typeId = R.string.problem_undefin;
        } else if (TextUtils.equals("NON_CHOICE", dataBean.getTypeCode())){
            typeId = R.string.problem_typeSF;
        } else if (TextUtils.equals("SAQ", dataBean.getTypeCode())){
            typeId = R.string.problem_typeSQ;
        }
        binding.problemTypeText.setText((position + 1) + "." + context.getResources().getString(typeId));

        final String strTitle = CommUtil.rmPBr(dataBean.getTitle()); //题干

        final String strAnalysis = CommUtil.rmPBr(dataBean.getAnalyzeText()); //解析
        // A null or empty analysis shows a fixed placeholder instead of rich text.
        if (TextUtils.isEmpty(strAnalysis)){
            binding.analysisText.setText("暂无");
        } else {
            setHtmlText(binding.analysisText, strAnalysis);
        }

        //显示不同的视图
        if (!TextUtils.equals("SAQ", dataBean.getTypeCode())){
            binding.problemInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_15));
            binding.problemInfoText.setVisibility(View.GONE);
            binding.problemInfoLine.setVisibility(View.GONE);
            binding.problemContentText.setVisibility(TextUtils.isEmpty(dataBean.getDescription()) ? View.GONE : View.VISIBLE);
            binding.problemContentLine.setVisibility(TextUtils.isEmpty(dataBean.getDescription()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(dataBean.getDescription())){
                setHtmlText(binding.problemContentText, dataBean.getDescription());
            }
            setHtmlText(binding.problemInfoText, strTitle);

            // Choice answers are shown in green at the larger size; the SAQ branch uses grey and a
            // smaller size.
            binding.rightAnswerText.setTextColor(Color.parseColor("#39a66c"));
            binding.rightAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_16));

            binding.selectLayout.setVisibility(View.VISIBLE);
            binding.selectLayoutLine.setVisibility(View.VISIBLE);

            try {
                // Rows from an earlier bind of this page are removed and the stored view lists
                // cleared, so rebinding does not duplicate options.
                binding.selectLayout.removeAllViews();
                // selectItem is parsed as an array of objects carrying optionContext. A parse
                // failure is only printed, which leaves the options area empty and no answer
                // marked.
                JSONArray jsArray = new JSONArray(dataBean.getSelectItem());

                final int selectSize = jsArray.length();
                initOptionLabels(selectSize);

                optionSelViews.get(position).clear();
                optionIconViews.get(position).clear();
                for (int j = 0; j < selectSize; j++) {
                    JSONObject jsObj = jsArray.optJSONObject(j);

                    View view = inflater.inflate(R.layout.problem_select, binding.selectLayout, false);
                    // Even rows get a white background and odd rows a grey one.
                    view.findViewById(R.id.problemCheck).setBackgroundResource(j % 2 == 0 ? R.color.ffffff : R.color.F1F1F1) ; //设置斑马线间隔背景色
                    final String strOption = CommUtil.rmPBr(jsObj.optString("optionContext"));

                    TextView problemIcon = view.findViewById(R.id.problemIcon);
                    TextView problemSel = view.findViewById(R.id.problemSel);

                    // Views are added to the layout and recorded in the same order, so index j in
                    // both lists is option j+1.
                    binding.selectLayout.addView(view);

                    optionSelViews.get(position).add(problemSel); //保存每个Option的用于展示内容的View
                    optionIconViews.get(position).add(problemIcon); //保存每个Option的用于展示A,B,C,D的View

                    // The content stays hidden until the done callback in loadRichText makes it
                    // visible.
                    problemSel.setVisibility(View.GONE);
                    problemIcon.setText(optionLabels.get(j));

                    int maxWidth = context.getResources().getDimensionPixelOffset(R.dimen.dimen_275dp);
                    int maxHeight = context.getResources().getDimensionPixelOffset(R.dimen.dimen_160dp);


                    String formatStr = strOption.trim();

                    if (formatStr.length() > 2 && TextUtils.equals(formatStr.substring(formatStr.length() - 2, formatStr.length()), "\n")){
                        formatStr = formatStr.substring(0, formatStr.length() - 2);
                    }
                    // Newlines become <br> because the option is rendered as HTML-style rich text.
                    if (formatStr.contains("\n")){
                        formatStr = formatStr.replace("\n", "<br>");
                    }
                    loadRichText(problemSel, formatStr, maxWidth, maxHeight, false);
                }

                // Called only after all rows exist, because it indexes optionIconViews by the
                // answer's option numbers.
                markStandardAnswer(position, dataBean, binding); //标注标准答案

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            binding.problemInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_13));

            binding.problemInfoText.setVisibility(View.VISIBLE);
            binding.problemInfoLine.setVisibility(View.VISIBLE);
            binding.problemInfoText.setText(R.string.problem_Describe);

            binding.problemContentText.setVisibility(View.VISIBLE);
            binding.problemContentLine.setVisibility(View.GONE);
            // With a description, the text is the description, a blank line, then the stem;
            // otherwise it is the stem alone.
            setHtmlText(binding.problemContentText, TextUtils.isEmpty(dataBean.getDescription()) ? strTitle : dataBean.getDescription() + "<br><br>" + strTitle);

            binding.selectLayout.setVisibility(View.GONE);
            binding.selectLayoutLine.setVisibility(View.VISIBLE);
            binding.rightAnswerText.setTextColor(Color.parseColor("#757575"));
            binding.rightAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_15));

            try {
                JSONArray jsArray = new JSONArray(dataBean.getSelectItem());
                // The reference text for an SAQ question is taken from the first selectItem entry.
                // If that array is empty, optJSONObject returns null and no reference text is set.
                JSONObject jsObj = jsArray.optJSONObject(0);
                if (jsObj != null) {
                    setHtmlText(binding.rightAnswerText, jsObj.optString("optionContext"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        //模拟试题解析点击事件
        binding.testAnalysisText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two analysis tabs toggle each other: the chosen tab turns red with the tab
                // background, and the other goes back to grey on white. The video image shows only
                // for the video tab.
                binding.testAnalysisText.setTextColor(Color.parseColor("#EB2323"));
                binding.testAnalysisText.setBackgroundResource(R.drawable.problem_red_tab);
                binding.videoAnalysisImage.setVisibility(View.GONE);

                binding.videoAnalysisText.setTextColor(Color.parseColor("#636262"));
                binding.videoAnalysisText.setBackgroundResource(R.color.ffffff);
            }
        });

        //视频解析点击事件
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


        // TypefaceUtil gets the page root and the shared textSizeMap, and the map is then scaled
        // by the question's textSize: -1 small, 0 normal, 1 large. Any other value applies no
        // scale.
        TypefaceUtil.getFontSize(binding.rootLayout, textSizeMap);
        switch (dataBean.getTextSize()) {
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
     * 标注标准答案,并移除选项的点击事件.
     */
    private void markStandardAnswer(final int currPosition, QuestionBean dataBean, QuestionslookItemBinding binding){
        // 标准答案, 选项序号以分隔符间隔
        int[] standardSelect = CommUtil.splid(dataBean.getAnswer(), answerSeparator);
        // 将标准答案从小到大排序
        Arrays.sort(standardSelect);

        // CommUtil.splid turns the answer string into 1-based option numbers, and each one is
        // reduced by one to find its label and view. Sorting fixes the label order, so an answer
        // of "3,1" becomes [1, 3] and is shown as "AC".
        LogUtils.d("--------标准答案------>" + Arrays.toString(standardSelect));

        String answer = "";

        for (int option : standardSelect) {
            answer += optionLabels.get(option - 1);
        }
        setHtmlText(binding.rightAnswerText, answer);

        // Each correct option's label view gets the green background.
        for (int k = 0; k < standardSelect.length; k++) {
            // 标出标准答案
            optionIconViews.get(currPosition).get(standardSelect[k] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
        }//end of for k

        //重新设置完成答题状态
        PaperStatus record = answerRecords.get(currPosition);
        // The record is set to 0 and put back at the same index, so the list keeps its order and
        // size; remove and add act on the same object.
        record.setStatus(0);
        answerRecords.remove(currPosition);
        answerRecords.add(currPosition, record);

        // Click handlers are removed from every option of this page, so options cannot be picked
        // while reviewing.
        for (int k = 0; k < optionSelViews.get(currPosition).size(); k++){
            optionSelViews.get(currPosition).get(k).setOnClickListener(null);
            optionIconViews.get(currPosition).get(k).setOnClickListener(null);
        }
    }


    /**
     * 题目内容等支持富文本,所以对文字内容进行经过特殊处理.
     * @param strInfo 要显示的题目内容
     */
    private void setHtmlText(TextView view, String strInfo){
        // Newlines become <br> line breaks for the rich-text renderer.
        if (strInfo.contains("\n")){
            strInfo = strInfo.replace("\n", "<br>");
        }
        strInfo.replace("<", "< ");

        loadRichText(view, strInfo, 0, 0, true);
    }


    /**
     * 加载富文本,包括文字与图片混排
     * @param textView 需要显示富文本的TextView
     * @param strInfo 需要处理的文字字符串
     */
    synchronized private void loadRichText(final TextView textView, String strInfo, final int maxWidth, final int maxHeight, boolean isVisable){


        // Concatenating with an empty string turns a null input into the text "null" instead of
        // failing, and the result is trimmed.
        strInfo = ("" + strInfo).trim();

        // Only onImageReady changes anything; the other image stages are left empty.
        RichText.from(strInfo).fix(new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int w, int h, ImageHolder.SizeHolder sizeHolder) {

            }

            @Override
            public void onImageReady(ImageHolder holder, final int w, final int h) {

                // Rendered images are capped at four fifths of AppConfig.state. An image with zero
                // width or height is drawn as a square box of cap by cap. One wider than that cap
                // is scaled down to the cap, keeping its aspect ratio. For example, with state
                // 1000 the cap is 800, and a 1200x600 image becomes 800x400.
                int maxWidth = AppConfig.state * 4 / 5;

                final int width;
                final int height;

                if (w == 0 || h == 0 || w > maxWidth){
                    width = maxWidth;
                    // The long cast keeps h times the cap from overflowing int before the
                    // division.
                    height = (w == 0 || h == 0) ? maxWidth : (int) ((long) h * maxWidth / w);
                } else  if (w < maxWidth / 2) { //宽度小于最大宽度一半的图片放大一倍
                    width = w * 2;
                    height = h * 2;
                } else {
                    // Images between half the cap and the cap keep their size. With a cap of 800,
                    // a 500x300 image stays 500x300, while a 300x200 image is doubled to 600x400
                    // by the branch above.
                    width = w;
                    height = h;
                }

                holder.setWidth(width);
                holder.setHeight(height);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }
        }).placeHolder(new ColorDrawable(0)).done(new Callback() {
            @Override
            public void done(boolean loaded) {
                textView.setVisibility(View.VISIBLE);
            }
        }).autoFix(true).cache(2).into(textView);


    }

    /**
     * Returns the live field list, so callers see status changes made by later binds.
     */
    public List<PaperStatus> getAnswerRecords(){
        return answerRecords;
    }


}
